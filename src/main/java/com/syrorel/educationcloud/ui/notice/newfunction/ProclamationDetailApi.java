/*
 * Contract for fetching one proclamation by id; the result goes to a BaseObserver instead of being
 * returned.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ProclamationDetailApi {
    void getProclamationDetail(String proclamationId, BaseObserver<UnionAppResponse<ProclamationBean>> observer);

}
