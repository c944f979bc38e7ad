/*
 * View contract for the add/edit screen, declaring nothing beyond BaseView.
 */
package com.syrorel.educationcloud.ui.communication;

import cn.com.velveno.core.base.mvp.BaseView;

public interface CommunicationAddView extends BaseView {
}
