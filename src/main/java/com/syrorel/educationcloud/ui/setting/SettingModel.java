/*
 * Asks the platform service for version info with a fixed argument, applies RxScheduler.compose()
 * and subscribes the caller's observer. The result therefore arrives only through that observer's
 * callbacks.
 */
package com.syrorel.educationcloud.ui.setting;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class SettingModel extends BaseModel implements SettingApi {
    @Override
    public void checkVersion(BaseObserver<UnionAppResponse<VersionInfoBean>> observer) {
        ApiCreator.getInstance().getPlatformService().checkVersion("0").compose(RxScheduler.<UnionAppResponse<VersionInfoBean>>compose()).subscribe(observer);
    }
}
