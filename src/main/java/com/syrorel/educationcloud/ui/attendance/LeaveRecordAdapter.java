/*
 * Fills each leave record row with a colored status badge, the leave type, the submit time and the
 * reason text. The badge is chosen from the audit status and the record status. The type and
 * submit time go through format strings rendered as HTML. It also registers rl_leave_record as a
 * child click target, which the record screen handles to open details.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.LeaveRecordBean;
import com.syrorel.educationcloud.widget.CircleTextView;

import java.util.List;

public class LeaveRecordAdapter extends BaseQuickAdapter<LeaveRecordBean, BaseViewHolder> {

    public LeaveRecordAdapter(@Nullable List<LeaveRecordBean> data) {
        super(R.layout.item_leaverecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveRecordBean item) {


        //加载审批图标
        CircleTextView mLeaveStatus = helper.getView(R.id.tv_leave_status);
        String status = "";
        // Audit statuses 0 and 2 both show as pending. A value outside 0 to 3 sets neither color
        // nor text in this switch.
        switch (item.getAuditStatus()) {
            case 0:
            case 2:
                mLeaveStatus.setFillColor(mContext.getResources().getColor(R.color.leave_status_approval));
                status = "审核中";
                break;
            case 1:
                mLeaveStatus.setFillColor(mContext.getResources().getColor(R.color.leave_status_pass));
                status = "已通过";
                break;
            case 3:
                mLeaveStatus.setFillColor(mContext.getResources().getColor(R.color.leave_status_unpass));
                status = "未通过";
                break;
            default:
                break;
        }
        // Runs after the audit switch, so a deleted (-1) or revoked (0) record overrides it. For
        // example, audit status 1 with status 0 shows the revoked text in the deleted color.
        switch (item.getStatus()) {

            case -1:
                mLeaveStatus.setFillColor(mContext.getResources().getColor(R.color.leave_status_deleted));
                status = "已删除";
                break;
            case 0:
                mLeaveStatus.setFillColor(mContext.getResources().getColor(R.color.leave_status_deleted));
                status = "已撤销";
                break;
            default:
                break;
        }
        mLeaveStatus.setText(status);
        mLeaveStatus.isFillColor(true);
        TextView mLeaveType = helper.getView(R.id.tv_leave_type);
        TextView mLeaveSubmitTime = helper.getView(R.id.tv_leave_submit_time);
        TextView mLeaveReason = helper.getView(R.id.tv_leave_reason);

        // Each string resource needs a placeholder matching its argument. Html.fromHtml lets the
        // resource carry HTML markup.
        mLeaveType.setText(Html.fromHtml(String.format(mContext.getString(R.string.txt_leave_type), item.getType())));
        mLeaveSubmitTime.setText(Html.fromHtml(String.format(mContext.getString(R.string.txt_leave_submit_time), item.getCreateDate())));
        mLeaveReason.setText(item.getContent());

        // Without this registration the activity's child click listener never fires for the row.
        helper.addOnClickListener(R.id.rl_leave_record);

    }
}
