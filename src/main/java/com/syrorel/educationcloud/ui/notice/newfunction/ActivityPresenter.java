package com.syrorel.educationcloud.ui.notice.newfunction;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ActivityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * Keeps a separate page counter for each list, so paging one tab does not move the other.
 */
public class ActivityPresenter extends BasePresenter<ActivityModel, ActivityView> {
    /**
     * Last page loaded successfully for each list; 0 until the first success.
     */
    private int allPageIndex;
    private int joinPageIndex;
    /**
     * Sent with every list request as the page size.
     */
    private static final int PAGE_SIZE = 10;

    ActivityPresenter(Context context) {
        super(context);
    }

    @Override
    public ActivityModel bindModel() {
        return new ActivityModel();
    }

    /**
     * 活动-学校活动 分页
     */
    private void getActivityALLList(final int allPageIndex) {
        mModel.getActivityALLList(allPageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ActivityBean>> response) {
                if (mView != null) {
                    // The counter advances only on success, so a failed load-more asks for the
                    // same page again. After pages 1 and 2 load, allPageIndex is 2 and the next
                    // load-more requests page 3.
                    ActivityPresenter.this.allPageIndex = allPageIndex;

                    // Page 1 replaces the list, and any later page is appended.
                    if (allPageIndex == 1) {
                        mView.showActivityList(response.getData().getList());
                    } else {
                        mView.appendActivityList(response.getData().getList());
                    }

                    // Load-more stays enabled until the server marks the last page.
                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);

                if (mView != null) {
                    // A null list on failure still lets the view stop its refresh spinner.
                    mView.showActivityList(null);
                }
            }
        });
    }

    /**
     * 活动-学校活动 分页
     */
    public void loadMoreActivityALLList() {
        getActivityALLList(allPageIndex + 1);
    }

    /**
     * 活动-学校活动 分页
     */
    public void loadActivityALLList() {
        getActivityALLList(1);
    }

    /**
     * 活动-学校活动详情
     *
     * @param id
     */
    public void getActivityAllDetail(String id) {
        mModel.getActivityAllDetail(id, new BaseObserver<UnionAppResponse<ActivityBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<ActivityBean> response) {
                // A response with no data opens no detail screen.
                if (mView != null && response.getData() != null) {
                    mView.showDetail(response.getData());
                }
            }
        });
    }

    /**
     * 活动-我参与的活动 分页
     */
    private void getActivityJoinList(final int joinPageIndex) {
        mModel.getActivityJoinList(joinPageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ActivityBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ActivityBean>> response) {
                if (mView != null) {
                    ActivityPresenter.this.joinPageIndex = joinPageIndex;

                    if (joinPageIndex == 1) {
                        mView.showActivityList(response.getData().getList());
                    } else {
                        mView.appendActivityList(response.getData().getList());
                    }

                    mView.setCanLoadMore(!response.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);

                if (mView != null) {
                    mView.showActivityList(null);
                }
            }
        });
    }

    /**
     * 活动-我参与的活动 分页
     */
    public void loadMoreActivityJoinList() {
        // Before any success joinPageIndex is 0, so this requests page 1.
        getActivityJoinList(joinPageIndex + 1);
    }

    /**
     * 活动-我参与的活动 分页
     */
    public void loadActivityJoinList() {
        getActivityJoinList(1);
    }

    /**
     * 活动-我参与的活动详情
     *
     * @param id
     */
    public void getActivityJoinDetail(String id) {
        mModel.getActivityJoinDetail(id, new BaseObserver<UnionAppResponse<ActivityBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<ActivityBean> response) {
                if (mView != null && response.getData() != null) {
                    mView.showDetail(response.getData());
                }
            }
        });
    }

}
