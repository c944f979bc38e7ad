package com.syrorel.educationcloud.ui.paper;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * 考试试卷
 */
public interface ExaminationPaperView extends BaseView {
}
