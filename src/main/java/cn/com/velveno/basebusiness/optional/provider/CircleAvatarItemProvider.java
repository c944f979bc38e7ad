/*
 * Binds view type 5 rows. The title goes through the shared helper. The icon view is either loaded
 * by Glide from the entity's value and cropped to a circle, or, when there is no value, set from
 * the entity's drawable or icon resource.
 */
package cn.com.velveno.basebusiness.optional.provider;

import android.widget.ImageView;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;
import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标题 + 头像行（类型 5）：framework 的 activity_list_item，text1 为标题，icon 显示值（头像地址）经 Glide
 * 加载的图片，加载中和失败时显示条目图标
 */
public class CircleAvatarItemProvider extends BaseItemProvider<OptionalItemEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 5;
    }

    @Override
    public int layout() {
        return android.R.layout.activity_list_item;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionalItemEntity data, int position) {
        ProviderViews.bindTitle(helper, data, android.R.id.text1);
        ImageView avatar = helper.getView(android.R.id.icon);
        if (data.getValue() != null) {
            // The value is handed to Glide as the image source. The entity icon is both
            // placeholder and error image, so the row shows the icon while loading and when
            // loading fails.
            GlideImageLoader.load(mContext, data.getValue(), avatar, GlideImageLoader.defaultRequestOptions()
                    .placeholder(data.getIcon()).error(data.getIcon()).circleCrop());
        } else {
            // With a null value no image request is made, and the static drawable or icon binding
            // is used instead.
            ProviderViews.bindIcon(helper, data, android.R.id.icon);
        }
    }
}
