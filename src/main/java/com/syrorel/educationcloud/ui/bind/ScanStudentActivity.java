/*
 * Scans a student's sticker QR code and passes the result to ScanStudentPresenter. The code holds
 * either a student code and name joined by '+', or a link on the expected portal host whose last
 * segment is a six-character short code. The title bar offers back, and a manual-input page opened
 * through toActivityWithCallback with the presenter's FINISH value. The presenter answers through
 * buildDialog, startSpot and toWait, and toWait posts a sticky WAIT event and closes. A
 * QRScanFragment in fl_content does the scanning, and the static scanStudentActivity field exposes
 * the live instance to other code while it exists.
 */
package com.syrorel.educationcloud.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.widget.QRScanFragment;
import com.syrorel.educationcloud.widget.QRScanResultListener;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/ScanStudent/ScanStudentActivity")
public class ScanStudentActivity extends BaseSupportMvpActivity<ScanStudentPresenter> implements ScanStudentView, QRScanResultListener {

    /**
     * Read from item_from and forwarded to manual input and setStudentInfo; 0 makes back just
     * close, and any other value restarts at the main screen.
     */
    @Autowired(name = "item_from")
    int from;
    private QRScanFragment qrScanFragment;
    private static final int ACTION_INPUT = 1;  //手动输入
    /**
     * Set to the current instance in onBindView and cleared in its onDestroy, so callers check
     * for null.
     */
    public static ScanStudentActivity scanStudentActivity;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    private StandardDialog dialog;
    public static final String path = "/ScanStudent/ScanStudentActivity";

    @Override
    public int getLayout() {
        return R.layout.activity_scan_student;
    }

    @NonNull
    @Override
    protected ScanStudentPresenter createPresenter() {
        return new ScanStudentPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        scanStudentActivity = this;
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_scan_student_code))
                .addRightText(getString(R.string.txt_manual_input), ACTION_INPUT)
                .setActionListener(actionType -> {
                    if (actionType == 0) {
                        onBackPressedSupport();
                    } else if (actionType == ACTION_INPUT) {
                        // Fast repeated taps are ignored so manual input is not opened twice.
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            Postcard postcard = getPostcard("/BindStudentInfo/BindStudentInfoActivity");
                            // The entry route is forwarded unchanged to the manual-input page.
                            postcard.withInt("item_from", from);
                            toActivityWithCallback(this, postcard, mPresenter.FINISH);
                        }
                    }
                });

        qrScanFragment = new QRScanFragment();
        qrScanFragment.setQRScanResultListener(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, qrScanFragment);
    }

    private void vibrate() {
        // Vibrates for 200 ms on each decoded code, before it is parsed.
        final Vibrator vibrator = (Vibrator) getSystemService(getApplication().VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    protected void onStop() {
        qrScanFragment.stopCp();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        qrScanFragment.onDestroy();
        // Cleared only while it still points here, so a newer instance that has already set it
        // keeps its reference.
        if (scanStudentActivity == this) {
            scanStudentActivity = null;
        }
        super.onDestroy();
    }

    @Override
    public void startSpot() {
        qrScanFragment.startCp();
    }

    @Override
    public void toWait() {
        // Closes any open dialog, then posts the sticky WAIT event before finishing, so a
        // subscriber registering afterwards still gets it.
        if (dialog != null){
            dialog.dismiss();
        }
        EventBus.getDefault().postSticky(new BindStudentEvent("WAIT"));
        finish();
    }

    @Override
    public void buildDialog(String title, String content, String confirmButtonText, @ColorRes int confirmColor,
                            View.OnClickListener confirmButton, String cancelButtonText,
                            @ColorRes int cancelColor, View.OnClickListener cancelButton) {
        // The same lazily created, reused dialog as the device page: 0.32 of the height, and a
        // null button text leaves that button unset.
        if (dialog == null) {
            dialog = new StandardDialog(this);
            dialog.setHeightFloat(0.32f);
        }

        dialog.setTitle(title, R.color.black).setContent(content);
        if (confirmButtonText != null) {
            dialog.setConfirmButton(confirmButtonText, confirmColor, confirmButton);
        }
        if (cancelButtonText != null) {
            dialog.setCancelButton(cancelButtonText, cancelColor, cancelButton);
        }
        dialog.builder().show();
    }

    public void toMain() {
        // NEW_TASK together with CLEAR_TASK leaves the main screen as the task's only activity.
        toActivity(getPostcard("/Main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    @Override
    public void onBackPressedSupport() {
        if (from == 0) {
            finish();
        } else {
            toMain();
        }

    }

    @Override
    public void onScanResult(ScanResult result) {
        vibrate();
        String url = result.getContent();
        // Splits at the first '+', so 'S1024+Ann' gives code 'S1024' and name 'Ann', and any later
        // '+' stays in the name.
        if (url.contains("+")) {
            int imeiIndex = url.indexOf("+");
            String studentCode = url.substring(0, imeiIndex);
            String studentName = url.substring(imeiIndex + 1);
            mPresenter.setStudentInfo(studentCode, studentName, from);
        }
        // short link: the last path segment is a 6-character code
        else if (url.contains("school-portal.example") && url.contains("http")) {
            // The code is whatever follows the last '/', e.g. '.../s/Ab3xY9' gives 'Ab3xY9';
            // having no slash after the first character, or a code of any other length, rejects
            // the scan.
            int lastIndex = url.lastIndexOf("/");
            if (lastIndex > 0) {
                String shortCode = url.substring(lastIndex + 1);
                if (shortCode.length() == 6) {
                    //查询此短链接对应的学生
                    mPresenter.getJmsqStudentInfo(shortCode);
                } else {
                    showPromptMessage("请扫描校牌贴纸上的二维码");
                    startSpot();
                }
            } else {
                showPromptMessage("请扫描校牌贴纸上的二维码");
                startSpot();
            }
        } else {
            // Anything with no '+' that lacks the host or http is rejected the same way: prompt
            // for the sticker code and restart scanning.
            showPromptMessage("请扫描校牌贴纸上的二维码");
            startSpot();
        }
    }
}
