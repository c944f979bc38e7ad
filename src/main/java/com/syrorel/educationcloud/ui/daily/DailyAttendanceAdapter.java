/*
 * Adapter for the attendance grid: each cell shows the record's photo and the access time as HH:mm
 * followed by an in or out label. The photo's size comes from a width the owning provider sets.
 * Photos load through Glide with rounded 7dp corners and a school placeholder while loading or on
 * error.
 */
package com.syrorel.educationcloud.ui.daily;

import android.widget.ImageView;
import android.widget.RelativeLayout;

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

public class DailyAttendanceAdapter extends BaseQuickAdapter<AttendanceBean, BaseViewHolder> {

    /**
     * Width in pixels of the whole grid; it is 0 until setWidth is called, and then images get 0
     * by 0 layout params.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    public DailyAttendanceAdapter(@Nullable List<AttendanceBean> data) {
        super(R.layout.item_daily_attendance_detail, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean item) {
        // Half the grid per cell for two columns, with the height at 60% of that; a width of 705
        // gives 352 by 211.
        int real_width = width / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(real_width, (int) (real_width * 0.6F));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        ImageView view = helper.getView(R.id.iv_report_attendance);
        view.setLayoutParams(layoutParams);
        // An in/out flag of 1 reads as entering the school gate, and any other value reads as
        // leaving.
        helper.setText(R.id.tv_attendance_info, DateUtil.handlerTimeToTime(item.getAccessTime(), "yyyy-MM-dd HH:mm:ss", "HH:mm") + (item.getInOutFlag() == 1 ? " 入校门" : " 出校门"));
        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        options.placeholder(R.drawable.ic_school_place)
                .error(R.drawable.ic_school_place)
                .transform(new RoundCornersTransformation(mContext, ScreenUtil.dip2px(mContext, 7f), RoundCornersTransformation.CornerType.ALL));
        GlideImageLoader.load(mContext, item.getPhotoUrl(), view, options);
    }

}
