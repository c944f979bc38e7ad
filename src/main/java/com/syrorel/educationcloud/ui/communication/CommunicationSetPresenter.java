/*
 * Loads the contact list through the model, caches it in mCommunicationList and hands it to the
 * view for display. Deleting and opening the add/edit page both look entries up by position in
 * that cache, so a load must have succeeded before either is called with a real position. When the
 * add/edit page comes back with RESULT_OK, the list is fetched and redrawn again. mModel, mView
 * and mContext come from BasePresenter.
 */
package com.syrorel.educationcloud.ui.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.List;

public class CommunicationSetPresenter extends BasePresenter<CommunicationSetModel, CommunicationSetView> {
    /**
     * Request code used when opening the add/edit page. onActivityResult never checks it, so any
     * RESULT_OK result triggers a reload.
     */
    private static final int COMMUNICATION_SET = 1;

    /**
     * Stays null until the first successful load. The positions passed to deleteCommunication and
     * toCommunication index into this list, which is the same list last given to the view.
     */
    private List<CommunicationBean> mCommunicationList;

    CommunicationSetPresenter(Context context) {
        super(context);
    }

    @Override
    public CommunicationSetModel bindModel() {
        return new CommunicationSetModel();
    }

    /**
     * 获取通讯的列表
     */
    public void getCommunicationList() {
        mModel.getCommunicationList(new BaseObserver<UnionAppResponse<List<CommunicationBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<CommunicationBean>> unionAppResponse) {
                mCommunicationList = unionAppResponse.getData();
                mView.showCommunicationList(mCommunicationList);
            }
        });
    }

    /**
     * 删除接口
     */
    public void deleteCommunication(final int position) {
        // The bean is captured before the request so the callbacks call remove(Object) rather than
        // remove(int). If positions shift before the reply arrives, a different row is not
        // removed.
        final CommunicationBean bean = mCommunicationList.get(position);
        mModel.deleteCommunication(bean.getTelId(), new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                // Removes the entry captured at call time and then redraws the whole list.
                mCommunicationList.remove(bean);
                mView.showCommunicationList(mCommunicationList);
            }

            @Override
            protected void onError(int code, String msg) {
                // A HTTP_CODE_WAITING_SYNC error is treated as a completed delete on the client:
                // the entry is dropped and the list redrawn. The server message is then shown, as
                // it is for every other error.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    mCommunicationList.remove(bean);
                    mView.showCommunicationList(mCommunicationList);
                }
                mView.showPromptMessage(msg);
            }
        });
    }

    /**
     * 去到添加页面
     */
    public void toCommunication(int position) {
        Postcard postcard = mView.getPostcard("/CommunicationAdd/CommunicationAddActivity");
        // -1 opens an empty add page. Any other position edits the entry by passing its bean as
        // the "item_data" extra.
        if (position != -1) {
            CommunicationBean bean = mCommunicationList.get(position);
            postcard.withSerializable("item_data", bean);
        }
        // Casts mContext to Activity, so the presenter must have been built with an Activity as
        // its context.
        mView.toActivityWithCallback((Activity) mContext, postcard, COMMUNICATION_SET);
    }

    /**
     * onActivityResult的回调方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reloads; a cancelled add/edit page leaves the cached list as it is.
        if (resultCode == Activity.RESULT_OK) {
            getCommunicationList();
        }
    }
}
