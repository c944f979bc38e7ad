/*
 * Contract for the confirm-student model: one call sends the binding request and the other loads
 * the app menu list for a student code, with results going to the observer.
 */
package com.syrorel.educationcloud.ui.bind;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

public interface StudentInfoApi {

    void bindStudentNew(String schoolCode, String gradeCode, String classCode, String studentName, String studentId, String identity, Observer<UnionAppResponse<List<BindsBean>>> observer);

    void getMenus(String studentCode, Observer<UnionAppResponse<List<MenuBean>>> observer);
}
