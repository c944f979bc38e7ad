/*
 * Connects the review screen to the model. It loads the list and hands it to the view, and after
 * each decision or deletion it reloads the list so the screen shows the server's state. mModel,
 * mView and mContext come from the base class.
 */
package com.syrorel.educationcloud.ui.mine.identity;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.IdentityReviewBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class IdentityReviewPresenter extends BasePresenter<IdentityReviewModel, IdentityReviewView> {

    /**
     * Audit values sent to the server; the review adapter reads the same "1" and "2" codes back as
     * approved and refused.
     */
    private static final String AUDIT_PASS = "1";
    private static final String AUDIT_REFUSE = "2";

    IdentityReviewPresenter(Context context) {
        super(context);
    }

    @Override
    public IdentityReviewModel bindModel() {
        return new IdentityReviewModel();
    }

    /**
     * 获取待审核列表
     */
    public void getIdentityReviewList() {
        mModel.getIdentityReviewList(new BaseObserver<UnionAppResponse<List<IdentityReviewBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<IdentityReviewBean>> response) {
                // Skips delivery if the view has detached before the response arrives.
                if (mView != null) {
                    mView.showIdentityReviewList(response.getData());
                }
            }
        });
    }

    /**
     * 审核拒绝
     *
     * @param parentCode
     */
    public void identityRefuse(String parentCode) {
        mModel.auditIdentity(parentCode, AUDIT_REFUSE, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                getIdentityReviewList();
            }

            @Override
            protected void onError(int code, String msg) {
                getIdentityReviewList();
            }
        });
    }

    /**
     * 审核同意
     *
     * @param parentCode
     */
    public void identityPass(String parentCode) {
        mModel.auditIdentity(parentCode, AUDIT_PASS, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                getIdentityReviewList();
            }
        });
    }

    /**
     * Deletes a request and reloads the list on success.
     */
    public void identityDel(String parentCode) {
        mModel.delIdentity(parentCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                getIdentityReviewList();
            }
        });
    }
}
