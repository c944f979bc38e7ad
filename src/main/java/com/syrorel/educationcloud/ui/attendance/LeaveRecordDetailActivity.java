/*
 * Detail screen for one leave request: it shows the request's type, start and end times, reason
 * and submission time, plus a status icon, and offers a revoke action while the request is
 * pending. leaveId arrives as the "item_data" route extra, and lazyLoad hands it to
 * LeaveRecordDetailPresenter, which fetches the record and calls back showDetail. Tapping the
 * revoke text opens a confirmation dialog whose OK button asks the presenter to revoke. On
 * success, showResult redraws the screen from the returned record and posts a sticky
 * RefreshLeaveListEvent.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.bean.event.RefreshLeaveListEvent;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 介绍：请假记录详情页面
 **/
@Route(path = LeaveRecordDetailActivity.path)
public class LeaveRecordDetailActivity extends BaseMvpActivity<LeaveRecordDetailPresenter> implements LeaveRecordDetailView {
    public static final String path = "/LeaveRecordDetail/LeaveRecordDetailActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_leave_type)
    TextView tv_leave_type;
    @BindView(R.id.tv_leave_start_time)
    TextView tv_leave_start_time;
    @BindView(R.id.tv_leave_end_time)
    TextView tv_leave_end_time;
    @BindView(R.id.tv_leave_reason)
    TextView tv_leave_reason;
    @BindView(R.id.tv_leave_submit_time)
    TextView tv_leave_submit_time;
    @BindView(R.id.tv_leave_revoke)
    TextView tv_leave_revoke;
    @BindView(R.id.iv_leave_status)
    ImageView iv_leave_status;

    /**
     * Filled from the "item_data" extra before lazyLoad reads it. If it is null or empty the
     * presenter sends no request, so the fields keep their layout contents.
     */
    @Autowired(name = "item_data")
    public String leaveId;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_leave_record_detail));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_leave_record_detail;
    }

    @Override
    protected LeaveRecordDetailPresenter createPresenter() {
        return new LeaveRecordDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.getLeaveRecordDetail(leaveId);
    }

    @OnClick({R.id.tv_leave_revoke})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_leave_revoke:
                showDialog();
                break;
            default:
                break;
        }
    }

    public void showDialog() {
        int[] buttonIds = new int[]{R.id.but_cancel, R.id.but_ok};
        AppDialog appDialog;
        // Width is four fifths of the screen. Height is a third on big layouts and a quarter
        // otherwise, so a 1080×1920 screen gives 864×640 or 864×480. Multiplying before dividing
        // means integer truncation happens once.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            appDialog = new AppDialog(this, R.layout.dialog_template, buttonIds,
                    ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 3, false);
        } else {
            appDialog = new AppDialog(this, R.layout.dialog_template, buttonIds,
                    ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 4, false);
        }
        appDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                // Only the OK button starts a request; the cancel id is registered, but the
                // listener does nothing for it. The revoke outcome arrives later through
                // showResult.
                if (view.getId() == R.id.but_ok) {
                    mPresenter.revoke(leaveId);
                }
            }
        });

        appDialog.show();

        // These views come from dialog_template and are looked up only after show(). The tips line
        // is hidden, leaving just the title and the message.
        final TextView mTvTitle = (TextView) appDialog.findViewById(R.id.tv_title);
        final TextView mTvContent = (TextView) appDialog.findViewById(R.id.tv_content);
        final TextView mTvTips = (TextView) appDialog.findViewById(R.id.tv_tips);
        mTvTitle.setText("温馨提示");
        mTvContent.setText("是否立即撤销请假申请。");
        mTvTips.setVisibility(View.GONE);
    }

    @Override
    public void showDetail(LeaveRecordBean data) {
        // A null record leaves every field and the revoke button as they were.
        if (data != null) {
            tv_leave_type.setText(Html.fromHtml(String.format(getString(R.string.txt_leave_type), data.getType())));
            tv_leave_submit_time.setText(Html.fromHtml(String.format(getString(R.string.txt_leave_submit_time), data.getCreateDate())));
            tv_leave_reason.setText(data.getContent());
            tv_leave_start_time.setText(Html.fromHtml(String.format(getString(R.string.txt_leave_start_time), data.getBeginTime())));
            tv_leave_end_time.setText(Html.fromHtml(String.format(getString(R.string.txt_leave_end_time), data.getEndTime())));
            // The audit status picks the icon and whether revoke is offered, and only values 0 and
            // 2 show the button. Any value outside 0 to 3 leaves both unchanged.
            switch (data.getAuditStatus()) {
                case 0://审批中
                case 2://审批中间状态
                    tv_leave_revoke.setVisibility(View.VISIBLE);
                    iv_leave_status.setBackground(getResources().getDrawable(R.drawable.ic_leave_status_approval));
                    break;
                case 1://通过
                    tv_leave_revoke.setVisibility(View.GONE);
                    iv_leave_status.setBackground(getResources().getDrawable(R.drawable.ic_leave_status_pass));
                    break;
                case 3://拒绝
                    tv_leave_revoke.setVisibility(View.GONE);
                    iv_leave_status.setBackground(getResources().getDrawable(R.drawable.ic_leave_status_unpass));
                    break;
                default:
                    break;
            }

            // Runs after the audit switch, so status -1 or 0 overrides its result. For example,
            // auditStatus 0 with status 0 ends with the button hidden and the revoke icon shown.
            switch (data.getStatus()) {
                case -1:
                    tv_leave_revoke.setVisibility(View.GONE);
                    iv_leave_status.setBackground(getResources().getDrawable(R.drawable.ic_leave_status_deleted));
                    break;
                case 0://撤销
                    tv_leave_revoke.setVisibility(View.GONE);
                    iv_leave_status.setBackground(getResources().getDrawable(R.drawable.ic_leave_status_revoke));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showResult(LeaveRecordBean data) {
        // The presenter calls this only with a non-null record, so the redraw reflects the revoked
        // state the server returned. A sticky event stays posted, so a subscriber that registers
        // later still receives it.
        showPromptMessage("撤销成功！");
        showDetail(data);
        EventBus.getDefault().postSticky(new RefreshLeaveListEvent());
    }
}
