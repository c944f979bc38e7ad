/*
 * Binds the homework card as a vertical list of DailyJobBean rows, or an empty hint with 暂无作业 when
 * there are none. The list adapter is created on the first bind and given new data with setNewData
 * after that. Tapping any row calls the HomeworkListener passed to the constructor; the activity
 * uses it to send a homework click to its presenter.
 */
package com.syrorel.educationcloud.ui.daily;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.GridDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyJobBean;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class DailyJobProvider extends BaseItemProvider<OptionItemBean<List<DailyJobBean>>, BaseViewHolder> {


    /**
     * The row click handler calls this without a null check, so the constructor must be given a
     * listener.
     */
    HomeworkListener homeworkListener;

    DailyJobProvider(HomeworkListener homeworkListener) {
        this.homeworkListener = homeworkListener;
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_daily_job;
    }

    /**
     * Created on the first bind and kept for as long as the provider lives.
     */
    DailyJobAdapter mAdapter;

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<List<DailyJobBean>> item, int position) {
        RecyclerView recyclerView = helper.getView(R.id.rcv_daily_job);
        // Set on each bind, so a recycled view always gets a vertical layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (item.value == null || item.value.size() == 0) {
            helper.setGone(R.id.rcv_daily_job, false);
            helper.setGone(R.id.ll_empty_hint, true);
            helper.setText(R.id.tv_empty_hint, "暂无作业");
        } else {
            helper.setGone(R.id.ll_empty_hint, false);
            helper.setGone(R.id.rcv_daily_job, true);
        }

        // The adapter and the 5dp transparent divider are added only once, so the decoration does
        // not pile up on later binds.
        if (mAdapter == null) {
            mAdapter = new DailyJobAdapter(item.value);
            recyclerView.setAdapter(mAdapter);
            DividerItemDecoration mDividerItem = new DividerItemDecoration();
            mDividerItem.setDividerLookup(new GridDividerLookup(mContext.getResources().getColor(R.color.transparent), ScreenUtil.dip2px(mContext, 5)));
            recyclerView.addItemDecoration(mDividerItem);
        } else {
            mAdapter.setNewData(item.value);
        }
        // Reattached on every bind; the row position is not used, so every row makes the same
        // toHomeworkDetail call.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                homeworkListener.toHomeworkDetail();
            }
        });
    }

    interface HomeworkListener {
        void toHomeworkDetail();
    }
}
