/*
 * Runs one combined search for parents and class spaces from a keyword. It passes both result
 * lists, the keyword and the two more-flags to the view. An empty keyword shows a prompt instead
 * of sending a request. The no-data state is turned on only when both lists come back empty.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SearchClassSpaceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class GrowSearchPresenter extends BasePresenter<GrowSearchModel, GrowSearchView> {

    GrowSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public GrowSearchModel bindModel() {
        return new GrowSearchModel();
    }

    public void getSearchResult(String keyword) {
        // Only the exact empty string is blocked, so a keyword made of spaces still goes to the
        // model.
        if ("".equals(keyword)) {
            mView.showPromptMessage("请输入要查找的内容");
            return;
        }
        mModel.getSearchResult(keyword, new BaseObserver<UnionAppResponse<SearchClassSpaceBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SearchClassSpaceBean> baseResponse) {

                // If the view is missing or the data is missing, the callback ends without showing
                // anything.
                if (mView == null || baseResponse.getData() == null) {
                    return;
                }
                if ((baseResponse.getData().getParents().size() == 0) && (baseResponse.getData().getClassSpaces().size() == 0)) {
                    mView.showNoData(true);
                } else {
                    mView.showNoData(false);
                }
                // Both lists are sent to the view even when they are empty, after the no-data
                // state has been set.
                mView.showParentsResult(baseResponse.getData().getParents(), keyword);
                mView.showClassSpaceResult(baseResponse.getData().getClassSpaces(), keyword);
                // The more-flags arrive as ints rather than booleans and are passed on unchanged.
                mView.showMore(baseResponse.getData().getParentHaveMore(), baseResponse.getData().getClassSpacesHaveMore());
            }
        });
    }
}
