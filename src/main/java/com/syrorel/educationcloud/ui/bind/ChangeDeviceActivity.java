/*
 * Screen for replacing the school-card device linked to the current student. It hosts a QR scan
 * fragment, takes the IMEI part of a scanned code and passes it to ChangeDevicePresenter. The
 * presenter asks for confirmation through this activity's buildDialog. Scanning resumes through
 * startSpot after an invalid code, a cancel or a failed change, and a successful change finishes
 * with RESULT_OK. The route path lets the screen be opened through ARouter.
 */
package com.syrorel.educationcloud.ui.bind;

import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.zxing.ScanCodeFragment;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = ChangeDeviceActivity.path)
public class ChangeDeviceActivity extends BaseSupportMvpActivity<ChangeDevicePresenter> implements ChangeDeviceView, QRCodeView.Delegate {
    public static final String path = "/ChangeDevice/ChangeDeviceActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    /**
     * titleLayout
     */
    TitleLayout titleLayout;

    /**
     * 二维码扫描
     */
    private ScanCodeFragment scanCodeFragment;

    /**
     * Created on the first buildDialog call and reused afterwards; each call replaces the title
     * and content.
     */
    private StandardDialog dialog;

    @Override
    public void onBindView() {
        // The scan fragment gets this activity as its delegate and is loaded as the root fragment
        // in fl_content.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_scan_school_card_code));
        scanCodeFragment = ScanCodeFragment.getInstance(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, scanCodeFragment);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_device;
    }

    @Override
    protected ChangeDevicePresenter createPresenter() {
        return new ChangeDevicePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration as feedback for each scan.
        vibrator.vibrate(200L);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // The text is upper-cased first, so "imei=" also matches, and the IMEI is everything after
        // the first "IMEI=". Example: "abc?imei=x1" becomes "ABC?IMEI=X1" and yields "X1" in upper
        // case.
        String resultUpper = result.toUpperCase();

        if (resultUpper.contains("IMEI=")) {
            String emeiStr = "IMEI=";
            String imei = resultUpper.substring(resultUpper.indexOf(emeiStr) + emeiStr.length());
            mPresenter.setImei(imei);
        } else {
            // A code without the marker is rejected and scanning restarts so another code can be
            // read.
            showPromptMessage("无效的二维码");
            startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Brightness changes are forwarded so the fragment can update its own controls.
        scanCodeFragment.isChange(isDark);
    }

    @Override
    public void lazyLoad() {
        // Shows the current student's name and the IMEI currently bound, both read from
        // AccountHelper's student data.
        showTips("当前学生:" +AccountHelper.getInstance().getStudentData().getStudent().getStudentName() +
                "\n已绑定智慧校牌:" + AccountHelper.getInstance().getStudentData().getImei());
    }

    @Override
    protected void onStop() {
        // The flashlight is turned off before the fragment is stopped.
        scanCodeFragment.closeFlashlight();
        scanCodeFragment.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scanCodeFragment.onDestroy();
        super.onDestroy();
    }

    public void showTips(String message) {
        scanCodeFragment.setTip(message);
    }

    @Override
    public void startSpot() {
        scanCodeFragment.startSpot();
    }

    @Override
    public void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 构建dialog
     */
    @Override
    public void buildDialog(String title, String content, String confirmPositive, int textColor, View.OnClickListener
            confirmListener, String confirmNegative, int negativeColor, View.OnClickListener confirmListener2) {
        // The height ratio is set once, when the dialog is first created.
        if (dialog == null) {
            dialog = new StandardDialog(this);
            dialog.setHeightFloat(0.32f);
        }
        dialog.setTitle(title, R.color.black).setContent(content);
        // A null button text skips that button.
        if (confirmPositive != null) {
            dialog.setConfirmButton(confirmPositive, textColor, confirmListener);
        }
        if (confirmNegative != null) {
            dialog.setCancelButton(confirmNegative, negativeColor, confirmListener2);
        }
        dialog.builder().show();
    }

    @Override
    public void bindDeviceSucces() {
        // Called by the presenter once the change and the menu reload succeed.
        setResultFinish(Activity.RESULT_OK);
    }
}
