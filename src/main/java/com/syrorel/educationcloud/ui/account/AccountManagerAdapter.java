/*
 * Shows the account items as a multi-type list and finds a row's views by item type for the
 * activity. Item type 6 goes to view type 4 and every other item type to view type 3, served by
 * the two providers registered in registerItemProvider.
 */
package com.syrorel.educationcloud.ui.account;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AccountItemBean;

import java.util.List;

/**
 * 账户管理适配器
 */
public class AccountManagerAdapter extends MultipleItemRvAdapter<AccountItemBean, BaseViewHolder> {
    private RelationshipListener listener;

    /**
     * The listener is stored before finishInitialize because finishInitialize calls
     * registerItemProvider, which hands the listener to ChooseProvider.
     */
    public AccountManagerAdapter(@Nullable List<AccountItemBean> data, RelationshipListener listener) {
        super(data);
        this.listener = listener;
        finishInitialize();
    }

    @Override
    protected int getViewType(AccountItemBean account) {
        // These view types must equal the ones declared by InputProvider and ChooseProvider, or a
        // row has no matching provider.
        if (account.itemType != 6) {
            return 3;
        } else {
            return 4;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new InputProvider());
        mProviderDelegate.registerProvider(new ChooseProvider(listener));
    }

    /**
     * 通过类型获取根View
     */
    public View getRootViewByItemType(RecyclerView recyclerView, int itemType) {
        // Uses only the first item of the requested type. It returns null when no item has that
        // type, and also when that row's view cannot be found in the list.
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (mData.get(i).itemType == itemType) {
                return getViewByPosition(recyclerView, i, R.id.rl_item_root);
            }
        }
        return null;
    }

    /**
     * 在RecycleView中通过类型获取InputView
     */
    public EditText getInputViewByItemType(RecyclerView recyclerView, int itemType) {
        for (int i = 0, size = mData.size(); i < size; i++) {
            if (mData.get(i).itemType == itemType) {
                return (EditText) getViewByPosition(recyclerView, i, R.id.et_input);
            }
        }
        return null;
    }

}
