/*
 * Binds one attendance record per row in one of two layouts. Records with a non-empty photo URL
 * show the photo, gate direction, time and temperature, and the photo can be tapped. Other records
 * show a text row that is either a class check-in (status 2) or a gate entry. In either layout the
 * temperature appears only when present, with a red background unless the normal flag is exactly
 * 1.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.imageloader.RoundCornersTransformation;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AttendanceBean;

import java.util.List;

/**
 * des 考勤记录适配器
 **/
class AttendanceAdapter extends BaseQuickAdapter<AttendanceBean, BaseViewHolder> {

    public AttendanceAdapter(@Nullable List<AttendanceBean> data) {
        super(R.layout.item_attendance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AttendanceBean attendance) {
        // These setGone calls mirror those in the else branch, so exactly one of ll_check_in and
        // rl_punch is shown per row.
        if (attendance.getPhotoUrl() != null && !"".equals(attendance.getPhotoUrl())) {
            holder.setGone(R.id.ll_check_in, false);
            holder.setGone(R.id.rl_punch, true);
            if (attendance.getTemperature() != null) {
                holder.getView(R.id.tv_temperature).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_temperature, attendance.getTemperature() + "°C");
                // Any flag value other than 1 counts as abnormal and gets the red background.
                if (attendance.getIsTempNormal() != 1) {
                    holder.setBackgroundRes(R.id.tv_temperature, R.drawable.rect_50_red);
                } else {
                    holder.setBackgroundRes(R.id.tv_temperature, R.drawable.rect_50_primary);
                }
            } else {
                holder.getView(R.id.tv_temperature).setVisibility(View.GONE);
            }
            // Flag 1 means entering the gate; every other value is shown as leaving.
            holder.setText(R.id.tv_attendance, attendance.getInOutFlag() == 1 ? "入校门" : "出校门");
            // accessTime must be in yyyy-MM-dd HH:mm:ss form; only hour and minute are shown.
            holder.setText(R.id.tv_attendance_time, DateUtil.handlerTimeToTime(attendance.getAccessTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
            //展示照片
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            ImageView imageView = holder.getView(R.id.iv_attendance);
            // The same drawable serves as placeholder and error image; corners are rounded by 5dp
            // converted to pixels.
            options.placeholder(R.drawable.ic_school_place).error(R.drawable.ic_school_place)
                    .transform(new RoundCornersTransformation(mContext, ScreenUtil.dip2px(mContext, 5.0F),
                            RoundCornersTransformation.CornerType.ALL));
            GlideImageLoader.load(mContext, attendance.getPhotoUrl(), imageView, options);
            // Registers the photo as a child-click target, which the activity's item-child
            // listener turns into a preview.
            holder.addOnClickListener(R.id.iv_attendance);
        } else {
            holder.setGone(R.id.ll_check_in, true);
            holder.setGone(R.id.rl_punch, false);
            // Same temperature rule as above, applied to this layout's tv_temperature1 view.
            if (attendance.getTemperature() != null) {
                holder.getView(R.id.tv_temperature1).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_temperature1, attendance.getTemperature() + "°C");
                if (attendance.getIsTempNormal() != 1) {
                    holder.setBackgroundRes(R.id.tv_temperature1, R.drawable.rect_50_red);
                } else {
                    holder.setBackgroundRes(R.id.tv_temperature1, R.drawable.rect_50_primary);
                }
            } else {
                holder.getView(R.id.tv_temperature1).setVisibility(View.GONE);
            }
            //show data
            if (attendance.getStatus() == 2) {
                holder.setText(R.id.tv_check_in_seq, "第" + attendance.getSeq() + "节课");
                holder.setText(R.id.tv_check_in_tsType, "0".equals(attendance.getTsType()) ? "未签到" : "签到");
                holder.setTextColor(R.id.tv_check_in_tsType, "0".equals(attendance.getTsType()) ? mContext.getResources().getColor(R.color.red) : mContext.getResources().getColor(R.color.black));
            } else {
                // Other statuses reuse the gate fields: time and direction, always in black.
                holder.setText(R.id.tv_check_in_seq, DateUtil.handlerTimeToTime(attendance.getAccessTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                holder.setText(R.id.tv_check_in_tsType, attendance.getInOutFlag() == 1 ? "入校门" : "出校门");
                holder.setTextColor(R.id.tv_check_in_tsType, mContext.getResources().getColor(R.color.black));
            }
        }
    }
}
