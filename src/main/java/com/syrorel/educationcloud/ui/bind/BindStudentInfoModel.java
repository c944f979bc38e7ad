/*
 * Sends the binding screen's requests through ApiCreator's singleton services. Every method builds
 * the call, applies RxScheduler.compose() and subscribes the caller's Observer, so results and
 * errors reach that observer only. Region and school-search calls go to the platform service,
 * grade, class and binding calls to the custom service, and menus to the school service. The model
 * keeps no state between calls.
 */
package com.syrorel.educationcloud.ui.bind;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.ProvinceBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class BindStudentInfoModel extends BaseModel implements BindStudentInfoApi {

    @Override
    public void getProvinceList(Observer<UnionAppResponse<List<ProvinceBean>>> observer) {
        // Nothing is cached here, so each call starts a fresh request for the caller's observer.
        ApiCreator.getInstance().getPlatformService().getProvinceList()
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getCityList(String cityCode, Observer<UnionAppResponse<List<ProvinceBean>>> observer) {
        ApiCreator.getInstance().getPlatformService().getCityList(cityCode)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getDistrictList(String districtCode, Observer<UnionAppResponse<List<ProvinceBean>>> observer) {
        ApiCreator.getInstance().getPlatformService().getDistrictList(districtCode)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getSchoolList(String areaCode, String searchSchool, Observer<UnionAppResponse<List<SchoolInfoBean>>> observer) {
        // School search sends both the area code and the search text, and the activity passes
        // either one as an empty string when nothing was entered.
        ApiCreator.getInstance().getPlatformService().getSchoolListNew(areaCode, searchSchool)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getGradeList(String schoolCode, Observer<UnionAppResponse<List<GradeBean>>> observer) {
        ApiCreator.getInstance().getCustomService().getGradeList(schoolCode)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getClassList(String gradeCode, String schoolCode, Observer<UnionAppResponse<List<ClassBean>>> observer) {
        // The grade code comes first and the school code second, the reverse of how getGradeList
        // takes only the school code.
        ApiCreator.getInstance().getCustomService().getClassList(gradeCode, schoolCode)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void bindStudentNew(String schoolCode, String gradeCode, String classCode, String studentName, String identity, Observer<UnionAppResponse<List<BindsBean>>> observer) {
        // The five binding fields travel as one map, using the keys below as the request parameter
        // names.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("schoolCode", schoolCode);
        params.put("gradeCode", gradeCode);
        params.put("classCode", classCode);
        params.put("studentName", studentName);
        params.put("identity", identity);
        ApiCreator.getInstance().getCustomService().bindStudentNew(params).
                compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getMenus(String menuIds, Observer<UnionAppResponse<List<MenuBean>>> observer) {
        ApiCreator.getInstance().getSchoolService().getMenus(menuIds)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
