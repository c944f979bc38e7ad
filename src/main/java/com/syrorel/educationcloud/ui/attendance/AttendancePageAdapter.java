/*
 * Turns a list of day strings into pages, each with a date label and an inner vertical list. All
 * pages share the single content adapter set through setContentAdapter.
 */
package com.syrorel.educationcloud.ui.attendance;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class AttendancePageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private AttendanceAdapter mContentAdapter;

    public AttendancePageAdapter(@Nullable List<String> data) {
        super(R.layout.item_page_attendance, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String date) {
        holder.setText(R.id.tv_date, date);
        RecyclerView rcvContent = holder.getView(R.id.rcv_attendance);
        rcvContent.setLayoutManager(new LinearLayoutManager(mContext));
        if (null != mContentAdapter) {
            // Pages bound before a content adapter is set show an empty list until
            // setContentAdapter rebinds them.
            rcvContent.setAdapter(mContentAdapter);
        }
    }

    public void setContentAdapter(AttendanceAdapter contentAdapter) {
        mContentAdapter = contentAdapter;
        // Rebinds every page so that existing ones attach the new content adapter.
        notifyDataSetChanged();
    }
}
