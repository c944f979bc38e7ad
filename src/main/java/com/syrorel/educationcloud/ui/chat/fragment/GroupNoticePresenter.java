/*
 * Pages group notices from GroupNoticeModel into a GroupNoticeView and forwards accept or refuse
 * answers. Loading page 1 replaces the view's list and later pages are appended. After each
 * successful page the view is told whether more remain. pageIndex holds the last page that loaded
 * successfully, which is how load-more picks its next page. A successful answer asks the view to
 * update the one row at the given position.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NewGroupBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class GroupNoticePresenter extends BasePresenter<GroupNoticeModel, GroupNoticeView> {
    public final int PAGE_SIZE = 10;
    /**
     * Stays 0 until a load succeeds, because it is written only in onSuccess.
     */
    private int pageIndex;

    GroupNoticePresenter(Context context) {
        super(context);
    }

    @Override
    public GroupNoticeModel bindModel() {
        return new GroupNoticeModel();
    }

    public void loadGroupNoticeList() {
        getGroupNoticeList(1);
    }

    public void loadMoreGroupNoticeList() {
        // Before any page has succeeded this asks for page 1. After page 2 has loaded it asks for
        // page 3.
        getGroupNoticeList(pageIndex + 1);
    }

    private void getGroupNoticeList(int pageIndex) {
        mModel.getGroupNoticeList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<NewGroupBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<NewGroupBean>> basePageDataBeanBaseResponse) {
                // The parameter shadows the field, hence the qualified assignment. It runs before
                // the view check, so the page counter advances even if the view has been detached.
                GroupNoticePresenter.this.pageIndex = pageIndex;
                if (mView != null && basePageDataBeanBaseResponse.getData() != null) {
                    if (pageIndex == 1) {
                        mView.showGroupNoticeList(basePageDataBeanBaseResponse.getData().getList());
                    } else {
                        mView.appendGroupNoticeList(basePageDataBeanBaseResponse.getData().getList());
                    }
                    // A response marked as the last page turns load-more off in the view.
                    mView.setCanLoadMore(!basePageDataBeanBaseResponse.getData().isLastPage());
                }
            }
        });
    }

    /**
     * The consentOrRefuse string is sent unchanged as isConsent. position is used only to tell the
     * view which row to update after success.
     */
    public void consentOrRefuse(String consentOrRefuse, NewGroupBean noticeBean, int position) {
        mModel.consentOrRefuse(noticeBean.getId(), noticeBean.getGroupId(), consentOrRefuse, new BaseObserver<UnionAppResponse<String>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<String> stringBaseResponse) {
                if (mView != null) {
                    mView.changeListStatus(position);
                }
            }
        });
    }
}
