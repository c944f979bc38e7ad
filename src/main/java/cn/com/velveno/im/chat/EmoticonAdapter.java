/*
 * Adapter that takes each Integer in its list as a drawable resource id and, in BaseQuickAdapter's
 * convert callback, sets it on the iv_emoticon image of an item_emoticon row.
 */
package cn.com.velveno.im.chat;

import androidx.annotation.Nullable;

import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmoticonAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EmoticonAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_emoticon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_emoticon, item);
    }
}
