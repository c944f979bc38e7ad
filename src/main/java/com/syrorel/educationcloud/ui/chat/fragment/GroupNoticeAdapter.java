/*
 * Binds each group-invitation record to a row showing the member count, group name, inviter and a
 * status area chosen by the record's view status string. Status "0" passes true for the agree and
 * disagree buttons and false for the status label, and puts an arrow on the member count. Statuses
 * "2", "3" and "4" do the reverse and show a fixed status text instead. Taps on the two buttons go
 * to the adapter's child-click listener.
 */
package com.syrorel.educationcloud.ui.chat.fragment;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NewGroupBean;

import java.util.List;

public class GroupNoticeAdapter extends BaseQuickAdapter<NewGroupBean, BaseViewHolder> {


    public GroupNoticeAdapter(@Nullable List<NewGroupBean> data) {
        super(R.layout.item_group_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewGroupBean item) {
        TextView tvGroupNum = helper.getView(R.id.tv_group_num);
        tvGroupNum.setText("共" + item.getGroupCount() + "人");
        helper.setText(R.id.tv_group_name, item.getGroupName());
        helper.setText(R.id.tv_inviter, "邀请人:" + item.getInviteName());
        // The status is compared as a string, so a null status matches no branch. Any status
        // outside "0", "2", "3" and "4" leaves the buttons, label and drawable as the recycled row
        // last set them.
        if ("0".equals(item.getViewStatus())) {
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_disagree, true);
            helper.setGone(R.id.tv_status, false);

            // The arrow is added only in the "0" branch, and the other branches clear it with
            // nulls because holders are reused across rows.
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.ic_option_arrow_right), null);

        } else if ("2".equals(item.getViewStatus())) {
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已加入");
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else if ("3".equals(item.getViewStatus())) {
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已拒绝");
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else if ("4".equals(item.getViewStatus())) {
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "群组已解散");
            tvGroupNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }
        // These listeners are registered on every bind whatever the status, so the same holder
        // reports agree and disagree taps once the buttons are visible again.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_disagree);

    }
}
