/*
 * Declares the four server operations the family member screen uses (unbind, change identity,
 * upload an avatar file, change the administrator), each handing its UnionAppResponse<String>
 * result to the given BaseObserver instead of returning it.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.io.File;

public interface FamilyMemberDetailApi {

    void unbind(String parentCode, BaseObserver<UnionAppResponse<String>> subscriber);

    void changeIdentity(String title, String parentCode, String adminParentCode, BaseObserver<UnionAppResponse<String>> subscriber);

    void uploadParentAvatar(String parentCode, File file, BaseObserver<UnionAppResponse<String>> subscriber);

    void changeAdmin(String nowAdminCode, String newAdminCode, BaseObserver<UnionAppResponse<String>> subscriber);
}
