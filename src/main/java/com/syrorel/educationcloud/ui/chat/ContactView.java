/*
 * Lets the presenter hand the sorted contacts, index letters and per-letter counts to the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ChatContactBean;

import java.util.HashMap;
import java.util.List;

public interface ContactView extends BaseView {
    void showContactList(List<ChatContactBean> beans,List<String> barList, HashMap<String, Integer> calculation);
}
