/*
 * Binds each date group to a row holding its date and a two-column grid of its child entries.
 * Every bind creates a new SweepCodeListAdapter carrying the current showChoose flag. Child clicks
 * go to callBack with the row's position added. setShowChoose rebinds all rows, so every grid is
 * rebuilt with the new flag.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.BlackboardListBean;

import java.util.List;

/**
 * 扫码走清除数据适配器
 */
public class SweepCodeAdapter extends BaseQuickAdapter<BlackboardBean, BaseViewHolder> {
    private boolean showChoose;

    public SweepCodeAdapter(@Nullable List<BlackboardBean> data) {
        super(R.layout.item_sweepcode, data);
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        // A full refresh is needed because each grid reads showChoose only when its adapter is
        // created.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, BlackboardBean item) {
        helper.setText(R.id.item_date, item.getDate());
        final RecyclerView recGrid = helper.getView(R.id.item_rec);
        final List<BlackboardListBean> itemdata = item.getList();
        // A new layout manager and child adapter are made on every bind, so recycled rows are
        // always rebuilt.
        recGrid.setLayoutManager(new GridLayoutManager(mContext, 2));
        SweepCodeListAdapter sweepCodeListAdapter = new SweepCodeListAdapter(itemdata, showChoose);
        sweepCodeListAdapter.setMyListener(new SweepCodeListAdapter.MyListener() {
            @Override
            public void onClick(View v, int childPositon, ImageView img_choose, boolean isChoose) {
                // The row position is read at click time, not bind time; setonClickCallBack must
                // be called before any child can be clicked.
                callBack.onClick(helper.getAdapterPosition(), childPositon, img_choose, isChoose);
            }
        });
        recGrid.setAdapter(sweepCodeListAdapter);
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    private onClickCallBack callBack;

    public interface onClickCallBack {

        void onClick(int groupPosition, int childPosition, ImageView v, boolean isChoose);
    }
}
