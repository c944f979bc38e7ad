/*
 * Connects MyReleaseModel and MyReleaseView for the list of the user's own class-space posts. It
 * pages the list 15 items at a time, deletes posts, and adds or removes praises. Each success
 * callback checks whether the response is usable, then calls the matching view method. The
 * pageIndex field is the only state kept between calls, and load-more depends on it.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.MyClassSpaceBean;
import com.syrorel.educationcloud.bean.PraisesBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class MyReleasePresenter extends BasePresenter<MyReleaseModel, MyReleaseView> {


    /**
     * Items requested per page, sent with every list request.
     */
    private final int PAGE_SIZE = 15;
    /**
     * The last page accepted from the server. For example, after pages 1 and 2 arrive it is 2, so
     * load-more asks for page 3.
     */
    private int pageIndex;//页码

    MyReleasePresenter(Context context) {
        super(context);
    }

    @Override
    public MyReleaseModel bindModel() {
        return new MyReleaseModel();
    }

    //加载我班级空间信息
    public void loadMyClassSpaceList() {
        // Always restarts at page 1. The view then replaces its list rather than appending.
        getMyClassSpaceList(1);
    }

    public void loadMoreMyClassSpaceList() {
        getMyClassSpaceList(pageIndex + 1);
    }

    /**
     * The parameter shadows the field, so the field is written through MyReleasePresenter.this.
     */
    public void getMyClassSpaceList(int pageIndex) {
        mModel.getMyClassSpaceList(pageIndex,PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<MyClassSpaceBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<MyClassSpaceBean>> response) {
                // This runs even when the view is detached. A later page with missing data does
                // not advance the page index.
                if (pageIndex == 1 || (response.getData() != null && response.getData().getList() != null)) {
                    MyReleasePresenter.this.pageIndex = pageIndex;
                }
                if (mView != null) {
                    if (response.getData() != null && response.getData().getList() != null) {
                        if (pageIndex == 1) {
                            mView.showMyClassSpaceList(response.getData().getList());
                        } else {
                            mView.appendMyClassSpaceList(response.getData().getList());
                        }
                        // Load-more stays enabled until the server marks the page as the last.
                        mView.setCanLoadMore(!response.getData().isLastPage());
                    } else if (pageIndex == 1) {
                        // Missing data on page 1 passes null to the view. setCanLoadMore is not
                        // called, so the earlier load-more state remains.
                        mView.showMyClassSpaceList(null);
                    }
                }
            }
        });
    }

    public void delClassSpace(String classSpaceId) {
        mModel.delClassSpace(classSpaceId, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only the string "true" counts as success. Any other or null data leaves the view
                // untouched.
                if (response.getData() != null) {
                    if("true".equals(response.getData())){
                        mView.delClassSpace(classSpaceId);
                    }
                }
            }
        });
    }

    /**
     * The position is carried through the request unchanged, so the view can update that row
     * without looking it up.
     */
    public void cancelPraise(int position, String praiseId) {
        mModel.cancelPraise(praiseId, new BaseObserver<BaseResponse<String>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                if (response.getData() != null) {
                    if("true".equals(response.getData())){
                        mView.cancelPraiseSuccess(position, praiseId);
                    }
                }
            }
        });
    }

    public void addPraise(int position, String classSpaceId) {
        mModel.addPraise(classSpaceId, new BaseObserver<BaseResponse<PraisesBean>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<PraisesBean> response) {
                // The returned PraisesBean goes to the view, where it can supply the praise id
                // needed for a later cancelPraise.
                if (response.getData() != null) {
                    mView.addPraiseSuccess(position, response.getData());
                }
            }
        });
    }
}
