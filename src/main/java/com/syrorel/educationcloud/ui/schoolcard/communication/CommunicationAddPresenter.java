/*
 * Checks a contact's name and phone, then saves a new contact, edits an existing one or deletes
 * one through the model. Each of these network calls finishes the view with RESULT_OK on success
 * or on the waiting-sync error code. The presenter also reads the result of the system contact
 * picker: onActivityResult gets the picked contact's ID, and getPhoneNumber loads every phone
 * number stored for that ID and passes the list to the view. The picker result is read only when
 * it arrives with REQUEST_CONTACT.
 */
package com.syrorel.educationcloud.ui.schoolcard.communication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.RegexUtils;

import com.syrorel.educationcloud.bean.CommunicationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunicationAddPresenter extends BasePresenter<CommunicationAddModel, CommunicationAddView> {
    /**
     * Request code that a picker result must carry for onActivityResult to read it.
     */
    public final int REQUEST_CONTACT = 0x01;

    CommunicationAddPresenter(Context context) {
        super(context);
    }

    @Override
    public CommunicationAddModel bindModel() {
        return new CommunicationAddModel();
    }

    /**
     * A null communication saves a new contact, and otherwise the existing one is edited by its
     * telId. Nothing is sent when checkInput rejects the input, because the prompt has already
     * been shown.
     */
    public void saveCommunication(CommunicationBean communication, String name, String phone, String emergencyContactFlag) {
        if (!checkInput(name, phone)) {
            return;
        }
        if (communication == null) {
            mModel.saveCommunication(name, phone, emergencyContactFlag, new BaseObserver<UnionAppResponse<String>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<String> response) {
                    mView.setResultFinish(Activity.RESULT_OK);
                }

                @Override
                protected void onError(int code, String errorMes) {
                    super.onError(code, errorMes);
                    // The waiting-sync code counts as success here: the base error handling still
                    // runs first, then the screen finishes with RESULT_OK.
                    if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                        mView.setResultFinish(Activity.RESULT_OK);
                    }
                }
            });
            //校牌管理：校牌管理-保存联系人
        } else {
            // Same handling as the add branch, but the request names the existing contact by
            // telId.
            mModel.editCommunication(communication.getTelId(), name, phone, emergencyContactFlag, new BaseObserver<UnionAppResponse<String>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<String> response) {
                    mView.setResultFinish(Activity.RESULT_OK);
                }

                @Override
                protected void onError(int code, String errorMes) {
                    super.onError(code, errorMes);
                    if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                        mView.setResultFinish(Activity.RESULT_OK);
                    }
                }
            });
            //校牌管理：校牌管理-编辑保存联系人
        }
    }

    /**
     * 检查输入
     */
    private boolean checkInput(String name, String phone) {
        // Checks run in order and stop at the first failure, so only one prompt is ever shown.
        // name must be non-null because trim is called on it before any null test, unlike phone.
        if ("".equals(name.trim())) {
            mView.showPromptMessage("请输入要添加的联系人名字");
            return false;
        } else if (RegexUtils.isEmoji(name.trim())) {
            mView.showPromptMessage("您输入的姓名包含非法字符");
            return false;
        } else if (phone == null || "".equals(phone.trim())) {
            mView.showPromptMessage("请输入要添加的联系人电话");
            return false;
        } else if (!RegexUtils.isMobileNO2(phone)) {
            mView.showPromptMessage("电话号码格式不正确");
            return false;
        }
        return true;
    }

    public void deleteCommunication(String telId) {
        // Delete uses the same outcome rule as saving: success or the waiting-sync code finishes
        // the screen with RESULT_OK.
        mModel.deleteCommunication(telId, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.setResultFinish(Activity.RESULT_OK);
            }

            @Override
            protected void onError(int code, String errorMes) {
                super.onError(code, errorMes);
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    mView.setResultFinish(Activity.RESULT_OK);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CONTACT) {
            // A cancelled picker delivers no Intent, so there is nothing to read.
            if (data == null) {
                return;
            }
            // 得到联系人的信息
            Uri contactData = data.getData();
            // _ID is second in this projection, which is why the ID is read from column index 1
            // below.
            String[] PROJECTION = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID};

            Cursor cursor = mContext.getContentResolver().query(contactData, PROJECTION, null, null, null);
            if (cursor == null) {
                return;
            }
            // The finally block closes the cursor on every path, including the early return for an
            // empty result.
            try {
                if (cursor.getCount() == 0) {
                    return;
                }
                // Only the first row is read.
                cursor.moveToFirst();
                // 获取联系人的ID
                String contactId = cursor.getString(1);
                getPhoneNumber(contactId);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * 通过contact_id获得电话号码
     */
    private void getPhoneNumber(String contact_id) {
        // Selects every phone row whose contact ID matches, with the ID bound as a selection
        // argument.
        Cursor phoneCursor = mContext.getContentResolver()
                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        new String[]{contact_id},
                        null);
        if (phoneCursor == null) {
            return;
        }
        try {
            if (phoneCursor.getCount() != 0) {
                List<String> phones = new ArrayList<>();
                // Spaces are removed from each number, so a stored "138 0000 0000" becomes
                // "13800000000". All numbers are sent to the view together once the loop ends.
                while (phoneCursor.moveToNext()) {
                    // 获取联系人的电话号码
                    String phoneNumber = phoneCursor.getString(
                            phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)).replace(" ", "");
                    phones.add(phoneNumber);
                }
                // mView is null-checked here, unlike in the network callbacks.
                if (mView != null) {
                    mView.setNumber(phones);
                }
            } else {
                if (mView != null) {
                    mView.showPromptMessage("当前联系人未设置号码");
                }
            }
        } finally {
            phoneCursor.close();
        }
    }
}
