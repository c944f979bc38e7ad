/*
 * Shows one chat group's members and the actions the user may take on it, chosen by the group's
 * isOwner value. groupBean arrives through the route's item_data extra and must be set before
 * onBindView, which builds the title and action buttons from it. lazyLoad asks the presenter for
 * members, and the presenter answers through showGroupDetail, which creates the grid adapter on
 * first use and swaps data afterwards. Most user actions first pass through ArrearsHelper, and a
 * true result from toastWithSimStatus(true) stops them. Back presses and the title's first action
 * both go to the presenter's back() rather than finishing directly.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatGroupBean;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.bean.event.ConsentOrRefuseEvent;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = GroupDetailActivity.path)
public class GroupDetailActivity extends BaseMvpActivity<GroupDetailPresenter> implements GroupDetailView {
    public static final String path = "/GroupDetail/GroupDetailActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_member_number)
    TextView mTvMemberNumber;
    @BindView(R.id.bt_action)
    TextView mBtAction;
    @BindView(R.id.ll_action)
    LinearLayout mLlAction;
    @BindView(R.id.rcv_group)
    RecyclerView mRcvGroup;

    @Autowired(name = "item_data")
    public ChatGroupBean groupBean;

    /**
     * Created on the first showGroupDetail call and reused afterwards, so the listener is attached
     * once.
     */
    private GroupMemberAdapter mAdapter;

    /**
     * Latest list from showGroupDetail, passed on when the add-member entry is tapped so the next
     * screen sees current members.
     */
    private List<GroupMemberBean> beanList;

    /**
     * Tag of the title's delete action; it must differ from 0, which the listener treats as back.
     */
    private static final int ACTION_DELETE = 1;

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_group_detail;
    }

    @Override
    public void onBindView() {
        TitleLayout titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, groupBean.getGroupName());
        // isOwner 1 gets delete and a disband button, 0 gets a quit button, and any other value
        // shows mLlAction, the agree/disagree row, with no button.
        if (groupBean.getIsOwner() == 1) {
            titleLayout.addRightText(getString(R.string.txt_delete), ACTION_DELETE)
                    .setActionListener(new TitleLayout.onActionListener() {
                        @Override
                        public void action(int position) {
                            // Position 0 is routed to back(), the same path as the system back
                            // key.
                            if (position == 0) {
                                mPresenter.back();
                            } else if (position == ACTION_DELETE) {
                                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                    mPresenter.toDeleteMember();
                                }
                            }
                        }
                    });
            mLlAction.setVisibility(View.GONE);
            mBtAction.setVisibility(View.VISIBLE);
            mBtAction.setText("解散群组");
        } else if (groupBean.getIsOwner() == 0) {
            mLlAction.setVisibility(View.GONE);
            mBtAction.setVisibility(View.VISIBLE);
            mBtAction.setText("退出群组");
        } else {
            mLlAction.setVisibility(View.VISIBLE);
            mBtAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // isOwner is passed along so the presenter can shape the member list for this user's role.
        mPresenter.getGroupDetail(groupBean.getStudentGroupId(), groupBean.getIsOwner());
    }

    @Override
    public void showGroupDetail(List<GroupMemberBean> list, int memberCount) {
        this.beanList = list;
        if (mAdapter == null) {
            mAdapter = new GroupMemberAdapter(list);
            // Members are shown five per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
            mRcvGroup.setLayoutManager(gridLayoutManager);
            mRcvGroup.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps that come too soon after the last one are dropped, so one tap opens at
                    // most one add-member screen.
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        return;
                    }
                    GroupMemberBean memberBean = mAdapter.getItem(position);
                    // Only the entry whose friendCode is "-1" reacts to taps; real members do
                    // nothing here.
                    if (memberBean != null && "-1".equals(memberBean.getFriendCode())) {//添加群成员
                        mPresenter.toAddMember(beanList);
                    }
                }
            });
        } else {
            // Later loads replace the adapter's data instead of rebuilding the grid.
            mAdapter.setNewData(list);
        }
        // The count comes from the presenter, not from list.size(), since the list may hold extra
        // entries such as the add tile.
        mTvMemberNumber.setText("共" + memberCount + "人");
    }

    @Override
    public void consentOrRefuse() {
        // Sticky so the page returned to receives the event even if it registers after this one
        // finishes.
        EventBus.getDefault().postSticky(new ConsentOrRefuseEvent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The presenter decides how the screen closes, so the system default is not used.
        mPresenter.back();
    }

    @OnClick({R.id.tv_agree, R.id.tv_disagree, R.id.bt_action})
    public void onClick(View view) {
        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_agree:
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    // "2" is sent for agree and "3" for disagree, each with the group's record id
                    // and student group id.
                    mPresenter.consentOrRefuse("2", groupBean.getId(), groupBean.getStudentGroupId());
                }
                break;
            case R.id.tv_disagree:
                if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    mPresenter.consentOrRefuse("3", groupBean.getId(), groupBean.getStudentGroupId());
                }
                break;
            case R.id.bt_action:
                // The same button disbands for isOwner 1 and quits for any other value; only 0
                // shows it.
                if (groupBean.getIsOwner() == 1) {
                    mPresenter.disbandGroup();
                } else {
                    mPresenter.quitGroup();
                }
        }
    }
}
