/*
 * Renders an option row with an on/off switch for a multi-type adapter, chosen by view type 2. The
 * switch's checked state is read from AccountHelper's stored news info using the row's value as
 * the key, and user toggles go to the listener given at construction.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.AccountHelper;

public class SwitchProvider extends BaseItemProvider<OptionItemBean<Integer>, BaseViewHolder> {

    /**
     * Shared by every bound row and attached again on each bind.
     */
    private CompoundButton.OnCheckedChangeListener listener;

    public SwitchProvider(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        // Rows of type 2 are drawn by this provider; in SchoolCardPresenter only the step entry is
        // built with 2 as its fourth argument.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_option_item_switch;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<Integer> data, int position) {
        RelativeLayout relativeLayout = helper.getView(R.id.rl_item);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) relativeLayout.getLayoutParams();
        int padding = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_size_8);
        // Applies margin_size_8 on left, right and bottom and zero on top.
        layoutParams.setMargins(padding, 0, padding, padding);
        relativeLayout.setBackgroundResource(R.drawable.rect_0_0_10_10_white);
        helper.setText(R.id.tv_option_text, data.text);
        helper.setImageResource(R.id.iv_option_icon, data.image);
        Switch fitDialogSwitch = helper.getView(R.id.switch_option);
        // Detaching the listener before setChecked keeps the bind-time state change from reaching
        // the listener as if the user had toggled it, which matters when a recycled view changes
        // state.
        fitDialogSwitch.setOnCheckedChangeListener(null);
        // Checked only when the stored value equals 1; 0 or any other number shows the switch off.
        fitDialogSwitch.setChecked(AccountHelper.getInstance().getNewsInfoValue(String.valueOf(data.value)) == 1);
        fitDialogSwitch.setOnCheckedChangeListener(listener);
    }
}
