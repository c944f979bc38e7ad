/*
 * Screen for picking group members to remove. Route injection supplies the member list and group
 * id; lazyLoad passes the list to the presenter, and initData builds or refreshes the
 * RecyclerView. Tapping a non-owner row toggles its check mark; the title bar's delete action
 * sends the group id and all adapter rows to the presenter, and both back paths go through the
 * presenter.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/DeleteMember/DeleteMemberActivity")
public class DeleteMemberActivity extends BaseMvpActivity<DeleteMemberPresenter> implements DeleteMemberView {
    public static final String path = "/DeleteMember/DeleteMemberActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_member)
    RecyclerView mRcvMember;
    /**
     * Created on the first initData call; later calls reuse it.
     */
    private DeleteMemberAdapter mAdapter;

    /**
     * Members received from the launching screen under "item_data".
     */
    @Autowired(name = "item_data")
    public ArrayList<GroupMemberBean> groupMemberBeans;
    /**
     * Group to remove members from, read from "item_code".
     */
    @Autowired(name = "item_code")
    public String groupId;
    @Override
    public int getLayout() {
        return R.layout.activity_delete_member;
    }

    @Override
    public void lazyLoad() {
        // Runs with whatever injection supplied, so a missing extra passes null to the presenter.
        mPresenter.initData(groupMemberBeans);
    }

    @Override
    protected DeleteMemberPresenter createPresenter() {
        return new DeleteMemberPresenter(this);
    }

    /**
     * Index assigned to the right-hand delete text; the action listener compares against it, with
     * 0 reserved for back.
     */
    private static final int ACTION_DELETE = 1;
    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_delete_member))
                .addRightText(getString(R.string.txt_delete),ACTION_DELETE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int position) {
                        // 0 is the back button
                        if(position==0){
                            mPresenter.back();
                        }else if(position==ACTION_DELETE){
                            // Every row is passed, checked or not, so choosing which members to
                            // remove depends on each row's check flag.
                            mPresenter.deleteMember(groupId,mAdapter.getData());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same presenter path as the title bar's back button rather
        // than finishing directly.
        mPresenter.back();
    }

    @Override
    public void initData(List<GroupMemberBean> groupMemberBeans) {
        // The first call sets up layout manager, adapter and click handling once; later calls only
        // swap the data.
        if(mAdapter==null) {
            mRcvMember.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new DeleteMemberAdapter(groupMemberBeans);
            mRcvMember.setAdapter(mAdapter);
            ((DefaultItemAnimator) mRcvMember.getItemAnimator()).setSupportsChangeAnimations(false);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                GroupMemberBean model = mAdapter.getItem(position);
                // The owner, marked by isOwner 1, cannot be checked, so taps on that row do
                // nothing.
                if (model.getIsOwner() != 1) {
                    model.setCheck(!model.isCheck());
                    mAdapter.notifyItemChanged(position);
                }
            });
        }else{
            // setNewData replaces the rows; the existing click listener stays attached.
            mAdapter.setNewData(groupMemberBeans);
        }
    }
}
