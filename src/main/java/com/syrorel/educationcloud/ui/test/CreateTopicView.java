/*
 * Callbacks the presenter uses to hand the screen subject or grade lists, tagged by showType, and
 * difficulty lists.
 */
package com.syrorel.educationcloud.ui.test;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.PaperDifficultBean;
import com.syrorel.educationcloud.bean.SubjectBean;

import java.util.List;

public interface CreateTopicView extends BaseView {
	/**
	 * 显示学科列表
	 *
	 * @param subjects
	 */
	void showSubject(List<SubjectBean> subjects, int showType);

	/**
	 * 试卷难度列表
	 *
	 * @param difficultBeans
	 */
	void showDifficult(List<PaperDifficultBean> difficultBeans);
}
