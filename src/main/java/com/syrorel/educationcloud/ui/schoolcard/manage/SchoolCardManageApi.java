/*
 * Contract the model implements: fetch the current student's card function list, and send an
 * edited list back, each reporting its result through a BaseObserver.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public interface SchoolCardManageApi {
    void getSchoolCardMenus(BaseObserver<UnionAppResponse<List<SchoolCardMenusBean>>> baseObserver);
    void updateSchoolCardMenus(List<SchoolCardMenusBean> dataBeanList,BaseObserver<UnionAppResponse<Object>> observer);
}
