/*
 * Binds the attendance card as a header image sized from the screen width over a two-column grid
 * of attendance photos, or an empty hint when there are no records. One DailyAttendanceAdapter is
 * built on the first bind and fed new data on later ones. After each bind a posted task passes it
 * the grid's measured width so the cells can size themselves. Tapping a cell sends its position
 * and the photo URLs of all records to the ImagePreviewListener given at construction.
 */
package com.syrorel.educationcloud.ui.daily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.GridDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @decs: 考勤
 */
public class DailyAttendanceProvider extends BaseItemProvider<OptionItemBean<List<AttendanceBean>>, BaseViewHolder> {


    /**
     * Receives grid taps; when it is null a tap does nothing.
     */
    private ImagePreviewListener mListener;

    public DailyAttendanceProvider(ImagePreviewListener listener) {
        mListener = listener;
    }

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.item_daily_attendance;
    }

    /**
     * Shared by every bind of this provider; the first convert call creates it and attaches the
     * layout manager, divider and click listener once.
     */
    DailyAttendanceAdapter mAdapter;

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<List<AttendanceBean>> item, int position) {
        //设置顶部图片宽高
        int height = (int) (ScreenUtil.getScreenWidth() / 1.9F);
        // Header height is the screen width divided by 1.9, so a 1080 px screen gives 568 px.
        LinearLayout.LayoutParams layoutParams_head = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        helper.getView(R.id.iv_daily_head).setLayoutParams(layoutParams_head);
        helper.getView(R.id.iv_daily_head).setOnClickListener(null);
        RecyclerView recyclerView = helper.getView(R.id.rcv_attendance);
        // BaseViewHolder.setGone takes visibility, so true shows a view and false hides it; a null
        // or empty list shows only the hint text.
        if (item.value == null || item.value.size() == 0) {
            helper.setGone(R.id.rcv_attendance, false);
            helper.setGone(R.id.ll_empty_hint, true);
            helper.setText(R.id.tv_empty_hint, "没有考勤记录");
        } else {
            helper.setGone(R.id.rcv_attendance, true);
            helper.setGone(R.id.ll_empty_hint, false);
        }
        if (mAdapter == null) {
            mAdapter = new DailyAttendanceAdapter(item.value);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            DividerItemDecoration mDividerItem = new DividerItemDecoration();
            mDividerItem.setDividerLookup(new GridDividerLookup(mContext.getResources().getColor(R.color.transparent), ScreenUtil.dip2px(mContext, 5)));
            recyclerView.addItemDecoration(mDividerItem);
            recyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mListener != null) {
                        // The position indexes the list getUrls builds in adapter order, so the
                        // preview opens on the tapped photo.
                        mListener.imagePreview(position, getUrls());
                    }
                }
            });
        } else {
            mAdapter.setNewData(item.value);
        }

        // Cell width excludes the 5dp divider and is read when each cell binds. The grid's width
        // is read after its layout, as before that (or while it was hidden) it measures zero.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // If 5dp is 15 px and the grid is 720 px wide, the adapter gets 705, and each cell
                // becomes 352 by 211.
                mAdapter.setWidth(recyclerView.getWidth() - ScreenUtil.dip2px(mContext, 5));
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Reads the adapter's current data, so after setNewData it reflects the latest records.
     */
    private ArrayList<String> getUrls() {
        ArrayList<String> strings = new ArrayList<>();
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            strings.add(mAdapter.getItem(i).getPhotoUrl());
        }
        return strings;
    }

    /**
     * Implemented by the hosting activity, which opens the image preview screen.
     */
    interface ImagePreviewListener {
        void imagePreview(int position, ArrayList<String> urls);
    }
}
