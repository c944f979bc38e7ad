/*
 * Callback through which the complaint presenter delivers the category list to the screen.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ComplaintBean;

import java.util.List;

/**
 * @Description: 投诉
 */
public interface ChatComplaintView extends BaseView {
    void showChatComplaintList(List<ComplaintBean> bean);
}
