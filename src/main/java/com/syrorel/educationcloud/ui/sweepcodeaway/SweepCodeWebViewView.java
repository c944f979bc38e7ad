package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * setIsEdit gets true after a successful edit and false after a failed one, unless an earlier
 * edit succeeded.
 */
public interface SweepCodeWebViewView extends BaseView {
	/**
	 * 设置班级名称
	 *
	 * @param name
	 */
	void setLabelName(String name);

	/**
	 * 修改后改变本页的状态
	 *
	 * @param isEdit
	 */
	void setIsEdit(boolean isEdit);
}
