/*
 * Declares the three asynchronous calls of the mine screen: avatar upload, school card version
 * check and user info fetch, each reporting its wrapped result to the given observer.
 */
package com.syrorel.educationcloud.ui.mine;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LoginDataBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.io.File;

public interface MineApi {
    void uploadAvatar(File avatar, BaseObserver<UnionAppResponse<String>> observer);

    void checkSchoolCardVersion(BaseObserver<UnionAppResponse<String>> observer);

    void getUserInfo(BaseObserver<UnionAppResponse<LoginDataBean>> observer);
}
