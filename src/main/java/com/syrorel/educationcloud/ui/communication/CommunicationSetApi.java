/*
 * Contract for the contact list's server calls: loading the list and deleting one entry by id,
 * each reporting back through the supplied observer.
 */
package com.syrorel.educationcloud.ui.communication;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface CommunicationSetApi {

    /**
     * 获取通讯录
     * @param observer
     */
    void getCommunicationList(BaseObserver<UnionAppResponse<List<CommunicationBean>>> observer);

    /**
     * 删除通讯录
     * @param id
     * @param observer
     */
    void deleteCommunication(String id,BaseObserver<UnionAppResponse<String>> observer);
}
