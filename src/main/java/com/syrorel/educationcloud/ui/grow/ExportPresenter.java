/*
 * Holds the paging state for the export list and turns model results into view calls.
 * loadExportList asks for page 1 and replaces the list, loadMoreExportList asks for the page after
 * the last successful one and appends, and each success tells the view whether more pages remain.
 * getExportUrl passes the chosen ids to the model and hands the returned address to the view's
 * dialog.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Pages the exportable posts 10 at a time and asks for the export of the chosen ones.
 */
public class ExportPresenter extends BasePresenter<ExportModel, ExportView> {

    /**
     * Rows asked for per page; every request from this presenter uses it.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Last page that loaded successfully. It is 0 until the first load.
     */
    private int pageIndex;

    ExportPresenter(Context context) {
        super(context);
    }

    @Override
    public ExportModel bindModel() {
        return new ExportModel();
    }

    public void loadExportList() {
        // A fresh load always restarts at page 1, whatever was loaded before.
        getExportList(1);
    }

    public void loadMoreExportList() {
        // After pages 1 and 2 loaded, this asks for 3; a failed or empty page leaves pageIndex as
        // it was, so the next call asks for the same page again.
        getExportList(pageIndex + 1);
    }

    private void getExportList(final int pageIndex) {
        mModel.getExportList(pageIndex, PAGE_SIZE,
                new BaseObserver<UnionAppResponse<BasePageDataBean<ExportListBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<BasePageDataBean<ExportListBean>> result) {
                        // The counter advances only when a list came back, or on page 1, so an
                        // empty first page still resets it to 1 and a later load-more asks for
                        // page 2.
                        if (pageIndex == 1 || (result.getData() != null && result.getData().getList() != null)) {
                            ExportPresenter.this.pageIndex = pageIndex;
                        }
                        // The view may already be detached when the answer arrives, so nothing is
                        // drawn then.
                        if (mView != null) {
                            if (result.getData() != null && result.getData().getList() != null) {
                                if (pageIndex == 1) {
                                    mView.showExportList(result.getData().getList());
                                } else {
                                    mView.appendExportList(result.getData().getList());
                                }
                                // Load-more stays enabled until the server reports the last page.
                                mView.setCanLoadMore(!result.getData().isLastPage());
                            } else if (pageIndex == 1) {
                                mView.showExportList(null);
                            }
                        }
                    }
                });
    }

    /**
     * 导出excel
     *
     * @param ids comma-joined ids of the chosen posts
     */
    public void getExportUrl(String ids) {
        mModel.getExportUrl(ids, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> result) {
                // With no address in the answer no dialog opens and nothing else tells the user.
                if (mView != null && result.getData() != null) {
                    mView.showDialog(result.getData());
                }
            }
        });
    }
}
