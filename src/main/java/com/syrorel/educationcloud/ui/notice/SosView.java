/*
 * View contract for SosActivity, adding no methods to BaseView.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseView;

public interface SosView extends BaseView {
}
