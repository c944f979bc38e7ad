/*
 * Presenter for the exam paper screen; its only job is to supply a new ExaminationPaperModel as
 * its model.
 */
package com.syrorel.educationcloud.ui.paper;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

/**
 * 考试试卷
 */
public class ExaminationPaperPresenter extends BasePresenter<ExaminationPaperModel, ExaminationPaperView> {
    /**
     * Package-private, so only classes in this package, such as the activity, can construct it.
     */
    ExaminationPaperPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public ExaminationPaperModel bindModel() {
        return new ExaminationPaperModel();
    }
}
