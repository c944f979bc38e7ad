/*
 * Hosts the group member list screen. It sets the title bar, then loads a
 * GroupMemberDetailFragment built from the injected group id as the root fragment of the content
 * container. groupId must be injected before onBindView runs, because it is passed straight to the
 * fragment.
 */
package com.syrorel.educationcloud.ui.chat;

import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.activities.BaseSupportActivity;
import cn.com.velveno.im.group.GroupMemberDetailFragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = GroupMemberDetailActivity.path)
public class GroupMemberDetailActivity extends BaseSupportActivity {

    public static final String path = "/GroupMemberDetail/GroupMemberDetailActivity";
    @Autowired(name = "item_data")
    String groupId;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    GroupMemberDetailFragment groupMemberDetailFragment;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_group_member));
        groupMemberDetailFragment = GroupMemberDetailFragment.newInstance(groupId);
        getSupportDelegate().loadRootFragment(R.id.fl_content, groupMemberDetailFragment);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_member_detail;
    }
}
