/*
 * View contract for the picture viewer; it adds nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

public interface GrowPicView extends BaseView {
}
