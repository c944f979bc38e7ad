/*
 * Presenter for a school-card screen that shows the answering phone number and manages a list of
 * family phone entries. Each request goes through the model with a BaseObserver, and each callback
 * pushes results to the view only while mView is set. mCommunicationList holds the last list
 * received, possibly reordered. deleteCommunication, editCommunication and toCommunication index
 * into it by the position the view reports, so getCommunicationList must have succeeded first.
 * Returning from the add/edit screen with RESULT_OK fetches the list again.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunicationSetPresenter extends BasePresenter<CommunicationSetModel, CommunicationSetView> {

    /**
     * Request code for launching the add/edit screen. onActivityResult does not check it and
     * reloads on any OK result.
     */
    private static final int COMMUNICATION_SET = 1;

    /**
     * Server list, reordered so an admin entry comes first. View positions index into it, and
     * delete and edit change it in place before it is shown again.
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
     * 获取接听电话号码
     */
    public void getSchoolcardPhone(){
        // On failure the view gets null instead of a bean, so it can show that no number is set.
        mModel.getSchoolcardPhone(new BaseObserver<UnionAppResponse<SchoolCardPhoneBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardPhoneBean> response) {
                if (mView != null) {
                    mView.showSchoolcardPhone(response.getData());
                }
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                if (mView != null) {
                    mView.showSchoolcardPhone(null);
                }
            }
        });
    }

    /**
     * 添加
     */
    public void AddSchoolcardPhone(final String mobile){
        // After a successful add, the view gets a bean built locally from the entered mobile
        // rather than a value fetched again from the server.
        mModel.AddSchoolcardPhone(mobile,new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    SchoolCardPhoneBean schoolCardPhone = new SchoolCardPhoneBean();
                    schoolCardPhone.setMobile(mobile);
                    mView.showSchoolcardPhone(schoolCardPhone);
                    mView.showPromptMessage("添加成功");
                }
            }
        });
    }

    /**
     * 获取亲情电话列表
     */
    public void getCommunicationList() {
        mModel.getCommunicationList(new BaseObserver<UnionAppResponse<List<CommunicationBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<CommunicationBean>> response) {
                if (mView == null) {
                    return;
                }
                mCommunicationList = response.getData();
                // Lists of zero or one entry are shown as they are. Longer lists are reordered
                // only when the first entry is not an admin. Example: admin flags [0, 1, 0] become
                // [1, 0, 0] through sort().
                if (mCommunicationList.size() > 1) {
                    if (mCommunicationList.get(0).getIsAdmin() == 1) {
                        mView.showCommunicationList(mCommunicationList);
                    } else {
                        mCommunicationList = sort(mCommunicationList);
                        mView.showCommunicationList(mCommunicationList);
                    }
                } else {
                    mView.showCommunicationList(mCommunicationList);
                }
            }
        });
    }

    /**
     * Moves the first entry with isAdmin == 1 to the front and keeps the others in their order.
     * The loop breaks after one match, so only one entry moves. The matched entry is removed from
     * the list passed in. With no admin entry, the new list holds the same entries in the same
     * order.
     */
    private List<CommunicationBean> sort(List<CommunicationBean> communicationList){
        List<CommunicationBean> newCommunicationList = new ArrayList<>();
        for (int i = 0; i < communicationList.size(); i++) {
            if (communicationList.get(i).getIsAdmin() == 1) {
                newCommunicationList.add(communicationList.get(i));
                communicationList.remove(i);
                break;
            }
        }
        newCommunicationList.addAll(communicationList);
        return newCommunicationList;
    }

    public void deleteCommunication(final int position) {
        CommunicationBean item = mCommunicationList.get(position);
        mModel.deleteCommunication(item.getTelId(), new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                // Removes by the position captured when the delete started, so the list must not
                // change between the request and this callback.
                mCommunicationList.remove(position);
                mView.showCommunicationList(mCommunicationList);
            }

            @Override
            protected void onError(int code, String message) {
                // The waiting-sync code is handled like success and the entry is dropped locally.
                // The server message is shown in every error case.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    mCommunicationList.remove(position);
                    mView.showCommunicationList(mCommunicationList);
                }
                mView.showPromptMessage(message);
            }
        });
    }

    public void editCommunication(final String name, final int position) {
        // Id, number and emergency flag come from the current entry, so only the name is sent as a
        // new value.
        String telId = mCommunicationList.get(position).getTelId();
        String tel = mCommunicationList.get(position).getTel();
        String emergencyContactFlag = mCommunicationList.get(position).getEmergencyContactFlag();
        mModel.editCommunication(telId, name, tel, emergencyContactFlag, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mCommunicationList.get(position).setTelName(name);
                if (mView != null) {
                    mView.showCommunicationList(mCommunicationList);
                }
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                // A waiting-sync error also applies the new name locally, just as success does.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    mCommunicationList.get(position).setTelName(name);
                    if (mView != null) {
                        mView.showCommunicationList(mCommunicationList);
                    }
                }
            }
        });
    }

    public void toCommunication(int position) {
        Postcard postcard = mView.getPostcard("/CommunicationAdd/CommunicationAddActivity");
        // Position -1 opens the screen empty for adding. Any other position passes that entry as
        // "item_data" for editing.
        if (position != -1) {
            postcard.withSerializable("item_data", mCommunicationList.get(position));
        }
        // Casts mContext to Activity, so this presenter must be built with an Activity context.
        mView.toActivityWithCallback((Activity) mContext, postcard, COMMUNICATION_SET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result reloads the whole list, which also reapplies the admin-first order.
        if (resultCode == Activity.RESULT_OK) {
            getCommunicationList();
        }
    }
}
