/*
 * Presenter for the member list screen. It passes an admin transfer to FamilyMemberListModel, and
 * on success calls transferAdminSuccess on the attached view.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class FamilyMemberListPresenter extends BasePresenter<FamilyMemberListModel, FamilyMemberListView> {

    FamilyMemberListPresenter(Context context) {
        super(context);
    }

    @Override
    public FamilyMemberListModel bindModel() {
        return new FamilyMemberListModel();
    }

    /**
     * 管理员转让
     *
     * @param nowAdminCode 当前管理员id
     * @param newAdminCode 新的管理员id
     */
    public void changeAdmin(String nowAdminCode, String newAdminCode) {
        // The view is null-checked, so a response with no attached view does nothing.
        mModel.changeAdmin(nowAdminCode, newAdminCode, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    mView.transferAdminSuccess();
                }
            }
        });
    }
}
