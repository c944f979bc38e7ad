/*
 * Loads step rankings through the model and pushes the results to the view. The paged path keeps
 * the last loaded page number, so load-more requests the next page. Page 1 replaces the list and
 * later pages are appended. The unpaged method shows the whole list at once and turns load-more
 * off.
 */
package com.syrorel.educationcloud.ui.step;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.JmsqStepRankBean;
import com.syrorel.educationcloud.bean.StepRankBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class StepRankPresenter extends BasePresenter<StepRankModel, StepRankView> {
    /**
     * Every paged request asks for up to 100 entries.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Last page that loaded successfully; it changes only in onSuccess, so a failed load-more asks
     * for the same page again.
     */
    private int pageIndex;


    StepRankPresenter(Context context) {
        super(context);
    }

    @Override
    public StepRankModel bindModel() {
        return new StepRankModel();
    }

    /**
     * 分页获取班级步数详情
     *
     * @param pageIndex
     */
    public void getStepRankDetail(final int pageIndex) {
        mModel.getJmsqStepRankDetail(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<JmsqStepRankBean>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<JmsqStepRankBean> unionAppResponse) {
                // A detached view leaves mView null, and then the response is dropped without
                // changing pageIndex.
                if (mView != null) {
                    // After page 2 succeeds, pageIndex becomes 2 and the next loadMoreStepRankList
                    // call asks for page 3.
                    StepRankPresenter.this.pageIndex = pageIndex;
                    mView.setMyRank(unionAppResponse.getData().getRankStepNumVO());
                    // Page 1 replaces whatever list is shown, which is how a refresh through
                    // loadStepRank resets the list; any other page is appended.
                    if (pageIndex == 1) {
                        mView.showStepRankList(unionAppResponse.getData().getRankStepNumVOPageList().getList());
                    } else {
                        mView.appendStepRankList(unionAppResponse.getData().getRankStepNumVOPageList().getList());
                    }
                    // Load-more stays enabled until the server marks the page as the last.
                    mView.setCanLoadMore(!unionAppResponse.getData().getRankStepNumVOPageList().isLastPage());
                }
            }
        });
    }

    public void loadMoreStepRankList() {
        // Depends on an earlier successful load; before any load, pageIndex is 0 and this requests
        // page 1.
        getStepRankDetail(pageIndex + 1);
    }

    public void loadStepRank() {
        getStepRankDetail(1);
    }

    /**
     * 获取步数排行数据
     */
    public void getStepRankDetail() {
        mModel.getStepRankDetail(new BaseObserver<UnionAppResponse<List<StepRankBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<StepRankBean>> response) {
                if (mView != null) {
                    mView.showStepRankList(response.getData());
                    // The unpaged response is the complete list, so load-more is switched off.
                    mView.setCanLoadMore(false);
                }
            }


        });
    }
}
