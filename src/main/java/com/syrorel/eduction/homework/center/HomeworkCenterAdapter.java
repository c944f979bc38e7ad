/*
 * Draws each dated homework group as one RecyclerView row: a formatted date title plus a
 * LinearLayout holding one inflated view for each detail whose isShow is true. convert sets the
 * title, updateDetailList rebuilds the detail children from scratch, and updateDetailView fills
 * each child with subject, type badge, deadline, title and status. mIsSchoolCard switches colors
 * and drawables and applies the 18sp text size. A tap on a detail is passed to whichever
 * MyListener is set when the tap happens.
 */
package com.syrorel.eduction.homework.center;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.JobListBean;
import com.syrorel.eduction.homework.bean.JobListDetailBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class HomeworkCenterAdapter extends BaseQuickAdapter<JobListBean, BaseViewHolder> {
    /**
     * Size in sp, applied to the title and detail texts only in school-card mode.
     */
    private int mTextSize = 18;
    /**
     * Fixed in the constructor; picks the colors, the before-class drawable and the larger text.
     */
    private boolean mIsSchoolCard;

    public HomeworkCenterAdapter(@Nullable List<JobListBean> data, boolean isSchoolCard) {
        super(R.layout.item_homework_center, data);
        this.mIsSchoolCard = isSchoolCard;
    }


    @Override
    protected void convert(BaseViewHolder helper, JobListBean item) {
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        List<JobListDetailBean> jobDetailList = item.getSchoolCardJobDetailVOS();
        // Converts the publish date from yyyy-MM-dd to yyyy年M月d日, which drops leading zeros from
        // the month and day.
        helper.setText(R.id.tv_title, DateUtil.handlerTimeToTime(item.getPublishDate(), "yyyy-MM-dd", "yyyy年M月d日"));
        if (mIsSchoolCard) {
            TextView tvTitle = helper.getView(R.id.tv_title);
            tvTitle.setTextSize(mTextSize);
        }
        updateDetailList(llDetail, jobDetailList);
    }

    /**
     * 刷新作业的详情列表
     */
    private void updateDetailList(LinearLayout llDetail, List<JobListDetailBean> jobDetailList) {
        // Recycled rows still hold the children of the item they last showed; without clearing,
        // details from different dates would pile up.
        llDetail.removeAllViews();
        // A null detail list counts as zero, so the row shows only its date title.
        int count = jobDetailList != null ? jobDetailList.size() : 0;
        if (count > 0) {
            for (int index = 0; index < count; index++) {
                JobListDetailBean item = jobDetailList.get(index);
                // 处理当前对象是否展示
                boolean show = item.isShow();
                if (show) {
                    // Inflated with no parent, so the LayoutParams set next are the ones the
                    // LinearLayout uses; the 10dp bottom margin separates the entries.
                    View itemDetail = LayoutInflater.from(mContext).inflate(R.layout
                            .item_homework_center_detail, null);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(0, 0, 0, ScreenUtil.dip2px(mContext, 10));
                    itemDetail.setLayoutParams(lp);
                    updateDetailView(itemDetail, item);
                    llDetail.addView(itemDetail);
                }
            }
        }
    }

    /**
     * 刷新作业的的数据
     *
     * @param itemDetail 展示的作业View
     */
    private void updateDetailView(View itemDetail, JobListDetailBean item) {
        // The listener is read at tap time, so one set after binding still receives the tap; with
        // none set, the tap does nothing.
        itemDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMyListener != null) {
                    mMyListener.toDetail(item);
                }
            }
        });
        TextView tvHomeworkSubject = itemDetail.findViewById(R.id.tv_homework_subject);
        tvHomeworkSubject.setText(item.getSubjectName());
        String subjectBg = mIsSchoolCard ? "#5EA2FD" : "#74d2bb";
        tvHomeworkSubject.setBackgroundColor(Color.parseColor(subjectBg));

        // 处理作业类型的展示样式
        TextView tvHomeworkType = itemDetail.findViewById(R.id.tv_homework_type);
        tvHomeworkType.setText(item.getTypeName());
        // Only type "1" is styled by mode, while "3" and "5" look the same in both modes. Any
        // other type shows its type name with the inflated layout's default background and color,
        // since each detail view is freshly inflated.
        switch (item.getType()) {
            case "1":// 课前
                int drawable = mIsSchoolCard ? R.drawable.white_with_stroke_before_class_schoolcard : R.drawable
                        .white_with_stroke_before_class;
                String color = mIsSchoolCard ? "#61D094" : "#74d2bb";
                tvHomeworkType.setBackgroundResource(drawable);
                tvHomeworkType.setTextColor(Color.parseColor(color));
                break;
            case "3":// 课后
                drawable = R.drawable.white_with_stroke_after_class;
                color = "#30C8E9";
                tvHomeworkType.setBackgroundResource(drawable);
                tvHomeworkType.setTextColor(Color.parseColor(color));
                break;
            case "5":// 分层
                drawable = R.drawable.white_with_stroke_layered;
                color = "#5293FF";
                tvHomeworkType.setBackgroundResource(drawable);
                tvHomeworkType.setTextColor(Color.parseColor(color));
                break;
        }

        // 截止时间
        TextView tvHomeworkDeadline = itemDetail.findViewById(R.id.tv_homework_deadline);
        StringBuffer sbDeadline = new StringBuffer("截止时间：");
        // Builds 截止时间：MM月dd日, then a 周-prefixed weekday, then HH:mm, all from one yyyy-MM-dd
        // HH:mm:ss end date; when the end date is empty, the view keeps its layout text.
        if (CheckUtil.isNotEmpty(item.getEndDate())) {
            String endtime = DateUtil.handlerTimeToTime(item.getEndDate(), "yyyy-MM-dd HH:mm:ss", "MM月dd日");
            sbDeadline.append(endtime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                String dayWeek = DateUtil.getWeekDayDesc("周", DateUtil.getWeekOfDate(simpleDateFormat.parse(item.getEndDate())));
                sbDeadline.append("  " + dayWeek + "  ");
            } catch (Exception e) {
                e.printStackTrace();
            }
            String endTime = DateUtil.handlerTimeToTime(item.getEndDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
            sbDeadline.append(endTime);
            tvHomeworkDeadline.setText(sbDeadline);
        }

        // 标题
        TextView tvHomeworkTitle = itemDetail.findViewById(R.id.tv_homework_title);
        tvHomeworkTitle.setText(item.getName());

        // 完成状态
        TextView tvHomeworkStatus = itemDetail.findViewById(R.id.tv_homework_status);
        // 处理字体的大小
        if (mIsSchoolCard) {
            tvHomeworkSubject.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvHomeworkType.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvHomeworkDeadline.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvHomeworkTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            tvHomeworkStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        }
        // A status outside -1, 1, 2 and 3 leaves the text empty and the color transparent.
        String status = "";  // -1为未完成  1为已完成  2待完成 3待补交
        int statusColor = Color.TRANSPARENT;
        if ("-1".equals(item.getStatus())) {
            status = "未完成";
            statusColor = 0xffB6B6B6;
        } else if ("1".equals(item.getStatus())) {
            status = "已完成";
            statusColor = 0xff75D1B6;
        } else if ("2".equals(item.getStatus())) {
            status = "待完成";
            statusColor = 0xffFF8D69;
        } else if ("3".equals(item.getStatus())) {
            status = "待补交";
            statusColor = 0xffFFBF31;
        }
        tvHomeworkStatus.setTextColor(statusColor);
        tvHomeworkStatus.setText(status);

    }

    /**
     * Null until setMyListener; the fragment sets it in initView.
     */
    private MyListener mMyListener;

    public void setMyListener(MyListener mMyListener) {
        this.mMyListener = mMyListener;
    }

    /**
     * Callback that receives the detail bean of the tapped entry.
     */
    public interface MyListener {
        void toDetail(JobListDetailBean item);
    }
}
