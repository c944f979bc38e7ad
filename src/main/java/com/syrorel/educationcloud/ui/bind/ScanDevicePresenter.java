/*
 * Drives the bind after a scan: setImei stores the IMEI and asks the view for a confirm dialog,
 * and confirming binds it to the current student's code. On success the account's device fields
 * are updated and the menu list is fetched. The view hears of success only after menus arrive and
 * are stored, so bindDeviceSucces always follows a saved menu list. Cancelling, a null bind
 * payload and a bind error all return control to the scanner via startSpot.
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

public class ScanDevicePresenter extends BasePresenter<ScanDeviceModel, ScanDeviceView> {

    /**
     * Holds the last IMEI passed to setImei; it is read when the dialog text is built and again
     * when Bind is tapped.
     */
    private String imei;

    ScanDevicePresenter(Context context) {
        super(context);
    }


    @Override
    public ScanDeviceModel bindModel() {
        return new ScanDeviceModel();
    }

    public void setImei(String imei) {
        this.imei = imei;
        showImeiDialog();
    }

    private void showImeiDialog() {
        mView.buildDialog("请确认设备信息", "设备名称:智慧校牌" + "\nIMEI:" + imei, "绑定", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bind request starts before the dialog is dismissed, and the dismiss does not
                // wait for the request to finish.
                bindDevice();
                mView.dialogDismiss();
            }
        }, "取消", -1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and calls startSpot so scanning resumes.
                mView.dialogDismiss();
                mView.startSpot();
            }
        });
    }

    private void bindDevice() {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // On success, the returned IMEI and device number are copied onto both the student data
        // and its nested student, and menus are reloaded. A null payload prompts and restarts
        // scanning.
        mModel.bindDevice(studentCode, imei, new BaseObserver<UnionAppResponse<StudentBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentBean> o) {
                StudentBean studentBean = o.getData();
                AccountHelper accountHelper = AccountHelper.getInstance();
                if (studentBean != null) {
                    accountHelper.getStudentData().setImei(studentBean.getImei());
                    accountHelper.getStudentData().setDeviceNo(studentBean.getDeviceNo());
                    accountHelper.getStudentData().getStudent().setDeviceId(studentBean.getDeviceId());
                    accountHelper.getStudentData().getStudent().setDeviceNo(studentBean.getDeviceNo());
                    accountHelper.getStudentData().getStudent().setImei(studentBean.getImei());
                    getMenus(AccountHelper.getInstance().getStudentData().getStudentCode());
                } else {
                    mView.showPromptMessage("绑定失败,数据返回为空");
                    mView.startSpot();
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                // The base observer handles the error first; the view may already be detached,
                // hence the null check before restarting scanning.
                super.onError(code, errorMsg);
                if (mView != null) {
                    mView.startSpot();
                }
            }
        });
    }

    // 获取菜单
    public void getMenus(String studentCode) {
        mModel.getMenus(studentCode, new BaseObserver<UnionAppResponse<List<MenuBean>>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<List<MenuBean>> o) {
                // A null menu list ends here with no prompt and no scan restart, and request
                // errors are left to BaseObserver's default handling.
                if (o.getData() != null) {
                    AccountHelper.getInstance().getStudentData().setAppMenuList(o.getData());
                    if (mView != null) {
                        mView.showPromptMessage("绑定成功");
                        mView.bindDeviceSucces();
                    }
                }
            }
        });
    }


}
