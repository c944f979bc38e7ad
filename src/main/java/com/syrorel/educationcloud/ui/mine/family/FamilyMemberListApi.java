package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Contract for the admin transfer request; the result goes to the observer.
 */
public interface FamilyMemberListApi {
    /**
     * 管理员转让
     *
     * @param nowAdminCode 当前管理员id
     * @param newAdminCode 新的管理员id
     * @param observer     回调
     */
    void changeAdmin(String nowAdminCode, String newAdminCode, BaseObserver<UnionAppResponse<String>> observer);
}
