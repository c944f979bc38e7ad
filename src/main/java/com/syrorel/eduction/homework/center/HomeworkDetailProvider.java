/*
 * Binds one homework entry row (view type 3, next to the title type 1 and subject type 2
 * providers) from a JobListDetailBean payload. It sets subject, type, status, publish time and
 * title, and styles the type and status badges by code. Taps go to the listener's toDetail, and
 * the bottom spacing changes when the row is last in its group. isSchoolCard, fixed per instance,
 * enlarges the text and changes the closed-status background.
 */
package com.syrorel.eduction.homework.center;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeworkCenterItemBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

public class HomeworkDetailProvider extends BaseItemProvider<HomeworkCenterItemBean, BaseViewHolder> {

    private HomeworkCenterDataListener listener;
    private boolean isSchoolCard;

    public HomeworkDetailProvider(HomeworkCenterDataListener listener, boolean isSchoolCard) {
        this.listener = listener;
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_center_detail;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeworkCenterItemBean data, int position) {
        // The payload is cast without a check, so any item given this view type must carry a
        // JobListDetailBean or binding throws ClassCastException.
        final JobListDetailBean item = (JobListDetailBean) (data.getData());
        helper.setText(R.id.tv_homework_subject, item.getSubjectName());
        helper.setText(R.id.tv_homework_type, item.getTypeName());
        // Sizes are only ever set, never reset, which is consistent because isSchoolCard cannot
        // change for this provider, so recycled rows keep the same size.
        if (isSchoolCard) {
            ((TextView) helper.getView(R.id.tv_homework_subject)).setTextSize(18);
            ((TextView) helper.getView(R.id.tv_homework_type)).setTextSize(18);
            ((TextView) helper.getView(R.id.tv_homework_status)).setTextSize(18);
            ((TextView) helper.getView(R.id.tv_homework_deadline)).setTextSize(18);
            ((TextView) helper.getView(R.id.tv_homework_title)).setTextSize(18);
        }
        // Any type code other than "1", including null, falls to the guidance background.
        if ("1".equals(item.getType())) { //评价
            helper.setBackgroundRes(R.id.tv_homework_type, R.drawable.bg_homework_evaluation);
        } else { //辅导
            helper.setBackgroundRes(R.id.tv_homework_type, R.drawable.bg_homework_guidance);
        }
        // Status codes are compared against literals, so a null status lands in the final branch
        // instead of throwing.
        if ("2".equals(item.getStatus())) { //进行中
            helper.setText(R.id.tv_homework_status, "进行中");
            helper.setBackgroundRes(R.id.tv_homework_status, R.drawable.rect_50_green);
        } else if ("3".equals(item.getStatus())) { //已截止
            helper.setText(R.id.tv_homework_status, "已截止");
            if (isSchoolCard) {
                helper.setBackgroundRes(R.id.tv_homework_status, R.drawable.rect_50_white_with_stroke);
            } else {
                helper.setBackgroundRes(R.id.tv_homework_status, R.drawable.rect_50_white_with_stroke_gray);
            }
        } else if ("1".equals(item.getStatus())) { //已完成
            helper.setText(R.id.tv_homework_status, "已完成");
            helper.setBackgroundRes(R.id.tv_homework_status, R.drawable.rect_50_gray);
        } else {
            // Clearing the text and setting background id 0 matters for recycled views; otherwise
            // a label from a previously bound row would stay visible.
            helper.setText(R.id.tv_homework_status, "");
            helper.setBackgroundRes(R.id.tv_homework_status, 0);
        }

        // Reformats the publish timestamp by dropping seconds, e.g. a time of 08:30:15 shows as
        // 08:30.
        helper.setText(R.id.tv_homework_deadline, "发布时间：" + DateUtil.handlerTimeToTime(item.getPublishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_homework_title, "标题：" + item.getName());
        // The listener is reattached on every bind and captures this bind's final item, so a tap
        // always opens the bean currently shown.
        helper.getView(R.id.rl_body).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.toDetail(item);
            }
        });
        RelativeLayout rl_content = helper.getView(R.id.rl_content);
        // The cast assumes rl_content is the item root attached directly to the RecyclerView.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_content.getLayoutParams();
        // The last row hides its divider and gets a 10dp bottom margin. Other rows get fresh
        // params with zero margins, which undoes a margin left behind by a recycled last row.
        if (data.isLast()) {
            helper.setVisible(R.id.v_line, false);
            params.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, 10));
        } else {
            helper.setVisible(R.id.v_line, true);
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rl_content.setLayoutParams(params);
    }
}
