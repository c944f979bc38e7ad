/*
 * Callbacks the presenter uses to show the current identity and report success.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import cn.com.velveno.core.base.mvp.BaseView;

public interface changeIdentityView extends BaseView {
    void setCurrent(String mysts);
    void showSuccess();
}
