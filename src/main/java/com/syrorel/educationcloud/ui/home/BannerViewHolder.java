/*
 * Fills one banner page with the image named by the given string, loaded through GlideImageLoader
 * with the default options plus a banner placeholder.
 */
package com.syrorel.educationcloud.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.syrorel.educationcloud.R;

public class BannerViewHolder extends Holder<String> {
    private ImageView mIvBanner;
    private Context mContext;

    public BannerViewHolder(Context context, View itemView) {
        super(itemView);
        // Kept only so updateUI has a context for the image load.
        this.mContext = context;
    }

    @Override
    protected void initView(View itemView) {
        mIvBanner = itemView.findViewById(R.id.iv_banner);
    }

    @Override
    public void updateUI(String data) {
        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        // Shows bg_banner until the image arrives.
        options.placeholder(R.drawable.bg_banner);
        GlideImageLoader.load(mContext, data, mIvBanner, options);
    }
}
