package com.syrorel.educationcloud.ui.bind.jmsqbind;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import io.reactivex.Observer;

import java.util.List;

/**
 * Bind contract without an IMEI. The response carries the bound students.
 */
public interface JmsqStudentInfoApi {

    /**
     * 绑定学生
     */
    void bindJmsqStudent(String identity, String studentCode, String studentName,
                         Observer<UnionAppResponse<List<BindsBean>>> subscriber);

}
