/*
 * Drives notice paging between ProclamationModel and ProclamationView. A first load always asks
 * for page 1, and a load-more asks for the last successfully loaded page plus one. A page 1 result
 * replaces the view's list, and later pages are appended. After each success, paging stays enabled
 * unless the server marks the page as the last one.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ProclamationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ProclamationPresenter extends BasePresenter<ProclamationModel, ProclamationView> {
    /**
     * Zero until a page loads, and updated only on success. Example: page 1 succeeds, so the index
     * is 1 and a load-more asks for 2; if page 2 fails, the index stays 1 and the next load-more
     * asks for 2 again.
     */
    private int pageIndex;
    private static final int PAGE_SIZE = 10;

    public ProclamationPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public ProclamationModel bindModel() {
        return new ProclamationModel();
    }

    /**
     * 告示列表
     */
    private void getProclamationList(final int pageIndex) {
        mModel.getProclamationList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ProclamationBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ProclamationBean>> data) {
                if (mView != null) {
                    ProclamationPresenter.this.pageIndex = pageIndex;
                    // Page 1 means a fresh or refreshed list, so the whole list is replaced
                    // instead of appended.
                    if (pageIndex == 1) {
                        mView.showProclamationList(data.getData().getList());
                    } else {
                        mView.appendProclamationList(data.getData().getList());
                    }
                    mView.setCanLoadMore(!data.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (mView != null) {
                    // A failure on any page, including a load-more, hands the view a null list
                    // through showProclamationList, which also stops the refresh spinner.
                    mView.showProclamationList(null);
                }
            }
        });
    }

    /**
     * 加载更多
     */
    public void loadMoreProclamationList() {
        getProclamationList(pageIndex + 1);
    }

    /**
     * 首次加载
     */
    public void loadProclamationList() {
        getProclamationList(1);
    }
}
