/*
 * Pages the leave record list for LeaveRecordView, PAGE_SIZE records at a time. loadRecordList
 * requests page 1, whose result replaces the list. loadMoreRecordList requests the page after the
 * last one that loaded, and its result is appended. After each success the view learns whether
 * more pages remain; on failure it is sent null or an empty page, as the onError comment
 * describes.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;

public class LeaveRecordPresenter extends BasePresenter<LeaveRecordModel, LeaveRecordView> {
    private static final int PAGE_SIZE = 10;
    /**
     * Last page that loaded successfully, starting at 0. A load more before any success therefore
     * requests page 1, which replaces the list rather than appending.
     */
    private int pageIndex;

    LeaveRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public LeaveRecordModel bindModel() {
        return new LeaveRecordModel();
    }

    private void getRecordList(int pageIndex) {
        mModel.getLeaveRecordList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<LeaveRecordBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<LeaveRecordBean>> data) {
                // The inner pageIndex is the requested page, and the field is updated only on
                // success. So a failed load more retries the same page: with the field at 2, page
                // 3 fails and the next call asks for page 3 again.
                LeaveRecordPresenter.this.pageIndex = pageIndex;
                if (mView != null) {
                    if (pageIndex == 1) {
                        mView.showRecordList(data.getData().getList());
                    } else {
                        mView.appendRecordList(data.getData().getList());
                    }
                    // isLastPage from the response decides whether the view offers another load
                    // more.
                    mView.setCanLoadMore(!data.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                if (mView != null) {
                    // A failure on page 1 calls showRecordList with null. Later pages keep the list
                    // and only end the loading footer, so load more can retry.
                    if (pageIndex == 1) {
                        mView.showRecordList(null);
                    } else {
                        mView.appendRecordList(new ArrayList<>());
                    }
                }
            }
        });
    }

    public void loadMoreRecordList() {
        getRecordList(pageIndex + 1);
    }

    public void loadRecordList() {
        getRecordList(1);
    }
}
