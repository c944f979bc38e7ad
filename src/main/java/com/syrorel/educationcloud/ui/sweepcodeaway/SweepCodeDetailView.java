/*
 * View callbacks used by the presenter for label lookup and rename results.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseView;

public interface SweepCodeDetailView extends BaseView {
    void setLabelName(String lableName);
    void setIsEdit(boolean isEdit);
}
