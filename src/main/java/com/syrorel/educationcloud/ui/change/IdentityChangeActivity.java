/*
 * Shows relationship choices in a four-column grid that does not scroll, with a "+" tile added
 * after the fixed labels. Tapping a tile stores its label in relationship and moves the adapter's
 * highlight to it. lazyLoad builds the list and showIdentityList attaches it, creating the adapter
 * and divider only once.
 */
package com.syrorel.educationcloud.ui.change;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.Arrays;

@Route(path = IdentityChangeActivity.path)
public class IdentityChangeActivity extends BaseMvpActivity<IdentityChangePresenter> implements IdentityChangeView {
    public static final String path = "/IdentityChange/IdentityChangeActivity";
    IdentityAdapter mAdapter;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_identity_change)
    RecyclerView mRcvIdentity;
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆"};
    /**
     * Defaults to the first label, which matches IdentityAdapter's default highlight at position
     * 0.
     */
    String relationship = relationshipArray[0];

    @Override
    public int getLayout() {
        return R.layout.activity_identity_change;
    }

    @Override
    protected IdentityChangePresenter createPresenter() {
        return new IdentityChangePresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_setting_identity_change));
    }

    @Override
    public void lazyLoad() {
        // The array is copied into a growable list because Arrays.asList alone has a fixed size
        // and would reject the add below.
        ArrayList<String> relationshipList = new ArrayList<>(Arrays.asList(relationshipArray));
        // Seven tiles in four columns fill two rows: four, then three.
        relationshipList.add("+");
        showIdentityList(relationshipList);
    }

    private void showIdentityList(ArrayList<String> relationshipList) {
        // The layout manager is replaced on every call; vertical scrolling is turned off, so every
        // tile must fit on screen.
        mRcvIdentity.setLayoutManager(new GridLayoutManager(this, 4) {
            /**
             * 禁用RecyclerView滑动
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        if (mAdapter == null) {
            mAdapter = new IdentityAdapter(relationshipList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping "+" stores "+" as the relationship, like any other tile.
                    relationship = relationshipList.get(position);
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            });
            // The divider is added only with the first adapter, so repeated calls do not stack
            // decorations; its size is 5dp converted to pixels.
            DividerItemDecoration decoration = new DividerItemDecoration();
            decoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.white))
                    .setDividerSize(ScreenUtil.dip2px(this,5))
                    .build());

            mRcvIdentity.addItemDecoration(decoration);
            mRcvIdentity.setAdapter(mAdapter);
        } else
            mAdapter.setNewData(relationshipList);
    }
}
