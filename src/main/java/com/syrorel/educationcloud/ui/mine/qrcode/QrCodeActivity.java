/*
 * Shows two QR codes and setup steps so another device can be linked to this student. The text is
 * filled in when the views are bound. The codes are built later, in lazyLoad, from the shared
 * account state: one from a download address carrying the device IMEI, and one from the school
 * code and student id. The presenter and model make no calls.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.bertsir.zbar.utils.QRUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = QrCodeActivity.path)
public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView {
    public static final String path = "/QrCode/QrCodeActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_qrcode_app)
    ImageView mAppCode;
    @BindView(R.id.iv_qrcode_student)
    ImageView mStudentCode;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.tv_qrcode_student)
    TextView mTvStudentInfo;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_share));
        // The steps text is a header followed by three numbered lines, each starting on a new
        // line.
        StringBuffer sb = new StringBuffer("步骤");
        sb.append("\n1.打开微信或浏览器的扫一扫，扫描第一个二维码下载“智联家校圈”App。")
                .append("\n2.打开“智联家校圈”App，注册账号并登录。")
                .append("\n3.在扫码绑定界面扫描以上2个二维码后，完成绑定。");
        mTips.setText(sb.toString());
        // The name and the student number sit on one line, separated by a run of spaces.
        mTvStudentInfo.setText("姓名：" + AccountHelper.getInstance().getStudentData().getStudent().getStudentName() +
                "      学号：" + AccountHelper.getInstance().getStudentData().getStudent().getStudentNo());
    }

    @Override
    public void lazyLoad() {
        String studentUrl = "http://download.example/app/download?IMEI=" + AccountHelper.getInstance().getStudentData().getImei();
        Bitmap code = QRUtils.getInstance().createQRCode(studentUrl);

        // The second code joins the school code and the student id with a plus sign; for example,
        // school A1 and student 42 give A1+42.
        String studentId = AccountHelper.getInstance().getStudentData().getSchoolCode() +
                "+" +AccountHelper.getInstance().getStudentData().getStudentId();
        Bitmap studentCode = QRUtils.getInstance().createQRCode(studentId);

        // Both bitmaps are built before this block, so only setting them on the views is inside
        // the try.
        try {
            mAppCode.setImageBitmap(code);
            mStudentCode.setImageBitmap(studentCode);
        } catch (Exception e) {

        }
    }

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, QrCodeActivity.this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }
}
