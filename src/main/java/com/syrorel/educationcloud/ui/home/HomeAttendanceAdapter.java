/*
 * Turns attendance records into rows. A record with status 1 shows the gate direction, an optional
 * temperature coloured by its normal flag, the time of day and a rounded photo. Any other record
 * shows an empty row with a placeholder image.
 */
package com.syrorel.educationcloud.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.imageloader.RoundCornersTransformation;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AttendanceBean;

import java.util.List;

class HomeAttendanceAdapter extends BaseQuickAdapter<AttendanceBean, BaseViewHolder> {
    public HomeAttendanceAdapter(@Nullable List<AttendanceBean> data) {
        super(R.layout.item_home_attendance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean item) {
        // Rows with any other status show an empty state, clearing what the reused view already
        // holds.
        if (item.getStatus() == 1) {//状态(0异常 1正常),如果数据成功，为1
            // Flag 1 shows the entering text; any other value shows the leaving text.
            helper.setText(R.id.tv_attendance, item.getInOutFlag() == 1 ? "入校门" : "出校门");
            if (item.getTemperature() != null) {//体温,没有不需要值
                // Visibility is set in both branches because rows are reused; a row without a
                // temperature must hide one left from an earlier item.
                helper.getView(R.id.tv_temperature).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_temperature, "体温:" + item.getTemperature() + "°C");
                // Any flag other than 1, including 0, paints the temperature red.
                if (item.getIsTempNormal() != 1) {//体温是否正常
                    helper.setTextColor(R.id.tv_temperature, mContext.getResources().getColor(R.color.red));//体温异常的颜色设置
                } else {
                    helper.setTextColor(R.id.tv_temperature, mContext.getResources().getColor(R.color.text_color));//体温正常的颜色设置
                }
            } else {
                helper.getView(R.id.tv_temperature).setVisibility(View.GONE);

            }

            // Keeps only hours and minutes of the full date-time string, so a time part of
            // 07:45:10 shows as 07:45.
            helper.setText(R.id.tv_attendance_time, DateUtil.handlerTimeToTime(item.getAccessTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            ImageView iv_attendance = helper.getView(R.id.iv_attendance);
            // The same placeholder covers both loading and failure. The corner radius is 5dp
            // converted to pixels, which is 10px on a density-2 screen.
            options.placeholder(R.drawable.ic_school_place).
                    error(R.drawable.ic_school_place).
                    transform(new RoundCornersTransformation(mContext, ScreenUtil.dip2px(mContext, 5), RoundCornersTransformation.CornerType.ALL));
            GlideImageLoader.load(mContext, item.getPhotoUrl(), iv_attendance, options);
        } else {
            helper.setText(R.id.tv_attendance, "");
            helper.getView(R.id.tv_temperature).setVisibility(View.GONE);
            helper.setText(R.id.tv_attendance_time, "");
            ImageView iv_attendance = helper.getView(R.id.iv_attendance);
            // Clearing cancels any load still pending on this reused view, so a late result can't
            // replace the placeholder set next.
            Glide.with(mContext).clear(iv_attendance);
            iv_attendance.setImageResource(R.drawable.ic_school_place);
        }

    }
}
