/*
 * Shows a share page with two QR codes and binding instructions for the logged-in student.
 * onBindView fills the title bar, a three-step tip text and a line with the student's name and
 * number. lazyLoad encodes the two QR images. The presenter and model it creates hold no data, so
 * all content is read from the student data in AccountHelper.
 */
package com.syrorel.educationcloud.ui.qrcode;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bertsir.zbar.utils.QRUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * 二维码页面
 */
@Route(path = QrCodeActivity.path)
public class QrCodeActivity extends BaseMvpActivity<QrCodePresenter> implements QrCodeView {

    public static final String path = "/QrCode/QrCodeActivity";

    @BindView(R.id.iv_qrcode_app)
    ImageView mAppCode;
    @BindView(R.id.iv_qrcode_student)
    ImageView mStudentCode;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_tips)
    TextView mTips;
    @BindView(R.id.tv_qrcode_student)
    TextView mTvStudentInfo;

    @Override
    protected QrCodePresenter createPresenter() {
        return new QrCodePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_share));

        // The tip is one string: a heading, then three numbered steps, each started on a new line
        // by a leading newline.
        StringBuffer tips = new StringBuffer("步骤");
        tips.append("\n1.打开微信或浏览器的扫一扫，扫描第一个二维码下载“智联家校圈”App。");
        tips.append("\n2.打开“智联家校圈”App，注册账号并登录。");
        tips.append("\n3.在扫码绑定界面扫描以上2个二维码后，完成绑定。");

        mTips.setText(tips.toString());

        // Name and student number share one line, separated by spaces, and both come from the same
        // student record.
        mTvStudentInfo.setText("姓名：" + AccountHelper.getInstance().getStudentData().getStudent().getStudentName() +
                "      学号：" + AccountHelper.getInstance().getStudentData().getStudent().getStudentNo());
    }

    @Override
    public void lazyLoad() {
        // The first code encodes a download address with the IMEI from the student data appended
        // as a query value.
        Bitmap mAppCode = QRUtils.getInstance().createQRCode("http://download.example/app/download?IMEI=" + AccountHelper.getInstance().getStudentData().getImei());

        // The second code joins school code and student id with a plus sign, so school code S01
        // and id 42 encode as S01+42.
        Bitmap mStudentCode = QRUtils.getInstance().createQRCode(AccountHelper.getInstance().getStudentData().getSchoolCode()
                + "+" + AccountHelper.getInstance().getStudentData().getStudentId());
        try {
            this.mAppCode.setImageBitmap(mAppCode);
            this.mStudentCode.setImageBitmap(mStudentCode);
        } catch (Exception ignored) {
        }
    }
}
