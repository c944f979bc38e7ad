/*
 * Screen contract for group creation; it adds nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseView;

public interface CreateGroupView extends BaseView {
}
