/*
 * View contract that receives the built sectioned list of titles, empty hints and group rows to
 * display.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface ChatGroupView extends BaseView {
    void showChatGroupList(List<OptionItemBean<ChatGroupBean>> optionItemBeans);
}
