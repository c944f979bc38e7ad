/*
 * Multi-type adapter for the school card options. Each bean's itemType selects its row binder:
 * ArrowProvider for type 1, or a SwitchProvider that receives the checked-change listener.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class SchoolCardOptionAdapter extends MultipleItemRvAdapter<OptionItemBean<Integer>, BaseViewHolder> {
    private CompoundButton.OnCheckedChangeListener listener;
    public SchoolCardOptionAdapter(@Nullable List<OptionItemBean<Integer>> data, CompoundButton.OnCheckedChangeListener listener) {
        super(data);
        this.listener = listener;
        // Runs after listener is stored, because finishInitialize calls registerItemProvider,
        // which hands listener to SwitchProvider.
        finishInitialize();
    }

    @Override
    protected int getViewType(OptionItemBean<Integer> bean) {
        return bean.itemType;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ArrowProvider());
        mProviderDelegate.registerProvider(new SwitchProvider(listener));
    }

}
