/*
 * Callbacks the complaint detail presenter uses to report the submission outcome, reload pictures,
 * add picked image paths or remove an edited entry.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import cn.com.velveno.core.base.mvp.BaseView;

import java.util.ArrayList;

/**
 * @Description: 投诉
 */
public interface ChatComplaintDetailView extends BaseView {
    void complaintAddSuccess();
    void complaintAddFail(String msg);

    void getPicDetail();

    void addBeans(ArrayList<String> beans);

    void removeBean(int index);
}
