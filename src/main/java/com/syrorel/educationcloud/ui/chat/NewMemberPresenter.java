/*
 * Drives the new-member list. It loads pages of friend requests, sends agree or disagree for a
 * row, and tells the view what changed. pageIndex holds the last page that loaded, so load-more
 * asks for the page after it. agree records whether any agree succeeded, so the activity can
 * decide on leaving whether to signal other screens.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class NewMemberPresenter extends BasePresenter<NewMemberModel, NewMemberView> {

    /**
     * 分页加载的页面大小
     */
    public final int PAGE_SIZE = 10;
    /**
     * Status values sent to the server. The adapter shows "1" as added and "2" as refused.
     */
    public final String AGREE = "1";
    public final String DISAGREE = "2";
    /**
     * 当前请求的页面下标
     */
    private int pageIndex;
    /**
     * Set once an agree succeeds and never reset in this class.
     */
    private boolean agree;

    NewMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public NewMemberModel bindModel() {
        return new NewMemberModel();
    }

    public void loadNewMemberList() {
        getNewMemberList(1);
    }

    public void loadMoreNewMemberList() {
        getNewMemberList(pageIndex + 1);
    }

    /**
     * 获取新好友列表数据
     *
     * @param pageIndex 页码
     */
    private void getNewMemberList(final int pageIndex) {
        mModel.getNewMemberList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<NewMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<NewMemberBean>> response) {
                // Updated only on success. After page 2 loads, load-more asks for page 3. A failed
                // load-more leaves the index as it was, so the next attempt asks for the same page
                // again.
                NewMemberPresenter.this.pageIndex = pageIndex;
                if (response.getData() != null) {
                    // Page 1 replaces the whole list, including on pull-to-refresh, and later
                    // pages are appended. The view gets nothing when the data is null.
                    if (pageIndex == 1) {
                        mView.showNewMemberList(response.getData().getList());
                    } else {
                        mView.appendNewMemberList(response.getData().getList());
                    }
                    // Load-more stays on until the server marks a page as the last one.
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }
        });
    }

    /**
     * 同意添加
     */
    public void agreeInvite(NewMemberBean bean, int position) {
        mModel.agreeInvite(bean.getInviter(), AGREE, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                agree = true;
                // The row is set to "1" so the adapter swaps its buttons for the added label.
                mView.changeListStatus(position, "1");
            }
        });
    }

    /**
     * 拒绝添加
     */
    public void disagreeInvite(NewMemberBean bean, int position) {
        mModel.disagreeInvite(bean.getInviter(), DISAGREE, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.changeListStatus(position, DISAGREE);
            }
        });
    }

    public boolean getAgree() {
        return agree;
    }
}
