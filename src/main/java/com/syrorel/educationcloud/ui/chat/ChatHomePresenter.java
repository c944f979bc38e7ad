/*
 * Connects the chat home view to ChatHomeModel. getNameList adds the bound students' codes to the
 * requested names and forwards the resulting map, or null on error, to the view.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.Map;

/**
 * 聊天Presenter
 */
public class ChatHomePresenter extends BasePresenter<ChatHomeModel, ChatHomeView> {

    ChatHomePresenter(Context context) {
        super(context);
    }

    /**
     * Nothing is handled here for activity results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public ChatHomeModel bindModel() {
        return new ChatHomeModel();
    }

    /**
     * name is the comma-joined list built by the activity's toName, and isLoading is passed to
     * BaseObserver.
     */
    public void getNameList(String name, boolean isLoading) {
        String parentCodes = "";
        // Joins the student code of every bound entry with commas. Example: codes S1 and S2 give
        // "S1,S2". An empty binding list gives an empty string.
        for (int i = 0; i < AccountHelper.getInstance().getBindsData().size(); i++) {
            parentCodes += AccountHelper.getInstance().getBindsData().get(i).getStudentCode() + ",";
        }
        // The trailing comma is cut only when the string is non-empty, so an empty binding list
        // sends "" instead of failing on substring.
        mModel.getNameList(name, parentCodes.isEmpty() ? parentCodes : parentCodes.substring(0, parentCodes.length() - 1), new BaseObserver<UnionAppResponse<Map<String, String>>>(mContext, isLoading) {
            @Override
            public void onSuccess(UnionAppResponse<Map<String, String>> schoolCardBean) {
                Map<String, String> map = schoolCardBean.getData();
                // A successful response with no data map leaves the view unchanged, while an error
                // sends null.
                if (map != null && mView != null)
                    mView.showName(map);
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                if (mView != null)
                    mView.showName(null);

            }
        });
    }
}
