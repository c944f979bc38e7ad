/*
 * Binds exportable posts to list rows for a BaseQuickAdapter: each row shows the post's date and
 * text, a choose mark drawn from the item's ifChoose flag, and a nested 3-column grid of its
 * pictures backed by a fresh PendPicListAdapter. Taps on the choose mark and on a picture go to
 * one onClickCallBack set by the screen, which decides what happens next.
 */
package com.syrorel.educationcloud.ui.grow;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ExportListBean;
import com.syrorel.educationcloud.bean.PendPicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per exportable post: choose mark, date, text and a 3-column grid of its pictures.
 */
public class ExportAdapter extends BaseQuickAdapter<ExportListBean, BaseViewHolder> {

    /**
     * Both click listeners call this without a null check, so setonClickCallBack must run before
     * the list can be tapped.
     */
    private onClickCallBack callBack;

    public ExportAdapter(@Nullable List<ExportListBean> datas) {
        super(R.layout.item_export_list, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ExportListBean item) {
        // A null date or content is shown as an empty string rather than left with a recycled
        // row's old text.
        helper.setText(R.id.tv_date, item.getCreateDate() == null ? "" : item.getCreateDate());
        helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
        final ImageView ivChoose = helper.getView(R.id.iv_choose);
        // The mark only mirrors item.isIfChoose(); the adapter never flips it, so the callback
        // must change the item and redraw.
        ivChoose.setImageResource(item.isIfChoose() ? R.drawable.bt_choose_on : R.drawable.bt_choose_off);
        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not bind time, so the position stays
                // right after rows are inserted or removed.
                callBack.onChooseClick(ivChoose, helper.getAdapterPosition());
            }
        });

        // A post with no files gets an empty list, so the grid shows nothing and onPicClick never
        // receives null.
        final ArrayList<PendPicBean> list = item.getFiles() != null ? item.getFiles() : new ArrayList<PendPicBean>();
        RecyclerView mRcvPicList = helper.getView(R.id.rcv_pic);
        // A new layout manager and picture adapter are set on every bind, so a recycled row never
        // keeps the previous post's pictures.
        mRcvPicList.setLayoutManager(new GridLayoutManager(mContext, 3));
        PendPicListAdapter adapter = new PendPicListAdapter(list);
        adapter.setMyListener(new PendPicListAdapter.MyListener() {
            @Override
            public void onClick(View view, int position) {
                // Passes the tapped picture's index within this post together with that post's
                // whole picture list.
                callBack.onPicClick(position, list);
            }
        });
        mRcvPicList.setAdapter(adapter);
    }

    public interface onClickCallBack {
        void onPicClick(int position, ArrayList<PendPicBean> list);

        void onChooseClick(ImageView view, int position);
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }
}
