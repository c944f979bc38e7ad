/*
 * Binds one account input row from its bean: hint, optional length limit, input type and leading
 * icon on the EditText, plus the verify button's visibility.
 */
package com.syrorel.educationcloud.ui.account;

import android.text.InputFilter;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AccountItemBean;

public class InputProvider extends BaseItemProvider<AccountItemBean, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, AccountItemBean data, int position) {
        EditText et_input = helper.getView(R.id.et_input);
        et_input.setHint(data.inputHint);
        // A LengthFilter is installed only for a positive max length.
        if (data.inputMaxLength > 0)
            et_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.inputMaxLength)});
        et_input.setInputType(data.inputType);
        et_input.setCompoundDrawablesRelativeWithIntrinsicBounds(data.inputHintImage, 0, 0, 0);
        // When showVerify is true the button is shown; when false it is hidden as GONE.
        helper.setGone(R.id.bt_verify, data.showVerify);
        // Routes verify-button taps to the adapter's child click listener.
        helper.addOnClickListener(R.id.bt_verify);
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_account_input;
    }
}
