/*
 * Declares the two identity calls the model answers: read the current identity and set a new one,
 * each reporting back through the observer passed in.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CurrentIdentityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface changeIdentityApi {
    void getCurrentIdentity(BaseObserver<UnionAppResponse<CurrentIdentityBean>> baseObserver);

    void changeIdentity(String str, BaseObserver<UnionAppResponse<String>> baseObserver);
}
