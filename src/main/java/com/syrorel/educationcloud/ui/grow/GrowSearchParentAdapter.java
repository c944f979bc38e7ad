/*
 * Binds each parent search result to a row with a round avatar and a name whose keyword matches
 * are colored. The avatar loads from the result's picture address when there is one, with a
 * default picture chosen by user type as the placeholder. When there is no address it shows that
 * same default picture. The keyword can be replaced with setKeyword, and only rows bound after
 * that use the new value.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.KeyWordUtils;

import java.util.List;

public class GrowSearchParentAdapter extends BaseQuickAdapter<SearchParentsBean, BaseViewHolder> {


    /**
     * Passed to the text matcher each time a name is bound.
     */
    private String keyword;

    public GrowSearchParentAdapter(@Nullable List<SearchParentsBean> data, String keyword) {
        super(R.layout.item_grow_search_parent_list, data);
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchParentsBean item) {
        CircleImageView ivAvatar = helper.getView(R.id.civ_avatar);
        // The border width and color are set on every bind because row views are reused by the
        // list.
        ivAvatar.setBorderWidth(4);
        ivAvatar.setBorderColor(Color.parseColor("#f8f8f8"));
        if (CheckUtil.isNotEmpty(item.getPersonHeadPic())) {
            RequestOptions defaultOptions = GlideImageLoader.defaultRequestOptions();
            // The default picture for the user type is shown while the real picture is loading.
            defaultOptions.placeholder(getDefaultHeadPic(item.getUserType()));
            CircleListener circleListener = new CircleListener(ivAvatar, item.getPersonHeadPic());
            GlideImageLoader.load(mContext, item.getPersonHeadPic(), ivAvatar, circleListener, defaultOptions);
        } else {
            helper.setImageResource(R.id.civ_avatar, getDefaultHeadPic(item.getUserType()));
        }
        helper.setText(R.id.tv_name, KeyWordUtils.matcherSearchText(Color.parseColor("#33B4F2"), item.getParentName(),
                keyword));
        // Clicks on the row container are reported through the adapter's child click listener, not
        // its item click listener.
        helper.addOnClickListener(R.id.rl_item);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // 1: parent, 2: teacher
    private int getDefaultHeadPic(int type) {
        switch (type) {
            case 1:
                return R.drawable.ic_avatar_parent_default;
            case 2:
                return R.drawable.ic_avatar_teacher_default;
            default:
                return R.drawable.ic_avatar_default_min;
        }
    }
}
