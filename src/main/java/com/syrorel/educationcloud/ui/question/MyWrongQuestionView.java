/*
 * View contract for the wrong-question screen, adding nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.question;

import cn.com.velveno.core.base.mvp.BaseView;

public interface MyWrongQuestionView extends BaseView {
}
