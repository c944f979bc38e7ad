/*
 * Scans a QR code shown on a badge device and passes its device number to the presenter for
 * binding to the current student. onBindView places a QRScanFragment in fl_content and registers
 * this activity as the fragment's result listener. Camera and tip calls from the presenter go to
 * that fragment, and dialog calls go to one reused StandardDialog. Each scan result either opens
 * the presenter's confirm dialog or restarts scanning, and a successful bind replaces the whole
 * task with the main screen.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.widget.QRScanFragment;
import com.syrorel.educationcloud.widget.QRScanResultListener;

@Route(path = JmsqScanDeviceActivity.path)
public class JmsqScanDeviceActivity extends BaseSupportMvpActivity<JmsqScanDevicePresenter> implements JmsqScanDeviceView, QRScanResultListener {
    public static final String path = "/JmsqScanDevice/JmsqScanDeviceActivity";
    private QRScanFragment qrScanFragment;
    /**
     * Filled from the "item_data" extra. lazyLoad and the presenter's bindJmsqStudent dereference
     * it, so it must be non-null before either runs.
     */
    @Autowired(name = "item_data")
    public JmsqStudentBean jmsqStudentBean;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_scan_school_card_code));
        // The fragment exists only after onBindView runs; showTips, startSpot, stopSpot, onStop
        // and onDestroy all dereference it.
        qrScanFragment = new QRScanFragment();
        qrScanFragment.setQRScanResultListener(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, qrScanFragment);
    }

    @Override
    protected JmsqScanDevicePresenter createPresenter() {
        return new JmsqScanDevicePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // The tip under the camera names the student being bound, taken from the injected bean.
        showTips("当前学生:" + jmsqStudentBean.getStudentName());
    }

    @Override
    protected void onStop() {
        qrScanFragment.stopCp();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrScanFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jmsq_scan_device;
    }

    @Override
    public void showTips(String tip) {
        qrScanFragment.setTip(tip);
    }

    @Override
    public void startSpot() {
        qrScanFragment.startCp();
    }

    @Override
    public void stopSpot() {
        qrScanFragment.stopCp();
    }

    /**
     * Created on the first buildDialog call and reused after that; dialogDismiss does nothing
     * before then.
     */
    private StandardDialog dialog;

    @Override
    public void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void buildDialog(String title, String content, String confirmButton, int confirmColor, View.OnClickListener confirmListener, String cancelButton, int cancelColor, View.OnClickListener cancelListener) {
        // Only the first call creates and sizes the dialog. Later calls overwrite the title and
        // content on the same instance.
        if (dialog == null) {
            dialog = new StandardDialog(this);//提示界面
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black).setContent(content);
        // A null button text skips that button's setter for this call.
        if (confirmButton != null) {
            dialog.setConfirmButton(confirmButton, confirmColor, confirmListener);
        }
        if (cancelButton != null) {
            dialog.setCancelButton(cancelButton, cancelColor, cancelListener);
        }
        dialog.builder().show();
    }

    @Override
    public void bindDeviceSucces() {
        toMain();
    }

    public void toMain() {
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the main screen becomes
        // its root and the binding screens leave the back stack.
        toActivity(getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    /**
     * 扫码提示
     */
    private void vibrate() {
        // A 200 ms vibration on every scan result, whether or not the code holds an IMEI.
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanResult(ScanResult result) {
        vibrate();
        String resultContent = result.getContent();
        // A scan without "IMEI=" shows a hint and turns the camera back on. With it, everything
        // after "IMEI=" becomes the device number.
        if (resultContent.contains("IMEI=")) {
            // Example: for "SN:9;IMEI=86012345", indexOf returns the start of "IMEI=", and adding
            // 5 skips its five characters, leaving "86012345". If "IMEI=" ends the content, an
            // empty string is passed on.
            String imei = resultContent.substring(resultContent.indexOf("IMEI=") + 5);//获取二维码中IMEI后面的数
            mPresenter.setImei(imei);
        } else {
            showPromptMessage("请扫描校牌屏幕上的二维码");
            startSpot();
        }
    }
}
