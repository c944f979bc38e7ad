/*
 * Screen callback for a completed bind after the menus have loaded.
 */
package com.syrorel.educationcloud.ui.bind;

import cn.com.velveno.core.base.mvp.BaseView;

public interface StudentInfoView extends BaseView {

    void bindSucces();
}
