/*
 * Presenter for the homework detail record screen; it passes the context to the base presenter and
 * supplies a fresh HomeworkDetailRecordModel from bindModel.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class HomeworkDetailRecordPresenter extends BasePresenter<HomeworkDetailRecordModel, HomeworkDetailRecordView> {


    HomeworkDetailRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeworkDetailRecordModel bindModel() {
        return new HomeworkDetailRecordModel();
    }
}
