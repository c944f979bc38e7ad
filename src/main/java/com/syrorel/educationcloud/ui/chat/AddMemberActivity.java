/*
 * Screen for sending friend requests to class members, shown as a letter-indexed list with
 * optional multi-select. The "item_data" extra sets the mode. With "1", the whole member list
 * loads at start, the title gets a multi-select action and search filters locally as the user
 * types. With any other value, the list starts empty and is filled from the server when the
 * keyboard's search action fires. User input goes to AddMemberPresenter, which owns the list and
 * selection state and calls back through the AddMemberView methods to redraw the list, the
 * selected count and the title text. Leaving posts a refresh event if any request succeeded.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.SystemUtil;
import cn.com.velveno.core.views.SideBarListView;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = AddMemberActivity.path)
public class AddMemberActivity extends BaseMvpActivity<AddMemberPresenter> implements AddMemberView {

    public static final String path = "/AddMember/AddMemberActivity";
    /**
     * Action id given to addRightText and matched in the title listener to toggle multi-select; it
     * must differ from 0, which both listeners treat as going back.
     */
    private static final int ACTION_MULTIPLE = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.sblv_member)
    SideBarListView mSblvMember;
    @BindView(R.id.ll_add_friend)
    LinearLayout mLlAddFriend;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.tv_add_all)
    TextView mTvAddAll;
    @BindView(R.id.tv_add_number)
    TextView mTvAddNumber;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @Autowired(name = "item_data")
    String schoolCardVersion;
    /**
     * Kept so changeAdapterStatus can reach the right-hand text view; it is built in onBindView,
     * so that method must run first.
     */
    private TitleLayout titleLayout;
    /**
     * Created on the first list result and reused afterwards, so its click listeners are set up
     * once.
     */
    private ChatMemberAdapter mAdapter;

    @Override
    protected AddMemberPresenter createPresenter() {
        return new AddMemberPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_add_member;
    }

    @Override
    public void onBindView() {
        // 版本为"1"时右上角增加多选按钮
        if ("1".equals(schoolCardVersion)) {
            // Only in mode "1" does the title get a right-hand text, and that is the view
            // changeAdapterStatus fetches with index 0.
            titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_member))
                    .addRightText(getString(R.string.txt_multiple_selection), ACTION_MULTIPLE)
                    .setActionListener(new TitleLayout.onActionListener() {
                        @Override
                        public void action(int id) {
                            if (id == 0) {
                                toBack();
                            } else if (id == ACTION_MULTIPLE) {
                                mPresenter.touchRight();
                            }
                        }
                    });
        } else {
            // Without the extra action, nothing on this screen calls touchRight, so
            // changeAdapterStatus is never reached in this mode.
            titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_add_member))
                    .setActionListener(new TitleLayout.onActionListener() {
                        @Override
                        public void action(int id) {
                            if (id == 0) {
                                toBack();
                            }
                        }
                    });
        }

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Local filtering runs on every keystroke in mode "1"; other modes wait for the
                // keyboard search action, so no request is sent for each character.
                if ("1".equals(schoolCardVersion)) {
                    mPresenter.search(mEtSearch.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action in both modes; in mode "1" nothing
                // more happens because typing has already filtered the list.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 版本为"1"时输入即在本地搜索；否则调用接口搜索
                    if (!"1".equals(schoolCardVersion)) {
                        SystemUtil.hideSoftInput(mEtSearch);
                        mPresenter.searchClassMemberList(mEtSearch.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        toBack();
    }

    private void toBack() {
        // The presenter's flag becomes true after any successful friend request; the sticky post
        // lets a subscriber that registers after this screen closes still receive REFRESH_MEMBER.
        if (mPresenter.getAdding()) {
            EventBus.getDefault().postSticky(new RefreshPageEvent("REFRESH_MEMBER"));
        }
        finish();
    }


    @Override
    public void lazyLoad() {
        // 版本为"1"时直接加载成员列表；否则通过搜索获取
        if ("1".equals(schoolCardVersion)) {
            // In other modes nothing loads here, so the list stays empty until a search returns.
            mPresenter.getClassMemberList();
        }

    }

    @Override
    public void showClassMemberList(List<ChatMemberBean> memberList, List<String> barList, HashMap<String, Integer> calculation) {
        // The first call builds the adapter and its listeners; later calls, such as local search
        // results, only swap its data.
        if (mAdapter == null) {
            mAdapter = new ChatMemberAdapter(memberList);
            mAdapter.setShowAction(true);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Both listeners drop taps that ButCommonUtils.isFastDoubleClick flags, so one
                    // quick double tap cannot send two requests or open two detail pages.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        // A tap on a row's child view sends a friend request for that one member.
                        ChatMemberBean item = mAdapter.getItem(position);
                        mPresenter.addMember(item);
                    }
                }
            });

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        ChatMemberBean item = mAdapter.getItem(position);
                        // A row tap either toggles the row's check in multi-select or opens the
                        // member detail page; the presenter decides which.
                        mPresenter.itemTouch(item, position);
                    }
                }
            });
        } else {
            mAdapter.setNewData(memberList);
        }
        // The adapter, the letter bar and the per-letter counts are set together on each call; a
        // filtered local search passes an empty bar list and an empty count map.
        mSblvMember.setAdapter(mAdapter);
        mSblvMember.setBarList(barList);
        mSblvMember.setCalculation(calculation);
        mSblvMember.removeRecycleViewItemRefreshAnimation();
    }

    @Override
    public void changeAdapterStatus(boolean isChoose, boolean showAction) {
        // Relies on the title built in mode "1", where right view 0 is the multi-select text.
        TextView mTvMultiple = (TextView) titleLayout.getRightView(0);
        if (isChoose) {
            mTvMultiple.setText("取消");
        } else {
            mTvMultiple.setText("多选");
        }
        // The bottom add bar shows only while choosing; the presenter always passes showAction as
        // the opposite of isChoose.
        mLlAddFriend.setVisibility(isChoose ? View.VISIBLE : View.GONE);
        mAdapter.setShowChoose(isChoose);
        mAdapter.setShowAction(showAction);
    }

    @OnClick({R.id.tv_add_friend, R.id.tv_add_all, R.id.tv_search_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_friend:
                // 点击添加多个好友
                mPresenter.addChooseMember();
                break;
            case R.id.tv_add_all:
                // 点击全选
                mPresenter.changeAllChoose();
                break;
            case R.id.tv_search_cancel:
                // 点击取消搜索
                SystemUtil.hideSoftInput(mEtSearch);
                // Clearing non-empty text also fires onTextChanged, so in mode "1" search("") can
                // run twice; both calls restore the full list.
                mEtSearch.getText().clear();
                // 新旧方式，搜索方式不同
                if ("1".equals(schoolCardVersion)) {
                    mPresenter.search("");
                } else {
                    // In other modes an empty query makes the presenter empty the list instead of
                    // querying the server.
                    mPresenter.searchClassMemberList("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setChooseNumber(int chooseNumber, int allNumber) {
        // The all-chosen icon shows only when the two counts match, for example 5 of 5; an empty
        // list gives 0 of 0 and shows it too. For 3 of 5 the label reads 已选3/5.
        if (chooseNumber == allNumber) {
            mTvAddAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_all_choose, 0, 0, 0);
        } else {
            mTvAddAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_un_choose_white, 0, 0, 0);
        }
        mTvAddNumber.setText("已选" + chooseNumber + "/" + allNumber);
    }

    @Override
    public void notifyItemPosition(int position) {
        // The null checks cover calls that arrive before the first list result has created the
        // adapter.
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void notifyData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
