/*
 * Requests for the student-scan page: look up a student by code and name, or by the short code
 * from a scanned link, each answering through the given observer.
 */
package com.syrorel.educationcloud.ui.bind;

import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

/**
 * 描述: 扫描学生二维码页面请求接口
 */
public interface ScanStudentApi {
    void getStudentInfo(String studentCode, String studentName, Observer<UnionAppResponse<StudentBean>> observer);
    void getJmsqStudentInfo(String shortCode, Observer<UnionAppResponse<JmsqStudentBean>> observer);
}
