/*
 * Declares the complaint submission call. It takes the category and sub-type ids, the
 * complained-about account, the reason text and an image path, and sends the server's string
 * result to the observer.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ChatComplaintDetailApi {
    /**
     * 投诉新增
     *
     * @param baseObserver
     */
    void complaintAdd(String typeId, String subTypeId, String passiveAccount, String reason, String iamgePath, BaseObserver<UnionAppResponse<String>> baseObserver);


}
