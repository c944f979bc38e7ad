/*
 * Connects the identity view to its model: each public method starts a model call and, on success,
 * passes the result to the view if one is still attached. Only the success path is handled here;
 * other outcomes are left to BaseObserver.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.CurrentIdentityBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class changeIdentityPresenter extends BasePresenter<changeIdentityModel, changeIdentityView> {
    changeIdentityPresenter(Context context) {
        super(context);
    }


    @Override
    public changeIdentityModel bindModel() {
        return new changeIdentityModel();
    }

    public void getCurrentIdentity() {
        mModel.getCurrentIdentity(new BaseObserver<UnionAppResponse<CurrentIdentityBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<CurrentIdentityBean> currentIdentityBean) {
                // The update is skipped when the view is gone or the response has no data, so a
                // detached screen or an empty reply changes nothing.
                if (null != mView&&(null!=currentIdentityBean.getData()))
                    mView.setCurrent(currentIdentityBean.getData().getParentIdentity());
            }
        });
    }

    public void changeIdentity(String current) {
        mModel.changeIdentity(current, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> stringUnionAppResponse) {
                if (null != mView)
                    mView.showSuccess();
            }
        });
    }


}
