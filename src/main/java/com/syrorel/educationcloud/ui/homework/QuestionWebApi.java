/*
 * Model contract for the question screen: it submits a QuestionSubmitBean and reports the String
 * response to the given observer.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.QuestionSubmitBean;

public interface QuestionWebApi  {
    void submitHomework(QuestionSubmitBean bean, BaseObserver<UnionAppResponse<String>> submitHomeworkS);
}
