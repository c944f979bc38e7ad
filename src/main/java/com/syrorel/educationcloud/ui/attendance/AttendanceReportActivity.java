/*
 * Shows a single attendance report as text. The id arrives as the "item_data" route extra,
 * lazyLoad passes it to the presenter, and the result lands in showAttendanceReportDetail, which
 * fills the content TextView. onBindView builds the title bar.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

/**
 * @Description 考勤报告
 */

@Route(path = AttendanceReportActivity.path)
public class AttendanceReportActivity extends BaseMvpActivity<AttendanceReportPresenter> implements AttendanceReportView {
    public static final String path = "/AttendanceReport/AttendanceReportActivity";
    /**
     * Filled by the generated injector from the "item_data" extra and later sent as match_id. It
     * stays null if the caller gave no extra.
     */
    @Autowired(name = "item_data")
    String noticeId;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected AttendanceReportPresenter createPresenter() {
        return new AttendanceReportPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_attendance_report));
    }

    @Override
    public void lazyLoad() {
        // Starts the request with the injected id. The response text arrives later through
        // showAttendanceReportDetail.
        mPresenter.getAttendanceReportDetail(noticeId);
    }

    @Override
    public void showAttendanceReportDetail(String detail) {
        mTvContent.setText(detail);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_attendance_report;
    }
}
