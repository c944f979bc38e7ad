/*
 * Contract the disable-mode model implements: fetch one page of the student's disable-mode
 * entries, and set one entry's status. Results come back through the observer passed in.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface DisableModeApi {

    void getDisabelModeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<DisableModeBean>>> observer);

    void editSwitchEnable(String disableModeId, String status, BaseObserver<UnionAppResponse<String>> observer);
}
