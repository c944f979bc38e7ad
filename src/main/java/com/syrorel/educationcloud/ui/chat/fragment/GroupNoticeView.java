/*
 * Callbacks the group-notice presenter uses to replace or extend the list, toggle paging and
 * refresh a single row.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.NewGroupBean;

import java.util.List;

public interface GroupNoticeView extends BaseView {

    void showGroupNoticeList(List<NewGroupBean> data);

    void appendGroupNoticeList(List<NewGroupBean> data);

    void setCanLoadMore(boolean canLoadMore);

    void changeListStatus( int position);
}
