/*
 * Sends the student binding request and the menu request, applying RxScheduler.compose() and
 * subscribing the caller's observer in each.
 */
package com.syrorel.educationcloud.ui.bind;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;
import java.util.WeakHashMap;

public class StudentInfoModel extends BaseModel implements StudentInfoApi {

    @Override
    public void bindStudentNew(String schoolCode, String gradeCode, String classCode, String studentName,
                               String studentId, String identity, Observer<UnionAppResponse<List<BindsBean>>> observer) {
        // Form fields for the bind request; studentName and studentId are left out when null,
        // while the other four keys are always put.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("schoolCode", schoolCode);
        map.put("gradeCode", gradeCode);
        map.put("classCode", classCode);
        if (studentName != null) {
            map.put("studentName", studentName);
        }
        if (studentId != null) {
            map.put("studentId", studentId);
        }
        map.put("identity", identity);
        // Uses the custom service, which ScanStudentPresenter built from the scanned school's URL
        // before this screen opened.
        ApiCreator.getInstance().getCustomService().bindStudentNew(map)
                .compose(RxScheduler.<UnionAppResponse<List<BindsBean>>>compose())
                .subscribe(observer);
    }

    @Override
    public void getMenus(String studentCode, Observer<UnionAppResponse<List<MenuBean>>> observer) {
        // Uses the school service, which StudentInfoPresenter rebuilds from the first binding's
        // school URL just before it calls getMenus.
        ApiCreator.getInstance().getSchoolService().getMenus(studentCode)
                .compose(RxScheduler.<UnionAppResponse<List<MenuBean>>>compose())
                .subscribe(observer);
    }
}
