/*
 * Provides the model that PaperHomeworkPresenter creates in bindModel and calls through
 * submitHomework once the last question is passed.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class PaperHomeworkModel extends BaseModel implements PaperHomeworkApi {

    @Override
    public void submitHomework(String answerJson, BaseObserver<UnionAppResponse<String>> observer) {
    }
}
