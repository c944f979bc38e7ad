/*
 * Presenter that requests a red count from GrowModel and hands it to the view's showRedCount.
 */
package com.syrorel.educationcloud.ui.grow;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class GrowPresenter extends BasePresenter<GrowModel, GrowView> {
    GrowPresenter(Context context) {
        super(context);
    }

    @Override
    public GrowModel bindModel() {
        return new GrowModel();
    }

    public void getRedCount() {
        // false is passed to BaseObserver along with the context. A response with null data is
        // ignored, as is one that arrives after the view has detached.
        mModel.getRedCount(new BaseObserver<UnionAppResponse<Integer>>(mContext,false) {
            @Override
            public void onSuccess(UnionAppResponse<Integer> unionAppResponse) {
                if (mView != null && unionAppResponse.getData()!=null) {
                    mView.showRedCount(unionAppResponse.getData());
                }
            }
        });
    }
}
