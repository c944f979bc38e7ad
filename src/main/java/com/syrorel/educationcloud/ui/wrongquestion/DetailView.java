/*
 * Callbacks through which the detail presenter reports rename and delete results.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

public interface DetailView extends BaseView {
    void showEditWrongQuestionNameState(boolean ok, String errMsg);
    void showDelWrongQuestionState(boolean ok);
}
