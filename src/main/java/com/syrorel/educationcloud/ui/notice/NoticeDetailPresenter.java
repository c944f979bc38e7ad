/*
 * Presenter for the notice detail screen. It only creates its NoticeDetailModel and adds no logic,
 * because the activity renders the injected notice itself.
 */
package com.syrorel.educationcloud.ui.notice;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

public class NoticeDetailPresenter extends BasePresenter<NoticeDetailModel, NoticeDetailView> {
    NoticeDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeDetailModel bindModel() {
        return new NoticeDetailModel();
    }
}
