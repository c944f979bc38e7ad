/*
 * Binds each option row of the settings list: a label from a string resource, a 15sp text size, an
 * icon from a drawable resource, and an optional value text. SettingActivity creates it with the
 * presenter's rows and later replaces them with setNewData.
 */
package com.syrorel.educationcloud.ui.setting;

import androidx.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class SettingOptionAdapter extends BaseQuickAdapter<OptionItemBean<String>, BaseViewHolder> {

    public SettingOptionAdapter(@Nullable List<OptionItemBean<String>> data) {
        super(R.layout.item_option_item_arrow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean<String> item) {
        TextView textView = (TextView) helper.getView(R.id.tv_option_text);
        // item.text is a string resource id, which is also why SettingActivity can switch on it
        // against R.string values.
        textView.setText(item.text);
        // TextView.setTextSize(float) takes sp, so every label is 15sp whatever the layout sets.
        textView.setTextSize(15);
        // item.image is a drawable resource id.
        helper.setImageResource(R.id.iv_option_icon, item.image);
        // The value text is only written when the item has one, otherwise the layout's text stays.
        if (item.value!=null)
            helper.setText(R.id.tv_option_value, item.value);
    }
}
