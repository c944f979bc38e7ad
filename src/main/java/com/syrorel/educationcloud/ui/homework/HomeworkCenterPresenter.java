/*
 * Drives paging and navigation for the homework center. loadHomeworkList resets to page 1 and
 * remembers the date, and loadMoreHomeworkList asks for the page after the last one that loaded.
 * Each response goes to the view as a fresh list, an appended page or an empty state, followed by
 * whether more pages exist. It also opens the detail screen with request code DETAIL. When that
 * screen returns with the same result code, it passes the homework id and new status back to the
 * view.
 */
package com.syrorel.educationcloud.ui.homework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

import java.util.List;

/**
 * 作业中心
 */
public class HomeworkCenterPresenter extends BasePresenter<HomeworkCenterModel, HomeworkCenterView> {
    /**
     * Every page request asks for 6 items.
     */
    public final int PAGE_SIZE = 6;
    /**
     * Date of the last fresh load, reused by every load-more call.
     */
    private String date;
    /**
     * Last page number that loaded successfully; it stays 0 until the first success.
     */
    private int pageIndex;

    HomeworkCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public HomeworkCenterModel bindModel() {
        return new HomeworkCenterModel();
    }

    public void loadHomeworkList(String date) {
        this.date = date;
        getHomeworkData(1, date);
    }

    public void loadMoreHomeworkList() {
        // If page 2 was the last success, this requests page 3 for the stored date. A failed
        // request leaves pageIndex unchanged, so the same page is asked for again.
        getHomeworkData(pageIndex + 1, date);
    }

    private void getHomeworkData(final int pageNumber, String date) {
        mModel.getHomeworkData(pageNumber, PAGE_SIZE, date, new BaseObserver<UnionAppResponse<BasePageDataBean<JobListBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<JobListBean>> unionAppResponse) {
                // Updated before the view check, so the page counts as loaded even when the view
                // is gone.
                HomeworkCenterPresenter.this.pageIndex = pageNumber;
                if (mView != null) {
                    List<JobListBean> jobListBeans = unionAppResponse.getData().getList();
                    if (jobListBeans != null && jobListBeans.size() > 0) {
                        if (pageNumber == 1) {
                            mView.dealHomeworkData(jobListBeans);
                        } else {
                            mView.dealAppendHomeworkData(jobListBeans);
                        }
                    } else if (pageNumber == 1) {
                        mView.dealHomeworkData(null);
                        mView.doError();
                    }
                    // Runs for every successful page while a view is attached, whether the page is
                    // empty or not, and depends only on the server's isLastPage.
                    mView.canLoadMore(!unionAppResponse.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                if (mView != null) {
                    // Code 1002 is handled quietly and skips the default error handling: on page 1
                    // the list is cleared, and on later pages nothing changes.
                    if (code == 1002) {
                        if (pageNumber == 1) {
                            mView.dealHomeworkData(null);
                        }
                    } else {
                        super.onError(code, errorMsg);
                    }
                }
            }
        });
    }

    public void getIncompleteList() {
        mModel.getIncompleteList(new BaseObserver<UnionAppResponse<List<JobListBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<JobListBean>> unionAppResponse) {
                if (mView != null) {
                    // Null or empty data is passed on as null, so the view sees a single form for
                    // no incomplete homework.
                    if (CheckUtil.isNotEmpty(unionAppResponse.getData())) {
                        mView.dealIncompleteList(unionAppResponse.getData());
                    } else {
                        mView.dealIncompleteList(null);
                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                if (mView != null) {
                    if (code == 1002) {
                        mView.dealIncompleteList(null);
                    } else {
                        super.onError(code, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Used both as the request code and as the expected result code for the detail screen.
     */
    private static final int DETAIL = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose result code is also DETAIL carries an update; a missing intent is
        // ignored.
        if (requestCode == DETAIL && resultCode == DETAIL) {
            if (data == null) {
                return;
            }
            // status defaults to 0 when the extra is absent.
            int status = data.getIntExtra("status", 0);
            String id = data.getStringExtra("id");
            if (mView != null) {
                mView.changeStatus(id, status);
            }
        }
    }

    public void toDetail(JobListDetailBean bean) {
        // Assumes the view is attached, because mView is used here without a check.
        @SuppressLint("RestrictedApi") Postcard card = mView.getPostcard("/HomeworkDetail/HomeworkDetailActivity");
        card.withSerializable("item_data", bean);
        // Started for a result, so onActivityResult can update the item's status.
        mView.toActivityWithCallback((Activity) mContext, card, DETAIL);
    }

    public void toRecitation() {
        @SuppressLint("RestrictedApi") Postcard card = mView.getPostcard("/Recitation/RecitationActivity");
        mView.toActivity(card, false);
    }

}
