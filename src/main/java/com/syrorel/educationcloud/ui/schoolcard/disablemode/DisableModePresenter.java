/*
 * Pages through disable-mode entries ten at a time and sends switch status changes. pageIndex
 * holds the last page that loaded, and load-more asks for the page after it. Page 1 replaces the
 * view's list, while later pages go to showMoreDisabelModeList. A waiting-sync error on a switch
 * change is handled as success.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

public class DisableModePresenter extends BasePresenter<DisableModeModel, DisableModeView> {

    private final int PAGE_SIZE = 10;
    /**
     * Set only in onSuccess, so a failed load-more asks for the same page next time. Example: page
     * 2 loaded, page 3 fails, and pageIndex stays 2.
     */
    private int pageIndex;

    DisableModePresenter(Context context) {
        super(context);
    }

    @Override
    public DisableModeModel bindModel() {
        return new DisableModeModel();
    }

    public void loadDisabelModeList() {
        getDisabelModeList(1);
    }

    public void loadMoreDisabelModeList() {
        getDisabelModeList(pageIndex + 1);
    }

    public void getDisabelModeList(final int index) {
        mModel.getDisabelModeList(index, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<DisableModeBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<DisableModeBean>> response) {
                pageIndex = index;
                if (mView != null) {
                    if (index == 1) {
                        mView.showDisabelModeList(response.getData().getList());
                    } else {
                        mView.showMoreDisabelModeList(response.getData().getList());
                    }
                    // Load-more stays enabled until the response reports the last page.
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // Errors on later pages leave the shown list as it is.
                if (mView != null && index == 1) {
                    // An error on page 1 shows the empty state through a
                    // null list.
                    mView.showDisabelModeList(null);
                }
            }
        });
    }

    public void editSwitchEnable(final int position, String disableModeId, String status) {
        mModel.editSwitchEnable(disableModeId, status, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.showEditSwitchSuccess(position);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                // On the waiting-sync code the view flips the stored status, just as on success.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC && mView != null) {
                    mView.showEditSwitchSuccess(position);
                }
            }
        });
    }

}
