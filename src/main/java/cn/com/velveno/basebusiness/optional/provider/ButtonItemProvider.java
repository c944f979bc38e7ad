/*
 * Binds option rows of view type 4 to the framework's single-line list item. The shared helper
 * sets the title and its colour, and a nonzero background resource from the entity is applied to
 * that same text view.
 */
package cn.com.velveno.basebusiness.optional.provider;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 按钮行（类型 4）：framework 的 simple_list_item_1，text1 为标题，背景为条目的 backgroundResId；点击由
 * 适配器的条目点击监听处理
 */
public class ButtonItemProvider extends BaseItemProvider<OptionalItemEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionalItemEntity data, int position) {
        ProviderViews.bindTitle(helper, data, android.R.id.text1);
        // Zero means no background resource, so the call is skipped and the layout's background
        // stays.
        if (data.getBackgroundResId() != 0) {
            helper.setBackgroundRes(android.R.id.text1, data.getBackgroundResId());
        }
    }
}
