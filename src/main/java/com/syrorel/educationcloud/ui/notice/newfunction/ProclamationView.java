/*
 * Callbacks the notice presenter uses to deliver a replacement first page, further pages, and
 * whether more pages remain.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ProclamationBean;

import java.util.List;

public interface ProclamationView extends BaseView {

    void showProclamationList(List<ProclamationBean> data);

    void setCanLoadMore(boolean hasMore);

    void appendProclamationList(List<ProclamationBean> data);
}
