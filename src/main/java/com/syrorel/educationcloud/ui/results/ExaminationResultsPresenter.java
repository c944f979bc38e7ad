/*
 * Drives paging for the score list. getResultsList asks the model for one page of PAGE_SIZE scores
 * and routes the answer to the view: page 1 replaces the list and later pages are appended.
 * loadMoreScoreList asks for the page after the last one that loaded, and toDetail opens the
 * detail screen for one score through an ARouter postcard.
 */
package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ExaminationResultsPresenter extends BasePresenter<ExaminationResultsModel, ExaminationResultsView> {

    private static final int PAGE_SIZE = 10;
    /**
     * The last page that loaded successfully, and it moves only on success. After pages 1 and 2
     * load it is 2; if page 3 then fails it stays 2, and the next load-more asks for page 3 again.
     */
    private int pageIndex;

    ExaminationResultsPresenter(Context context) {
        super(context);
    }

    @Override
    public ExaminationResultsModel bindModel() {
        return new ExaminationResultsModel();
    }

    public void getResultsList(final int pageIndex) {
        mModel.getScoreList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ScoreBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ScoreBean>> basePageDataBeanUnionAppResponse) {
                // The parameter shadows this field, hence the qualified assignment.
                ExaminationResultsPresenter.this.pageIndex = pageIndex;
                if (mView != null) {
                    if (pageIndex == 1) {
                        mView.showScoreList(basePageDataBeanUnionAppResponse.getData().getList());
                    } else {
                        mView.appendScoreList(basePageDataBeanUnionAppResponse.getData().getList());
                    }
                    // Load-more stays enabled until the server marks this page as the last.
                    mView.setCanLoadMore(!basePageDataBeanUnionAppResponse.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String message) {
                // A failed first page replaces the list with null and stops further loading; a
                // failed load-more keeps the list and offers a tap to ask for the same page again.
                if (mView != null) {
                    if (pageIndex == 1) {
                        mView.showScoreList(null);
                        mView.setCanLoadMore(false);
                    } else {
                        mView.loadMoreFail();
                    }
                }
            }
        });
    }

    public void loadMoreScoreList() {
        getResultsList(pageIndex + 1);
    }

    public void toDetail(ScoreBean item) {
        if (mView != null) {
            Postcard postcard = mView.getPostcard("/ExaminationResultsDetail/ExaminationResultsDetailActivity");
            // The whole ScoreBean is passed to the detail screen under the key item_data.
            postcard.withSerializable("item_data", item);
            mView.toActivity(postcard, false);
        }
    }
}
