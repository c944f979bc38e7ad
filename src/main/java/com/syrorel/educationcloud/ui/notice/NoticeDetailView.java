/*
 * View contract for the detail screen, adding nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseView;

public interface NoticeDetailView extends BaseView {
}
