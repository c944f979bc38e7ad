/*
 * Renders class-space search hits as list rows, each with an optional picture and content text
 * matched against the current keyword. The keyword given at construction or through setKeyword is
 * read each time a row is bound, so changing it affects only rows bound afterwards.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.util.KeyWordUtils;

import java.util.List;

/**
 * Describe：查询结果班级空间Adapter
 */
public class GrowSearchClassSpaceAdapter extends BaseQuickAdapter<SearchClassSpacesBean, BaseViewHolder> {

    private String keyword;

    public GrowSearchClassSpaceAdapter(@Nullable List<SearchClassSpacesBean> data, String keyword) {
        super(R.layout.item_grow_search_classspace_list, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchClassSpacesBean item) {
        ImageView iv = helper.getView(R.id.iv_pic);
        // Rows without a file path hide the picture instead of loading one, and the placeholder
        // drawable also serves as the error image when loading fails.
        if (!TextUtils.isEmpty(item.getFilePath())) {
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_grow_place).error(R.drawable.ic_grow_place);
            helper.setGone(R.id.iv_pic, true);
            GlideImageLoader.load(mContext, item.getFilePath(), iv, options);
        } else {
            helper.setGone(R.id.iv_pic, false);
        }

        // The content is passed with a fixed color and the current keyword to
        // KeyWordUtils.matcherSearchText, and its result becomes the row text.
        helper.setText(R.id.tv_content, KeyWordUtils.matcherSearchText(Color.parseColor("#33B4F2"), item.getContent(), keyword));
        // Registers the whole row as a child click target, so taps reach the activity's
        // OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.rl_item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
