package com.syrorel.educationcloud.ui.bind.jmsqbind;

import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

/**
 * Bind contract without an IMEI. The response carries a single StudentBean.
 */
public interface JmsqStudentInfoApi {

    /**
     * 绑定学生
     */
    void bindJmsqStudent(String identity, String studentCode, String studentName,
                         Observer<UnionAppResponse<StudentBean>> subscriber);

}
