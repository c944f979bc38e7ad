/*
 * Contract for the version lookup: the caller passes an observer that receives the wrapped version
 * info.
 */
package com.syrorel.educationcloud.ui.setting;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface SettingApi {
    void checkVersion(BaseObserver<UnionAppResponse<VersionInfoBean>> observer);
}
