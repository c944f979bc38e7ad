/*
 * Pages through search results for two lists, parents and class spaces, under one shared keyword.
 * A load call stores the keyword and fetches page 1, while a load-more call fetches the page after
 * the last one that succeeded. Each success callback records its page. It then tells the view to
 * replace the list for page 1 or append to it for later pages, and passes on whether more pages
 * remain, taken from the page data's last-page flag.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class GrowSearchMorePresenter extends BasePresenter<GrowSearchMoreModel, GrowSearchMoreView> {

    /**
     * Sent as the page size on every request for both lists.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Shared by both lists, so loading one list with a new keyword also changes the keyword that
     * load-more uses for the other list.
     */
    private String keyword;
    /**
     * Set only inside the success callback, so after a failed request load-more asks for the same
     * page again; for example, if page 1 succeeded and page 2 failed, the next load-more requests
     * page 2 again.
     */
    private int parentPageIndex;
    private int classSpacePageIndex;

    GrowSearchMorePresenter(Context context) {
        super(context);
    }

    @Override
    public GrowSearchMoreModel bindModel() {
        return new GrowSearchMoreModel();
    }

    public void loadParentList(String keyword) {
        this.keyword = keyword;
        getParentList(1);
    }

    public void loadMoreParentList() {
        getParentList(parentPageIndex + 1);
    }

    public void getParentList(int page) {
        mModel.getParentList(page, PAGE_SIZE, keyword, new BaseObserver<UnionAppResponse<BasePageDataBean<SearchParentsBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<SearchParentsBean>> response) {
                // Recorded before the view check, so the page count moves forward even when no
                // view is attached.
                parentPageIndex = page;
                if (mView == null) return;
                if (response.getData() != null && response.getData().getList() != null) {
                    if (page == 1) {
                        mView.showParentList(response.getData().getList());
                    } else {
                        mView.appendParentList(response.getData().getList());
                    }
                    mView.setParentCanLoadMore(!response.getData().isLastPage());
                } else if (page == 1) {
                    mView.showParentList(null);
                } else {
                    mView.setParentCanLoadMore(false);
                }
            }
        });
    }

    public void loadClassSpaceList(String keyword) {
        this.keyword = keyword;
        getClassSpaceList(1);
    }

    public void loadMoreClassSpaceList() {
        getClassSpaceList(classSpacePageIndex + 1);
    }

    public void getClassSpaceList(int page) {
        mModel.getClassSpaceList(page, PAGE_SIZE, keyword, new BaseObserver<UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>> response) {
                // Follows the same page flow as the parent list, except that a later page with no
                // list leaves the load-more state as it was.
                classSpacePageIndex = page;
                if (mView == null) return;
                if (response.getData() != null && response.getData().getList() != null) {
                    if (page == 1) {
                        mView.showClassSpaceList(response.getData().getList());
                    } else {
                        mView.appendClassSpaceList(response.getData().getList());
                    }
                    mView.setClassSpaceCanLoadMore(!response.getData().isLastPage());
                } else if (page == 1) mView.showClassSpaceList(null);
            }
        });
    }
}
