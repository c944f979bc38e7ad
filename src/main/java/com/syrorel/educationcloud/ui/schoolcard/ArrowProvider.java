/*
 * Binds one option row of the school card list. It spaces and rounds the row by its adapter
 * position so that rows group into cards, fills the label and icon from the item's resource ids,
 * and hides the trailing arrow for three action items. The adapter picks this binder for items
 * whose type is 1.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

public class ArrowProvider extends BaseItemProvider<OptionItemBean<Integer>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<Integer> item, int position) {
        RelativeLayout rlItem = helper.getView(R.id.rl_item);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) rlItem.getLayoutParams();
        int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_size_8);
        // Positions 0 to 3 form one card and position 4 starts the next. Positions 0 and 4 get a
        // top margin and a rounded top, 3 gets a bottom margin and a rounded bottom, and every
        // other position gets only side margins on a square white background.
        switch (position) {
            case 0:
                lp.setMargins(margin, margin, margin, 0);
                rlItem.setBackgroundResource(R.drawable.rect_10_10_0_0_white);
                break;
            case 3:
                lp.setMargins(margin, 0, margin, margin);
                rlItem.setBackgroundResource(R.drawable.rect_0_0_10_10_white);
                break;
            case 4:
                lp.setMargins(margin, margin, margin, 0);
                rlItem.setBackgroundResource(R.drawable.rect_10_10_0_0_white);
                break;
            default:
                lp.setMargins(margin, 0, margin, 0);
                rlItem.setBackgroundResource(R.drawable.solid_white);
                break;
        }
        helper.setText(R.id.tv_option_text, item.text);
        helper.setImageResource(R.id.iv_option_icon, item.image);
        // item.text is a string resource id, so the arrow is hidden for search, shutdown and reset
        // and shown for every other option.
        switch (item.text) {
            case R.string.txt_school_card_search:
            case R.string.txt_school_card_shutdown:
            case R.string.txt_school_card_reset:
                helper.setVisible(R.id.iv_option_back, false);
                break;
            default:
                helper.setVisible(R.id.iv_option_back, true);
                break;
        }
    }

    @Override
    public int layout() {
        return R.layout.item_option_item_arrow;
    }

    @Override
    public int viewType() {
        return 1;
    }

}
