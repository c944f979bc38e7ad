/*
 * Contract for the screen's two requests: fetch a page of items for a volume, and join ids, or all
 * except exceptIds, into it; results go to the given Observer.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import io.reactivex.Observer;

public interface ContinueAddApi {
    void getNotAddList(String volumeId, Observer<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> observer);
    void joinToVolume(String volumeId, String ids, String subjectId, String exceptIds, Observer<BaseResponse> observer);

}
