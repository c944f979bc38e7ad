/*
 * Drives the sync test screen: fetches subjects and pages of papers through SyncTestModel and
 * hands the results to SyncTestView. Paper requests use 10 items per page and paper type 3;
 * pageIndex remembers the last page that loaded, so load-more asks for the next one. A page 1
 * result replaces the list and later pages are appended, and after each successful page the view
 * is told whether more can be loaded.
 */
package com.syrorel.educationcloud.ui.test;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SubjectBean;
import com.syrorel.educationcloud.bean.SyncTestBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class SyncTestPresenter extends BasePresenter<SyncTestModel, SyncTestView> {
    public final int PAGE_SIZE = 10;
    /**
     * Updated only on success, so a failed load-more retries the same page next time; e.g. after
     * pages 1 and 2 load, a failing page 3 leaves it at 2.
     */
    private int pageIndex;
    public final int PAPER_TYPE = 3;
    SyncTestPresenter(Context context) {
        super(context);
    }

    @Override
    public SyncTestModel bindModel() {
        return new SyncTestModel();
    }

    public void  getSubject(){
        mModel.getSubject(new BaseObserver<UnionAppResponse<List<SubjectBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<SubjectBean>> subjectResponse) {
                mView.showSubject(subjectResponse.getData());
            }
        });
    }

    /**
     * 刷新试卷列表
     */
    public void refreshPaperList(String dirId) {
        getPaperList(1, dirId);
    }

    /**
     * 加载更多试卷列表
     */
    public void loadMorePaperList(String dirId) {
        getPaperList(pageIndex + 1, dirId);
    }


    /**
     * 获取试卷列表
     */
    public void getPaperList(final int pageIndex, String dirId) {
        mModel.getPaperList(pageIndex, PAGE_SIZE, dirId, PAPER_TYPE, new BaseObserver<UnionAppResponse<BasePageDataBean<SyncTestBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<SyncTestBean>> basePageDataBeanUnionAppResponse) {
                // The page is recorded before the null-data check, so a response with no data
                // still advances pageIndex.
                SyncTestPresenter.this.pageIndex = pageIndex;
                if (basePageDataBeanUnionAppResponse.getData() != null) {
                    if (pageIndex == 1) {
                        mView.showSyncTestList(basePageDataBeanUnionAppResponse.getData().getList());
                    } else {
                        mView.appSyncTestList(basePageDataBeanUnionAppResponse.getData().getList());
                    }
                    //不是最后一页时才能继续加载
                    mView.setCanLoadMore(!basePageDataBeanUnionAppResponse.getData().isLastPage());
                }
            }

            @Override
            protected void onError(int code, String error) {
                // Only a failed first page clears the list and turns off load-more; a failed later
                // page leaves the view as it was.
                if (pageIndex == 1) {
                    mView.showSyncTestList(null);
                    mView.setCanLoadMore(false);
                }
            }
        });
    }


}
