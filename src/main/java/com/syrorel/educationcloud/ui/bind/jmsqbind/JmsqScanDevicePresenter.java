/*
 * Drives the confirm-and-bind step after a scan. setImei stores the scanned number and asks the
 * view for a confirm dialog. Confirming sends the bind request with student details read from the
 * hosting JmsqScanDeviceActivity, and cancelling restarts the camera. On success, device fields
 * from the first returned binding are copied into the cached account data, the school service is
 * rebuilt from the returned school URL, and the view moves to the main screen. On an empty reply
 * or an error, scanning resumes.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CheckUtil;

import java.util.List;

public class JmsqScanDevicePresenter extends BasePresenter<JmsqScanDeviceModel, JmsqScanDeviceView> {
    /**
     * Holds the last scanned IMEI. Each scan overwrites it, and bindJmsqStudent sends whatever
     * value is current.
     */
    private String imei;

    JmsqScanDevicePresenter(Context cxt) {
        super(cxt);
    }

    @Override
    public JmsqScanDeviceModel bindModel() {
        return new JmsqScanDeviceModel();
    }

    public void setImei(String imei) {
        this.imei = imei;
        showImeiDialog();
    }

    private void showImeiDialog() {
        // The dialog text shows the fixed device name plus the scanned IMEI. Binding runs only
        // when the user confirms.
        mView.buildDialog("请确认设备信息", "设备名称:智慧校牌\n" + "IMEI:" + imei,
                "绑定", R.color.colorPrimary, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindJmsqStudent();//开始绑定接口
                        // Stopping the camera while the request is pending keeps new scans from
                        // opening another confirm dialog.
                        mView.stopSpot();
                        mView.dialogDismiss();
                    }
                }, "取消", -1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mView.dialogDismiss();
                        // Cancelling discards nothing; the next scan replaces imei through
                        // setImei.
                        mView.startSpot();
                    }
                });
    }

    public void bindJmsqStudent() {
        // Casts mContext to JmsqScanDeviceActivity, so this presenter works only when that
        // activity created it. The activity's jmsqStudentBean must be non-null.
        String studentId = ((JmsqScanDeviceActivity) mContext).jmsqStudentBean.getStudentCode();
        String studentName = ((JmsqScanDeviceActivity) mContext).jmsqStudentBean.getStudentName();
        String identity = ((JmsqScanDeviceActivity) mContext).jmsqStudentBean.getIdentity();
        mModel.bindJmsqStudent(identity, studentId, studentName, imei,
                new BaseObserver<UnionAppResponse<List<BindsBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<List<BindsBean>> bindResponse) {
                        // The reply arrives asynchronously and the view may already be gone, so
                        // the callback returns before touching it.
                        if (mView == null) {
                            return;
                        }
                        List<BindsBean> bindsData = bindResponse.getData();
                        AccountHelper accountHelper = AccountHelper.getInstance();
                        // Each check guards a later dereference in order: the list, its first
                        // element and that element's student. Any failure reports the error and
                        // reopens the camera.
                        if (bindsData == null || bindsData.isEmpty() || bindsData.get(0) == null || bindsData.get(0).getStudent() == null) {
                            mView.showPromptMessage("绑定失败,数据返回为空");
                            mView.startSpot();
                            return;
                        }
                        //缓存用户信息
                        StudentBean studentBean = bindsData.get(0).getStudent();
                        // When nothing is cached yet, the whole list and its first entry are
                        // stored. When student data already exists, that entry is kept and only
                        // the device fields below are overwritten.
                        if (CheckUtil.isEmpty(accountHelper.getStudentData())) {//绑定信息为空设置绑定信息
                            accountHelper.setBindsData(bindsData);//存储绑定信息
                            accountHelper.setStudentData(bindsData.get(0));//存储绑定信息(包含学生和设备)
                        }
                        accountHelper.getStudentData().setImei(studentBean.getImei());
                        accountHelper.getStudentData().setDeviceNo(studentBean.getDeviceNo());
                        accountHelper.getStudentData().getStudent().setDeviceId(studentBean.getDeviceId());
                        accountHelper.getStudentData().getStudent().setDeviceNo(studentBean.getDeviceNo());
                        accountHelper.getStudentData().getStudent().setImei(studentBean.getImei());
                        // Rebuilds the school-specific service from the returned URL, so later
                        // school requests use that host.
                        ApiCreator.getInstance().buildSchoolService(studentBean.getSchoolUrl());
                        mView.showPromptMessage("绑定成功");
                        mView.bindDeviceSucces();//绑定成功后跳转主界面
                    }

                    @Override
                    protected void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                        if (mView == null) {
                            return;
                        }
                        // After the base error handling, the camera restarts so the user can scan
                        // again.
                        mView.startSpot();
                    }
                });
    }
}
