/*
 * Binds view type 2 rows to the framework's multiple-choice list item, whose text1 is a
 * CheckedTextView. The title comes from the shared helper and the check mark from a Boolean value.
 * A click on the row toggles the mark, stores the new state back into the entity, and notifies the
 * entity's checked-change listener.
 */
package cn.com.velveno.basebusiness.optional.provider;

import android.view.View;
import android.widget.CheckedTextView;

import cn.com.velveno.basebusiness.optional.OptionalItemEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * 开关行（类型 2）：framework 的 simple_list_item_multiple_choice；值为 Boolean 选中状态，点击切换并回调
 * 条目的 OnCheckedChangeListener（该行没有 CompoundButton，buttonView 参数为 null）
 */
public class SwitchCompatItemProvider extends BaseItemProvider<OptionalItemEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void convert(BaseViewHolder helper, final OptionalItemEntity data, int position) {
        ProviderViews.bindTitle(helper, data, android.R.id.text1);
        final CheckedTextView checked = helper.getView(android.R.id.text1);
        // Only Boolean.TRUE shows as checked; a null or non-Boolean value shows unchecked.
        checked.setChecked(Boolean.TRUE.equals(data.getValue()));
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled view toggles the entity it now shows.
        checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = !checked.isChecked();
                checked.setChecked(isChecked);
                // Writing the state back into the entity lets the next bind of this row show the
                // toggled state again.
                data.setValue(isChecked);
                if (data.getOnCheckedChangeListener() != null) {
                    // There is no CompoundButton in this row, so the listener receives null as
                    // buttonView and may only rely on isChecked.
                    data.getOnCheckedChangeListener().onCheckedChanged(null, isChecked);
                }
            }
        });
    }
}
