/*
 * Callbacks the notice presenter uses to replace the list, append a page, and turn loading of
 * further pages on or off.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.NoticeBean;

import java.util.List;

public interface NoticeView extends BaseView {
    void showNoticeList(List<NoticeBean> noticeList);

    void setCanLoadMore(boolean canLoadMore);

    void appendNoticeList(List<NoticeBean> list);
}
