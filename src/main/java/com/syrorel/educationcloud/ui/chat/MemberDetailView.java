/*
 * View contract the member detail presenter uses to hand a fetched student to the screen.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.StudentBean;

public interface MemberDetailView extends BaseView {

    void showDetail(StudentBean studentBean);

}
