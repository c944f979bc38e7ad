/*
 * Callbacks the account presenter uses to toggle the verify and submit buttons, show the input
 * rows and start the post-registration permission check.
 */
package com.syrorel.educationcloud.ui.account;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.AccountItemBean;

import java.util.List;

public interface AccountManagerView extends BaseView {
    void disableVerify();
    void resetVerify();
    void showOption(List<AccountItemBean> option);
    void checkScanCodePermissions();
    void enableSubmit(boolean isClick);
}
