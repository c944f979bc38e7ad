/*
 * Loads the to-do list page by page from PendModel and hands it to PendView. Page 1 replaces the
 * list, later pages append, and isLastPage switches load-more. pageIndex holds the last stored
 * page, so loadMorePendList asks for the one after it. A page-1 reload also runs when a started
 * screen returns RESULT_OK.
 */
package com.syrorel.educationcloud.ui.grow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class PendPresenter extends BasePresenter<PendModel, PendView> {

    private final int PAGE_SIZE = 10;
    /**
     * 0 until the first successful load; each page-1 load resets it to 1.
     */
    private int pageIndex;

    PendPresenter(Context context) {
        super(context);
    }

    @Override
    public PendModel bindModel() {
        return new PendModel();
    }

    // 待办列表
    public void loadPendList() {
        getPendList(1);
    }


    /**
     * 加载分页数据
     */
    public void loadMorePendList() {
        // Example: with pageIndex 2 this asks for page 3. If page 3 has no list, pageIndex stays 2
        // and the next call retries page 3.
        getPendList(pageIndex + 1);
    }

    /**
     * 获取待办列表
     *
     * @param pageIndex 第index页
     */
    public void getPendList(final int pageIndex) {
        // The observer captures the requested page and writes the field only in onSuccess, so a
        // failed request leaves it unchanged.
        mModel.getPendList(pageIndex, PAGE_SIZE,
                new BaseObserver<UnionAppResponse<BasePageDataBean<PendBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<BasePageDataBean<PendBean>> result) {
                        // The counter is stored even when the view is gone, so paging stays in
                        // step. A later page with missing data does not advance it.
                        if (pageIndex == 1 || (result.getData() != null && result.getData().getList() != null)) {
                            PendPresenter.this.pageIndex = pageIndex;
                        }
                        if (mView != null) {
                            if (result.getData() != null && result.getData().getList() != null) {
                                if (pageIndex == 1) {
                                    mView.showPendList(result.getData().getList());
                                } else {
                                    mView.appendPendList(result.getData().getList());
                                }
                                mView.setCanLoadMore(!result.getData().isLastPage());
                            } else if (pageIndex == 1) {
                                // A missing data or list object on page 1 shows an empty list. The
                                // load-more state is left unchanged.
                                mView.showPendList(null);
                            }
                        }
                    }
                });
    }

    /**
     * activity返回刷新
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the list as it is; request codes 2 and 3 both get a full
        // reload from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (2 == requestCode) {
                loadPendList();
            } else if (3 == requestCode) {
                loadPendList();
            }
        }
    }
}
