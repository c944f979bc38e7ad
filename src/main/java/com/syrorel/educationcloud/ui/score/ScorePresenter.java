/*
 * Drives paged loading of the score list and navigation to a score's detail page. refreshScoreList
 * and loadMoreScoreList both go through getScoreList, which asks the model for a page of PAGE_SIZE
 * items. On success it records that page in pageIndex, then replaces the view's list for page 1 or
 * appends to it for later pages. It also tells the view whether more pages remain.
 */
package com.syrorel.educationcloud.ui.score;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ScorePresenter extends BasePresenter<ScoreModel, ScoreView> {

    private static final int PAGE_SIZE = 20;
    /**
     * Last page loaded successfully, starting from page 1. It changes only on success, so after a
     * failed load-more the next call asks for the same page again: with pageIndex 1, a failed
     * request for page 2 leaves it at 1 and the next call requests page 2.
     */
    private int pageIndex;

    ScorePresenter(Context context) {
        super(context);
    }

    @Override
    public ScoreModel bindModel() {
        return new ScoreModel();
    }

    /**
     * 获取成绩单列表
     *
     * @param pageIndex 当前页数
     */
    private void getScoreList(final int pageIndex) {
        mModel.getScoreList(pageIndex,
                PAGE_SIZE,
                new BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<BasePageDataBean<ScoreBean>> response) {
                        ScorePresenter.this.pageIndex = pageIndex;
                        if (pageIndex == 1) {
                            mView.showScoreList(response.getData().getList());
                        } else {
                            mView.appendScoreList(response.getData().getList());
                        }
                        mView.setCanLoadMore(!response.getData().isLastPage());
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        // A failed first page clears the list and turns off loading more, while
                        // failures on later pages leave the view as it was.
                        if (pageIndex == 1) {
                            mView.showScoreList(null);
                            mView.setCanLoadMore(false);
                        }
                    }
                });
    }


    /**
     * 刷新成绩单列表
     */
    public void refreshScoreList() {
        getScoreList(1);
    }

    /**
     * 获取更多成绩单列表
     */
    public void loadMoreScoreList() {
        getScoreList(pageIndex + 1);
    }

    /**
     * 打开成绩单详情页
     *
     * @param item 详情数据
     */
    public void toDetail(ScoreBean item) {
        Postcard postcard = mView.getPostcard("/ScoreDetail/ScoreDetailActivity");
        postcard.withSerializable("item_data", item);
        mView.toActivity(postcard, false);
    }
}
