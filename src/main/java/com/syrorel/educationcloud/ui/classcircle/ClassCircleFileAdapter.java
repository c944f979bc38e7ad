/*
 * Shows one image per row for a post's file paths, loading each path string into the row's
 * ImageView with GlideImageLoader. ClassCircleAdapter gives it at most three paths per post.
 */
package com.syrorel.educationcloud.ui.classcircle;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;

import java.util.List;

public class ClassCircleFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ClassCircleFileAdapter(@Nullable List<String> data) {
        super(R.layout.item_class_circle_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = helper.getView(R.id.iv_content);
        GlideImageLoader.load(mContext, item, imageView);
    }

}
