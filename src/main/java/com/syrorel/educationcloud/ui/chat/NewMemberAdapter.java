/*
 * Adapter for friend-request rows. Each row shows the inviter's name and avatar, grade and class
 * when JmsqHelper does not report a Jmsq user, and either the agree and disagree buttons or a
 * status label chosen from the item's status string. Clicks on the two buttons are registered as
 * child clicks, and the activity handles them.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NewMemberBean;
import com.syrorel.educationcloud.util.JmsqHelper;

import java.util.List;

/**
 * 新的好友Adapter
 */
public class NewMemberAdapter extends BaseQuickAdapter<NewMemberBean, BaseViewHolder> {

    public NewMemberAdapter(@Nullable List<NewMemberBean> data) {
        super(R.layout.item_new_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewMemberBean item) {
        TextView tvName = helper.getView(R.id.tv_member_name);
        tvName.setText(item.getInviterName());
        // For these users the grade line is hidden and the name is centred instead. setGone(id,
        // false) hides a view and setGone(id, true) shows it.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            helper.setGone(R.id.tv_member_grade, false);
            tvName.setGravity(Gravity.CENTER);
        } else {
            helper.setGone(R.id.tv_member_grade, true);
            // Grade name and class name are joined with no separator.
            helper.setText(R.id.tv_member_grade, item.getGradeName() + item.getClassName());
        }
        //头像
        String path = item.getProfilePhoto();
        CircleImageView circleImageView = helper.getView(R.id.civ_avatar);
        GlideImageLoader.load(mContext, path, circleImageView, new CircleListener(circleImageView, path));

        //点击事件
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_disagree);

        //按钮状态
        if ("0".equals(item.getStatus())){
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_disagree, true);
            helper.setGone(R.id.tv_status, false);
        }else if ("1".equals(item.getStatus())){
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已添加");
        }else if ("2".equals(item.getStatus())){
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "已拒绝");
        }else if ("3".equals(item.getStatus())){
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_disagree, false);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_status, "对方已注销");
        }

    }
}
