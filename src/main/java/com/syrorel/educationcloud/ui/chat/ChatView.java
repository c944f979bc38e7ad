/*
 * Extends BaseView with toDetail, which receives a ComplaintStatusBean.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ComplaintStatusBean;

public interface ChatView extends BaseView {

    void toDetail(ComplaintStatusBean data);

}
