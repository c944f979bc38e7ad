/*
 * Shows a grid of picture tiles that can be reordered one step at a time through onItemChange. An
 * item with id "-1" is drawn as an add tile on a grey background. Album items load from a local
 * file path and all others load from their thumbnail path, with one placeholder for loading and
 * error. Tile taps go to the listener set with setMyListener, which must be set before a tap.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PendPicBean;
import com.syrorel.educationcloud.ui.grow.helper.ItemTouchHelperInter;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class PendPicListAdapter extends BaseQuickAdapter<PendPicBean, BaseViewHolder> implements ItemTouchHelperInter {

    public PendPicListAdapter(@Nullable List<PendPicBean> datas) {
        super(R.layout.item_pendpic_list, datas);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PendPicBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        options.placeholder(R.drawable.ic_grow_place)
                .error(R.drawable.ic_grow_place);

        if ("-1".equals(item.getId())) {
            imageView.setBackgroundColor(Color.parseColor("#EBEBEB"));
            imageView.setImageResource(R.drawable.ic_grow_add);
        } else {
            if ("album".equals(item.getSource())) {
                Glide.with(mContext).load(new File(item.getPreviewPath())).apply(options).into(imageView);
            } else {
                GlideImageLoader.load(mContext, item.getThumbnailPath(), imageView, options);
            }
        }

        helper.getView(R.id.rl_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyListener.onClick(v, helper.getAdapterPosition());
            }
        });
    }


    @Override
    public void onItemChange(int source, int targetId) {
        Log.e("ly", "fromPos==" + source + "===toPos==" + targetId + "====" + mData.size());
        // Nothing moves for an empty list or when the target is the last slot. For example, with 4
        // items, targetId 3 is ignored because 3 + 1 equals 4.
        if (mData == null || mData.size() <= 0 || targetId + 1 == mData.size()) {
            return;
        }
        // 每次只与相邻一项交换
        if (source < targetId) {
            // Example: source 1 and targetId 3 swap only items 1 and 2, so reaching 3 takes
            // another call. Equal source and target change nothing.
            Collections.swap(mData, source, source + 1);
            // notifyItemMoved follows the swap so the grid shows the same move the data made.
            notifyItemMoved(source, source + 1);
        } else if (source > targetId) {
            Collections.swap(mData, source, source - 1);
            notifyItemMoved(source, source - 1);
        }

    }

    private MyListener mMyListener;

    public interface MyListener {
        void onClick(View view, int position);
    }

    public void setMyListener(MyListener myListener) {
        this.mMyListener = myListener;
    }
}
