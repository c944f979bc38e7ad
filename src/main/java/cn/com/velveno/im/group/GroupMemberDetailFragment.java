/*
 * Shows the members of one group. newInstance puts the group id in the fragment arguments. It is
 * read when lazy loading starts and passed to the presenter, which fetches the members
 * asynchronously and calls showGroupMemberList on success. The first result creates the adapter
 * and layout manager; later results replace the adapter's data.
 */
package cn.com.velveno.im.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.im.R;
import cn.com.velveno.im.R2;

import com.tencent.imsdk.TIMGroupMemberInfo;

import java.util.List;

public class GroupMemberDetailFragment extends BaseMvpFragment<GroupMemberDetailPresenter> implements GroupMemberDetailView {

    private static final String IDENTIFIER = "identifier";
    GroupMemberListAdapter mAdapter;

    @BindView(R2.id.rcv_group_member)
    RecyclerView mRcvGroupMember;

    public static GroupMemberDetailFragment newInstance(String identifier) {
        Bundle args = new Bundle();
        args.putString(IDENTIFIER, identifier);
        GroupMemberDetailFragment fragment = new GroupMemberDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected GroupMemberDetailPresenter createPresenter() {
        return new GroupMemberDetailPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_group_member_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    @Override
    public void onLazyInitData() {
        // Assumes the fragment was created through newInstance; otherwise there is no arguments
        // bundle to read.
        mPresenter.getGroupMemberList(getArguments().getString(IDENTIFIER));
    }

    @Override
    public void showGroupMemberList(List<TIMGroupMemberInfo> list) {
        // The member list arrives from an async callback, so the view may already be unbound; in
        // that case the result is dropped.
        if (mRcvGroupMember == null) return;
        if (mAdapter == null) {
            mAdapter = new GroupMemberListAdapter(list);
            mRcvGroupMember.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvGroupMember.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }
}
