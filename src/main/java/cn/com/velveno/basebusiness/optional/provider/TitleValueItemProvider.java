/*
 * Binds view type 1 rows to the framework's two-line list item. The title goes into text1 through
 * the shared helper, and the entity's value goes into text2 as text.
 */
package cn.com.velveno.basebusiness.optional.provider;

import android.widget.TextView;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 标题 + 值 行（类型 1，Builder 的默认类型）：framework 的 simple_list_item_2，text1 为标题，text2 为值
 */
public class TitleValueItemProvider extends BaseItemProvider<OptionalItemEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return android.R.layout.simple_list_item_2;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionalItemEntity data, int position) {
        ProviderViews.bindTitle(helper, data, android.R.id.text1);
        TextView value = helper.getView(android.R.id.text2);
        // Any value is shown through String.valueOf; for example, Integer 3 appears as "3". A null
        // value sets empty text, so a recycled row does not keep its old value.
        value.setText(data.getValue() == null ? "" : String.valueOf(data.getValue()));
    }
}
