/*
 * Callbacks the presenter uses to push the member list with its letter index, switch rows between
 * adding and choosing, show the selected count and refresh one row or the whole list.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ChatMemberBean;

import java.util.HashMap;
import java.util.List;

public interface AddMemberView extends BaseView {
    void showClassMemberList(List<ChatMemberBean> memberList, List<String> barList, HashMap<String, Integer> calculation);

    void changeAdapterStatus(boolean isChoose, boolean showAction);

    void setChooseNumber(int chooseNumber, int allNumber);

    void notifyItemPosition(int position);

    void notifyData();
}
