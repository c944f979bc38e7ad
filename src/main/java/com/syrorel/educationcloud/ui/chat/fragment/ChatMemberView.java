/*
 * Callbacks the member presenter makes after a load: first the list with its index bar and letter
 * counts, then the bare list.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ChatMemberBean;

import java.util.HashMap;
import java.util.List;

public interface ChatMemberView extends BaseView {

    void showChatMemberList(List<ChatMemberBean> list, List<String> barList, HashMap<String,Integer> calculation);

    void chatMemberList(List<ChatMemberBean> memberList);
}
