/*
 * Pages class-circle posts, ten at a time, from ClassCircleModel into a ClassCircleView. A refresh
 * asks for page 1 and replaces the list. Load-more asks for the page after the last successful one
 * and appends to it. After every success the view is told whether more pages remain.
 */
package com.syrorel.educationcloud.ui.classcircle;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ClassCircleBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ClassCirclePresenter extends BasePresenter<ClassCircleModel, ClassCircleView> {
    private static final int PAGE_SIZE = 10;
    /**
     * The last page that loaded successfully; it is 0 before the first success.
     */
    private int pageIndex;

    ClassCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public ClassCircleModel bindModel() {
        return new ClassCircleModel();
    }

    private void getClassCircleList(int pageIndex) {
        mModel.getClassCircleList(pageIndex, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<ClassCircleBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<ClassCircleBean>> basePageDataBeanBaseResponse) {
                // Written only on success, so a failed load-more leaves the counter alone, and the
                // next attempt asks for the same page again.
                ClassCirclePresenter.this.pageIndex = pageIndex;
                if (ClassCirclePresenter.this.pageIndex == 1) {
                    mView.showClassCircleList(basePageDataBeanBaseResponse.getData().getList());
                } else {
                    mView.appendClassCircleList(basePageDataBeanBaseResponse.getData().getList());
                }
                // For example, when page 3 comes back marked as the last page, load-more is
                // disabled until a refresh.
                mView.setCanLoadMore(!basePageDataBeanBaseResponse.getData().isLastPage());
            }
        });
    }

    public void refreshClassCircleList() {
        getClassCircleList(1);
    }

    public void loadMoreClassCircleList() {
        // With pageIndex at 0 before any success, this asks for page 1.
        getClassCircleList(pageIndex + 1);
    }

}
