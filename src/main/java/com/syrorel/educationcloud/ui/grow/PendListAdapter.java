/*
 * Binds each to-do item to a row with its upload date, a three-column grid of its pictures and an
 * edit button. Picture and edit taps go to the onClickCallBack set with setonClickCallBack, along
 * with the item's picture list, so that callback must be set before any tap.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendBean;
import com.syrorel.educationcloud.bean.PendPicBean;

import java.util.ArrayList;
import java.util.List;

public class PendListAdapter extends BaseQuickAdapter<PendBean, BaseViewHolder> {

    public PendListAdapter(@Nullable List<PendBean> datas) {
        super(R.layout.item_pend_list, datas);
    }

    private onClickCallBack callBack;

    @Override
    protected void convert(final BaseViewHolder helper, PendBean item) {
        // The update date is passed to DateUtil with an input and an output pattern, and 上传 is
        // appended to the result.
        String date = DateUtil.handlerTimeToTime(item.getUpdateDate(), "yyyy-MM-dd", "yyyy年MM月dd日") + "上传";
        helper.setText(R.id.tv_date, date);
        final RecyclerView mRcvPicList = helper.getView(R.id.rcv_pic);
        ArrayList<PendPicBean> list = item.getFileVOS();
        // A new layout manager and picture adapter are built on every bind, so a reused row shows
        // only the current item's pictures.
        mRcvPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        PendPicListAdapter adapter = new PendPicListAdapter(list);
        adapter.setMyListener(new PendPicListAdapter.MyListener() {
            @Override
            public void onClick(View view, int position) {
                // Here position is the picture's index inside this item's list, not the row's
                // place in the to-do list.
                callBack.onPicClick(position, list);
            }
        });
        mRcvPicList.setAdapter(adapter);

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it gives the row's current place.
                callBack.onEditClick(helper.getAdapterPosition(), list);
            }
        });
    }

    public interface onClickCallBack {
        void onEditClick(int position, ArrayList<PendPicBean> list);

        void onPicClick(int position, ArrayList<PendPicBean> list);
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }
}
