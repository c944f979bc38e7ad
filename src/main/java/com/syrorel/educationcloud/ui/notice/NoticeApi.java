/*
 * Contract for fetching one page of notices, with pageIndex counted from 1 by NoticePresenter. The
 * result reaches the given observer asynchronously.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NoticeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface NoticeApi {
    void getNoticeList(int pageIndex, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<NoticeBean>>> observer);

}
