/*
 * Declares the network operations behind the contact settings screen: reading and setting the
 * school card phone, and listing, deleting and editing contacts. Each operation reports its
 * outcome through the observer it is given.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface CommunicationSetApi {

    void getSchoolcardPhone(BaseObserver<UnionAppResponse<SchoolCardPhoneBean>> observer);

    void AddSchoolcardPhone(String phone, BaseObserver<UnionAppResponse<String>> observer);

    void getCommunicationList(BaseObserver<UnionAppResponse<List<CommunicationBean>>>observer);
    void deleteCommunication(String telIds,BaseObserver<UnionAppResponse<String>>observer);
    /**
     * The contact is identified by telId. The name, phone and emergency flag are the new values.
     */
    void editCommunication(String telId,String name,String phone,String emergencyFlag,BaseObserver<UnionAppResponse<String>>observer);

}
