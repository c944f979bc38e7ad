/*
 * Confirms and applies a device change. setImei stores the scanned IMEI and shows a confirmation
 * dialog. Confirming sends the change for the current student, copies the returned device fields
 * into AccountHelper's student data, then reloads the menus and finishes the screen. Cancelling,
 * an empty reply or an error restarts scanning instead.
 */
package com.syrorel.educationcloud.ui.bind;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class ChangeDevicePresenter extends BasePresenter<ChangeDeviceModel, ChangeDeviceView> {

    /**
     * The IMEI from the last scan; it is read when the confirm button is pressed.
     */
    private String imei;

    ChangeDevicePresenter(Context context) {
        super(context);
    }

    @Override
    public ChangeDeviceModel bindModel() {
        return new ChangeDeviceModel();
    }

    public void setImei(String imei) {
        this.imei = imei;
        showImeiDialog();
    }

    /**
     * 校牌号确认
     */
    private void showImeiDialog() {
        mView.buildDialog("请确认设备信息", "设备名称:智慧校牌\n" + "IMEI:" + imei, "更换", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started before the dialog is dismissed.
                changeDevice();
                mView.dialogDismiss();
            }
        }, "取消", -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling dismisses the dialog and restarts scanning for another code.
                mView.dialogDismiss();
                mView.startSpot();
            }
        });
    }

    /**
     * 调用接口
     */
    private void changeDevice() {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        mModel.changeDevice(studentCode, imei, new BaseObserver<UnionAppResponse<StudentBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentBean> response) {
                StudentBean data = response.getData();
                final AccountHelper instance = AccountHelper.getInstance();
                // Both the student data and its nested student get the new IMEI and device number;
                // only the nested student also gets the device id.
                if (data != null) {
                    instance.getStudentData().setImei(data.getImei());
                    instance.getStudentData().setDeviceNo(data.getDeviceNo());

                    instance.getStudentData().getStudent().setDeviceId(data.getDeviceId());
                    instance.getStudentData().getStudent().setDeviceNo(data.getDeviceNo());
                    instance.getStudentData().getStudent().setImei(data.getImei());
                    //更换成功,重新获取APP菜单信息
                    getMenus(AccountHelper.getInstance().getStudentData().getStudentCode());
                } else {
                    // A null reply counts as a failed change and scanning restarts.
                    mView.showPromptMessage("更换失败,数据返回为空");
                    mView.startSpot();
                }
            }

            @Override
            protected void onError(int code, String errorMessage) {
                // After the default error handling, scanning restarts if the view is still
                // attached.
                super.onError(code, errorMessage);
                if (mView != null) {
                    mView.startSpot();
                }
            }
        });
    }

    /**
     * 获取用户菜单列表
     */
    private void getMenus(String studentCode) {
        mModel.getMenus(studentCode, new BaseObserver<UnionAppResponse<List<MenuBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<MenuBean>> response) {
                // The success prompt and finishing happen only when menus come back non-null.
                // Otherwise the device change is already stored but the screen stays open.
                if (response.getData() != null && mView != null) {
                    AccountHelper.getInstance().getStudentData().setAppMenuList(response.getData());
                    mView.showPromptMessage("更换成功");
                    //结束页面
                    mView.bindDeviceSucces();
                }
            }
        });
    }

}
