package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Description: 在线作答接口
 */

public interface PaperHomeworkApi {

    /**
     * 提交作业答案
     *
     * @param answerJson 答案列表 json格式
     * @param observer   监听器
     */
    void submitHomework(String answerJson, BaseObserver<UnionAppResponse<String>> observer);
}
