/*
 * Declares the single sign-up call, which takes an activity id and reports a Boolean result in
 * UnionAppResponse to the observer.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ActivityDetailApi {
    void joinActivity(String Id, BaseObserver<UnionAppResponse<Boolean>> observer);
}
