package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Contact operations for a single entry. Every result arrives through the given observer with a
 * String payload.
 */
public interface CommunicationAddApi {
    /**
     * 保存通讯录
     * @param telName
     * @param tel
     * @param emergencyContactFlag
     * @param observer
     */
    void saveCommunication(String telName, String tel,String emergencyContactFlag,BaseObserver<UnionAppResponse<String>> observer);

    /**
     * 编辑通讯录
     * @param id
     * @param telName
     * @param tel
     * @param emergencyContactFlag
     * @param observer
     */
    void editCommunication(String id, String telName, String tel,String emergencyContactFlag,BaseObserver<UnionAppResponse<String>> observer);

    /**
     * 删除通讯录
     * @param id
     * @param observer
     */
    void deleteCommunication(String id,BaseObserver<UnionAppResponse<String>> observer);
}
