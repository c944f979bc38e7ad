/*
 * Scans the QR code shown on a school card's screen, cuts the IMEI out of it and passes it to
 * ScanDevicePresenter. The presenter confirms with a dialog, binds the device, loads menus and
 * then calls back bindDeviceSucces. The autowired from value (0, 1 or 2) decides the title bar
 * actions, where back goes, and where a skip or a successful bind leads, and isBuy chooses between
 * leaving and opening face input. A QRScanFragment loaded into fl_content does the scanning and
 * reports through onScanResult. showTips, startSpot and the lifecycle hooks forward to that
 * fragment, so it must exist before any of them run.
 */
package com.syrorel.educationcloud.ui.bind;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.LinearLayout;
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
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.widget.QRScanFragment;
import com.syrorel.educationcloud.widget.QRScanResultListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 扫描设备activity
 */
@Route(path = "/ScanDevice/ScanDeviceActivity")
public class ScanDeviceActivity extends BaseSupportMvpActivity<ScanDevicePresenter> implements ScanDeviceView, QRScanResultListener {
    /**
     * Read from the item_from extra: 0, 1 and 2 each get their own title bar, back and success
     * handling, while any other value gets no title actions, and back and a successful bind then
     * do nothing.
     */
    @Autowired(name = "item_from")
    int from;
    /**
     * Read from the isBuy extra: 1 sends skip and a successful bind to face input, 0 leaves the
     * page, and any other value makes both do nothing.
     */
    @Autowired(name = "isBuy")
    int isBuySchFaceDevice;//是否购买了人脸考勤机
    private static final int ACTION_SKIP = 1;  //跳过
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    TitleLayout titleLayout;
    private QRScanFragment qrScanFragment;
    /**
     * Created by the first buildDialog and reused afterwards, so dialogDismiss does nothing until
     * a dialog has been built.
     */
    private StandardDialog dialog;
    @BindView(R.id.ll_left)
    LinearLayout mLeft;
    public static final String path = "/ScanDevice/ScanDeviceActivity";


    @Override
    public int getLayout() {
        return R.layout.activity_scan_device;
    }

    @Override
    public void onBindView() {

        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_scan_school_card_code));
        // from 0 shows the back arrow, action 0 goes back, and no skip entry is added.
        if (from == 0) {
            mLeft.setVisibility(View.VISIBLE);
            titleLayout.setActionListener(actionType -> {
                if (actionType == 0) {
                    onBackPressedSupport();
                }
            });
        } else if (from == 1) {
            // from 1 hides the left area and offers only skip; the system back key still reaches
            // onBackPressedSupport, which restarts at the main screen.
            mLeft.setVisibility(View.GONE);
            titleLayout.addRightText(getString(R.string.txt_bind_skip), ACTION_SKIP)
                    .setActionListener(actionType -> {
                        if (actionType == ACTION_SKIP) {
                            // Fast repeated taps are ignored so the next page is not opened twice.
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                if (isBuySchFaceDevice == 0) {
                                    onBackPressedSupport();
                                } else if (isBuySchFaceDevice == 1) {
                                    Postcard postcard = getPostcard("/FaceInput/FaceInputActivity");
                                    postcard.withInt("item_from", from);
                                    toActivity(postcard, false);
                                    // Finishing after navigating removes this page from the back
                                    // stack, so leaving face input does not return to the scanner.
                                    finish();
                                }
                            }

                        }
                    });
        } else if (from == 2) {
            // from 2 combines both: the back arrow plus skip, with the same isBuy choice as from
            // 1.
            mLeft.setVisibility(View.VISIBLE);
            titleLayout.addRightText(getString(R.string.txt_bind_skip), ACTION_SKIP)
                    .setActionListener(actionType -> {
                        if (actionType == ACTION_SKIP) {
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                if (isBuySchFaceDevice == 0) {
                                    onBackPressedSupport();
                                } else if (isBuySchFaceDevice == 1) {
                                    Postcard postcard = getPostcard("/FaceInput/FaceInputActivity");
                                    postcard.withInt("item_from", from);
                                    toActivity(postcard, false);
                                    finish();
                                }
                            }

                        } else if (actionType == 0) {
                            onBackPressedSupport();
                        }
                    });
        }

        qrScanFragment = new QRScanFragment();
        // The listener is set before the fragment is attached, so its first result reaches
        // onScanResult.
        qrScanFragment.setQRScanResultListener(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, qrScanFragment);


    }


    @NonNull
    @Override
    protected ScanDevicePresenter createPresenter() {
        return new ScanDevicePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // Shows the selected student's name through the scanner tip, which requires AccountHelper
        // to already hold student data with a nested student.
        showTips("当前学生:" + AccountHelper.getInstance().getStudentData().getStudent().getStudentName());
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
    public void showTips(String tips) {
        qrScanFragment.setTip(tips);
    }

    @Override
    public void startSpot() {
        qrScanFragment.startCp();
    }

    @Override
    public void dialogDismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void buildDialog(String title, String content, String confirmButtonText, @ColorRes int confirmColor,
                            View.OnClickListener confirmButton, String cancelButtonText,
                            @ColorRes int cancelColor, View.OnClickListener cancelButton) {

        // Built once at 0.32 of the height and then reused; a null button text leaves that button
        // unset.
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

    @Override
    public void bindDeviceSucces() {

        // from 0 closes and posts a sticky RefreshPage event, so a subscriber registering later
        // still gets it; from 1 and 2 take the same isBuy branch as skip.
        if (from == 0) {
            finish();
            EventBus.getDefault().postSticky(new BindStudentEvent("RefreshPage"));
        } else if (from == 1
                || from == 2) {
            if (isBuySchFaceDevice == 0) {
                onBackPressedSupport();
            } else if (isBuySchFaceDevice == 1) {
                Postcard postcard = getPostcard("/FaceInput/FaceInputActivity");
                postcard.withInt("item_from", from);
                toActivity(postcard, false);
                finish();
            }
        }
    }

    public void toMain() {
        // NEW_TASK together with CLEAR_TASK empties the back stack, leaving the main screen as the
        // task's only activity.
        toActivity(getPostcard("/Main/MainActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
    }

    @Override
    public void onBackPressedSupport() {
        // Back depends on the route: 0 just closes, 1 restarts at the main screen, and 2 closes
        // and posts the same sticky event as a from 0 bind.
        if (from == 0) {
            finish();
        } else if (from == 1) {
            toMain();
        } else if (from == 2) {
            finish();
            // 强制刷新页面为重新绑定
            EventBus.getDefault().postSticky(new BindStudentEvent("RefreshPage"));
        }
    }

    private void vibrate() {
        final Vibrator vibrator = (Vibrator) getSystemService(getApplication().VIBRATOR_SERVICE);
        // Vibrates for 200 ms to acknowledge each decoded code, before it is parsed.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanResult(ScanResult result) {
        vibrate();
        String codeString = result.getContent();
        // Everything after the first IMEI= counts as the IMEI, so 'DEV;IMEI=861234' yields
        // '861234'; without the marker the user is prompted and scanning restarts.
        if (codeString.contains("IMEI=")) {
            int imeiIndex = codeString.indexOf("IMEI=");
            String imei = codeString.substring(imeiIndex + 5);
            mPresenter.setImei(imei);
        } else {
            showPromptMessage("请扫描校牌屏幕上的二维码");
            startSpot();
        }
    }
}
