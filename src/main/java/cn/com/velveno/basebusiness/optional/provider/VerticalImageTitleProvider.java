/*
 * Renders view type 6 items with the framework's activity_list_item layout, passing each entity to
 * the shared ProviderViews helpers to set the title in text1 and the Drawable or icon resource in
 * icon.
 */
package cn.com.velveno.basebusiness.optional.provider;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 图片 + 标题格子（类型 6）：framework 的 activity_list_item，icon 为条目图标（或 Drawable），text1 为标题
 */
public class VerticalImageTitleProvider extends BaseItemProvider<OptionalItemEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 6;
    }

    @Override
    public int layout() {
        // The text1 and icon ids bound in convert come from this framework layout, so a different
        // layout must keep or change those ids.
        return android.R.layout.activity_list_item;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionalItemEntity data, int position) {
        ProviderViews.bindTitle(helper, data, android.R.id.text1);
        ProviderViews.bindIcon(helper, data, android.R.id.icon);
    }
}
