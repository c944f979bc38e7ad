/*
 * Draws the relationship-choice row of the account list. Each bind installs a four-column grid in
 * the row. It then either creates a RelationshipAdapter over the row's choices or, when the
 * recycled view already has one, just replaces its data. A tap reports the label to the listener
 * given at construction, then marks that position chosen and redraws the grid.
 */
package com.syrorel.educationcloud.ui.account;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.AccountItemBean;

import java.util.ArrayList;
import java.util.Arrays;

public class ChooseProvider extends BaseItemProvider<AccountItemBean, BaseViewHolder> {
    RelationshipListener listener;

    public ChooseProvider(RelationshipListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, AccountItemBean data, int position) {
        RecyclerView rcv_relationship = helper.getView(R.id.rcv_relationship);
        // Set on every bind; vertical scrolling is off so the grid does not scroll inside the
        // outer list.
        rcv_relationship.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁止垂直滚动
                return false;
            }
        });
        RelationshipAdapter mRelationshipAdapter = (RelationshipAdapter) rcv_relationship.getAdapter();
        ArrayList<String> relationshipList = new ArrayList<>();
        // Copies the bean's choice array into a fresh ArrayList for the adapter.
        relationshipList.addAll(Arrays.asList(data.chooseItem));
        // The click listener and divider are added only when the adapter is created, so a recycled
        // row does not pile up decorations.
        if (mRelationshipAdapter == null) {
            mRelationshipAdapter = new RelationshipAdapter(relationshipList);
            mRelationshipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RelationshipAdapter relationshipAdapter = (RelationshipAdapter) adapter;
                    listener.chooseRelationship(relationshipAdapter.getItem(position));
                    // The full refresh makes each cell redraw against the new chosen position.
                    relationshipAdapter.setChoosePosition(position);
                    relationshipAdapter.notifyDataSetChanged();
                }
            });
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // White 5 dp dividers between the grid cells.
            HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup.Builder()
                    .setColor(mContext.getResources().getColor(R.color.white))
                    .setDividerSize(ScreenUtil.dip2px(mContext, 5))
                    .build();
            dividerItemDecoration.setDividerLookup(dividerLookup);
            rcv_relationship.addItemDecoration(dividerItemDecoration);
            rcv_relationship.setAdapter(mRelationshipAdapter);
        } else {
            mRelationshipAdapter.setNewData(relationshipList);
        }
    }

    @Override
    public int viewType() {
        // Must differ from InputProvider's 3 so the multi-type adapter routes choice rows here.
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.item_account_choose;
    }
}
