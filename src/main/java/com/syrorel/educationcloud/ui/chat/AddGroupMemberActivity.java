/*
 * Lets the user tick chat contacts, either for a new group or to add to an existing one. Routed
 * extras supply the mode, a follow-up flag, the group name or id, and the current members. The
 * presenter loads contacts on lazy load, filters them on every search keystroke, and reads the
 * ticks on confirm. Ticks live on the ChatMemberBean objects themselves, so a contact ticked in a
 * filtered list stays ticked when the full list returns.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.GroupMemberBean;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = AddGroupMemberActivity.path)
public class AddGroupMemberActivity extends BaseMvpActivity<AddGroupMemberPresenter> implements AddGroupMemberView {
    /**
     * Action code for the Confirm title text; it must differ from 0, which the listener below
     * treats as closing the screen.
     */
    private static final int ACTION_CONFIRM = 1;

    public static final String path = "/AddGroupMember/AddGroupMemberActivity";

    /**
     * Filled from intent extras by the generated injector: 1 creates a group, 3 adds an empty-list
     * message, and any other value takes the invite path on confirm.
     */
    @Autowired(name = "action_type")
    public int actionType;
    @Autowired(name = "item_code")
    public int itemCode;
    @Autowired(name = "item_data")
    public String groupData;
    @Autowired(name = "item_list")
    public ArrayList<GroupMemberBean> groupMemberList;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_my)
    LinearLayout mLlMy;
    @BindView(R.id.iv_choose)
    ImageView mChoose;
    @BindView(R.id.civ_avatar)
    CircleImageView mAvatar;
    @BindView(R.id.tv_member_name)
    TextView mName;
    @BindView(R.id.rcv_member)
    RecyclerView mRcvMember;
    @BindView(R.id.et_search)
    EditText mEtSearch;

    /**
     * Created on the first list delivery and reused afterwards, so later searches only swap its
     * data.
     */
    private ChatMemberAdapter mAdapter;

    @Override
    protected AddGroupMemberPresenter createPresenter() {
        return new AddGroupMemberPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_group_member))
                .addRightText(getString(R.string.txt_confirm), ACTION_CONFIRM)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionCode) {
                        if (actionCode == 0) {
                            finish();
                        } else if (actionCode == ACTION_CONFIRM) {
                            // Skips rapid repeat taps so one confirm cannot send two create or
                            // invite requests.
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                mPresenter.confirmInput(groupData, actionType, itemCode);
                            }
                        }
                    }
                });

        // action type 1: creating a new group, the current student is listed as a fixed member
        if (actionType == 1) {
            mLlMy.setVisibility(View.VISIBLE);
            mChoose.setImageResource(R.drawable.ic_choose);
            mChoose.setVisibility(View.VISIBLE);
            // The student's own avatar and name are shown with a fixed tick; the presenter adds
            // this student to the request itself rather than through the list.
            String profilePhoto = AccountHelper.getInstance().getStudentData().getStudent().getProfilePhoto();
            GlideImageLoader.load(this, profilePhoto, mAvatar, new CircleListener(mAvatar, profilePhoto));
            mName.setText(AccountHelper.getInstance().getStudentData().getStudent().getName());
        } else {
            mLlMy.setVisibility(View.GONE);
        }

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every text change using the field's full text; an empty field
                // restores the unfiltered list.
                mPresenter.search(mEtSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void lazyLoad() {
        // Passing the current members lets the presenter drop contacts already in the group before
        // display.
        mPresenter.getChatMemberList(groupMemberList);
    }

    @Override
    public void showChatMemberList(List<ChatMemberBean> list) {
        if (mAdapter == null) {
            mAdapter = new ChatMemberAdapter(list);
            // Shows a tick marker on each row, which the click listener below toggles.
            mAdapter.setShowChoose(true);

            mRcvMember.setLayoutManager(new LinearLayoutManager(this));
            // Change animations are switched off next, so notifyItemChanged after a tap redraws
            // the row in place instead of cross-fading it.
            mRcvMember.setAdapter(mAdapter);
            ((DefaultItemAnimator) mRcvMember.getItemAnimator()).setSupportsChangeAnimations(false);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This bean is the same object the presenter keeps, so flipping isCheck here
                    // is what confirmInput later reads. For example, position 0 in a search result
                    // is the matching contact, not the first contact of the full list.
                    ChatMemberBean bean = mAdapter.getItem(position);
                    bean.setCheck(!bean.isCheck());
                    mAdapter.notifyItemChanged(position);
                }
            });

            // Only in mode 3 does an empty list get the no-new-members placeholder.
            if (actionType == 3) {
                EmptyViewUtil.build(mRcvMember, mAdapter, "暂无新增的群成员");
            }
        } else {
            // Later deliveries, from search or a reload, replace the adapter data without
            // rebuilding the listener or layout.
            mAdapter.setNewData(list);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_group_member;
    }
}
