/*
 * Declares the one call that loads complaint categories, delivering the server's wrapped list of
 * ComplaintBean to the given observer instead of returning it.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ComplaintBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface ChatComplaintApi {
    /**
     * 投诉列表
     *
     * @param baseObserver
     */
    void getChatComplaintList(BaseObserver<UnionAppResponse<List<ComplaintBean>>> baseObserver);


}
