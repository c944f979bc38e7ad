/*
 * Requests the member detail screen needs: load a member's profile by code and type, remove a
 * friend by code, and add one by code and type. Each request delivers its server response to the
 * observer it is given.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface MemberDetailApi {

    void getMemberDetail(String code,int type, BaseObserver<UnionAppResponse<StudentBean>> studentBeanObserver);

    void deleteMember(String code, BaseObserver<UnionAppResponse<String>> observer);

    void addMember(String code,int type, BaseObserver<UnionAppResponse<String>> observer);
}
