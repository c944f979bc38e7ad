/*
 * Contract for the binding screen's network calls, and the model below implements every one of
 * them. Each method starts one request and gives its UnionAppResponse, wrapping a list of beans,
 * to the caller's RxJava Observer. The region lookups return ProvinceBean lists at every level.
 */
package com.syrorel.educationcloud.ui.bind;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.ProvinceBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface BindStudentInfoApi {
    void getProvinceList(Observer<UnionAppResponse<List<ProvinceBean>>> observer);

    void getCityList(String cityCode, Observer<UnionAppResponse<List<ProvinceBean>>> observer);

    void getDistrictList(String districtCode, Observer<UnionAppResponse<List<ProvinceBean>>> observer);

    void getSchoolList(String areaCode, String searchSchool, Observer<UnionAppResponse<List<SchoolInfoBean>>> observer);

    void getGradeList(String schoolCode, Observer<UnionAppResponse<List<GradeBean>>> observer);

    void getClassList(String gradeCode, String schoolCode, Observer<UnionAppResponse<List<ClassBean>>> observer);

    /**
     * Sends the chosen school, grade and class codes, the student name and the identity, and
     * receives a list of BindsBean.
     */
    void bindStudentNew(String schoolCode, String gradeCode, String classCode, String studentName, String identity, Observer<UnionAppResponse<List<BindsBean>>> observer);

    void getMenus(String menuIds, Observer<UnionAppResponse<List<MenuBean>>> observer);
}
