/*
 * View contract for the card screen; it adds nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import cn.com.velveno.core.base.mvp.BaseView;

public interface iPassView extends BaseView {
}
