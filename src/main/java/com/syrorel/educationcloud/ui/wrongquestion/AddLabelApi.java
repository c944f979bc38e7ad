/*
 * Contract AddLabelModel implements: the subject list comes back as untyped data, and an upload
 * returns a string response.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import io.reactivex.Observer;

public interface AddLabelApi {
    void getAllSubjectList(Observer<BaseResponse<Object>> observer);
    void submitFile(String filePath, String subjectId, String wrongQuestionName, BaseObserver<BaseResponse<String>> baseObserver);
}
