/*
 * Binds each ActivityBean to one row of the item_activity layout. For every item, convert sets the
 * title and the trimmed sign-up begin and end times, shows the level as coloured HTML text, picks
 * a pill background for the activity status and picks an audit icon for the sign-up review state.
 * Each row is filled only from its own item each time it is bound.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ActivityBean;

import java.util.List;

public class ActivityAdapter extends BaseQuickAdapter<ActivityBean, BaseViewHolder> {
    public ActivityAdapter(@Nullable List<ActivityBean> data) {
        // Every row is inflated from item_activity, and the list is passed to the base adapter as
        // given.
        super(R.layout.item_activity,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityBean item) {
        helper.setText(R.id.tv_activity_title,item.getTitle());
        String beginTime=item.getBeginTime();
        String endTime=item.getEndTime();
        // A time longer than 16 characters loses its last three, so a 19-character "yyyy-MM-dd
        // HH:mm:ss" value shows as "yyyy-MM-dd HH:mm" without seconds. A time of 16 characters or
        // fewer prints nothing after the label. Both times must be non-null here.
        helper.setText(R.id.tv_activity_start_time,"报名开始时间："+(beginTime.length()>16?beginTime.substring(0,beginTime.length()-3):""));
        helper.setText(R.id.tv_activity_end_time,"报名结束时间："+(endTime.length()>16?endTime.substring(0,endTime.length()-3):""));

        //活动级别1：低，2：一般，3：重要，4：其他
        TextView mLevel=helper.getView(R.id.tv_activity_level);
        // Each level from 1 to 4 gets its own colour. Any other value leaves the view's text as it
        // was.
        switch (item.getLevel()) {
            case 1:
                mLevel.setText(Html.fromHtml("活动级别：<font color='#72C0AB'>低</font>"));
                break;
            case 2:
                mLevel.setText(Html.fromHtml("活动级别：<font color='#FFBF31'>一般</font>"));
                break;
            case 3:
                mLevel.setText(Html.fromHtml("活动级别：<font color='#FF8D69'>重要</font>"));
                break;
            case 4:
                mLevel.setText(Html.fromHtml("活动级别：<font color='#b1b1b1'>其他</font>"));
                break;

        }

        TextView mStatus = helper.getView(R.id.tv_activity_status);
        mStatus.setText(item.getActivityStatusName());
        // The label always comes from the bean's status name, and only the background depends on
        // the code. For example, 0 gives yellow, 1 gives primary and 5 gives grey.
        switch (item.getActivityStatus()){
            case 0:
                mStatus.setBackgroundResource(R.drawable.rect_50_yellow);
                break;
            case 1:
                mStatus.setBackgroundResource(R.drawable.rect_50_primary);
                break;
            default:
                mStatus.setBackgroundResource(R.drawable.rect_50_grey);
                break;
        }

        ImageView mIv_auditstatus = helper.getView(R.id.iv_auditstatus);
        //1：通过 2：等待审核 3：未通过
        switch (item.getAuditStatus()){
            // An audit status of 0 clears the icon, so a reused row does not keep an earlier
            // item's badge. Values 1, 2 and 3 map to the pass, waiting and rejected icons.
            case 0:
                mIv_auditstatus.setBackground(null);
                break;
            case 1:
                mIv_auditstatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_leave_status_pass));
                break;
            case 2:
                mIv_auditstatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_leave_status_approval));
                break;
            case 3:
                mIv_auditstatus.setBackground(mContext.getResources().getDrawable(R.drawable.ic_leave_status_unpass));
                break;
        }

    }
}
