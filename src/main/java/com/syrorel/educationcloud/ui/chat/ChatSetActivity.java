/*
 * Shows a two-page screen of friend and group lists, reachable through the route
 * /ChatSet/ChatSetActivity, with a header for pending new-friend and new-group items. The add icon
 * on the right of the title bar opens a popup. Its two entries hand off to ChatSetPresenter for
 * navigation. onResume asks the presenter for the pending items, and lazyLoad, also run from
 * onNewIntent, refreshes the group-creation count. The presenter calls back into
 * setNewFriendOrGroup, which switches each header section between an empty row and an avatar pile.
 * The tab strip and the ViewPager each forward a selection to the other so both stay in step.
 */
package com.syrorel.educationcloud.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NewFriendBean;
import com.syrorel.educationcloud.bean.NewFriendOrGroupBean;
import com.syrorel.educationcloud.bean.TabBean;
import com.syrorel.educationcloud.ui.chat.fragment.ChatGroupFragment;
import com.syrorel.educationcloud.ui.chat.fragment.ChatMemberFragment;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.PileLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ChatSet/ChatSetActivity")
public class ChatSetActivity extends BaseSupportMvpActivity<ChatSetPresenter>
        implements ChatSetView {
    public static final String path = "/ChatSet/ChatSetActivity";

    /**
     * Action id given to addRightImage and checked in the title listener; it must differ from 0,
     * which the listener treats as the back action.
     */
    private static final int ACTION_ADD = 0x01;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.pl_new_friend)
    PileLayout pLFriend;
    @BindView(R.id.pl_new_notice)
    PileLayout pLNotice;
    @BindView(R.id.tl)
    CommonTabLayout mCommon;
    @BindView(R.id.vp)
    ViewPager mViewPager;
    @BindView(R.id.ll_new_friend)
    LinearLayout ll_new_friend;
    @BindView(R.id.rl_new_friend)
    RelativeLayout rl_new_friend;
    @BindView(R.id.ll_new_notice)
    LinearLayout ll_new_notice;
    @BindView(R.id.rl_new_notice)
    RelativeLayout rl_new_notice;
    @BindView(R.id.v_new_friend_red)
    TextView mVNewFriendRed;
    @BindView(R.id.v_new_notice_red)
    TextView mVNewGroupRed;

    /**
     * Kept so showAddWindow can anchor the popup to the first right-hand view of the title bar.
     */
    private TitleLayout titleLayout;
    /**
     * Created on the first call to showAddWindow and reused by every later call.
     */
    private BasePopupWindow mPopupWindow;

    /**
     * Index i labels both the tab and the page whose fragment sits at index i of mFragments, so
     * the two lists must keep the same length and order.
     */
    private String[] mTitles = {"好友", "群组"};
    /**
     * Filled once in initData and handed to the tab strip.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Filled once in initData; MyPagerAdapter serves pages straight from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected ChatSetPresenter createPresenter() {
        return new ChatSetPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, ChatSetActivity.this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to an existing instance re-runs lazyLoad, so the group-creation
        // count is fetched again.
        lazyLoad();
    }

    @Override
    public void onBindView() {
        //设置标题
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_chat))
                .addRightImage(R.drawable.ic_add_member, ACTION_ADD)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // 0 is the left (back) action of the title bar
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_ADD) {
                            // The add popup opens only when toastWithSimStatus(true) returns
                            // false; a true result leaves the screen as it is.
                            if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                                showAddWindow();
                            }
                        }
                    }
                });
        initData();
    }

    /**
     * Appends to the tab and fragment lists rather than replacing them, so it relies on being
     * called once per activity.
     */
    private void initData() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabBean(mTitles[i]));
        }
        mFragments.add(new ChatMemberFragment());
        mFragments.add(new ChatGroupFragment());

        // setTabData and setAdapter both see two items here, matching the two titles.
        mCommon.setTabData(mTabEntities);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A tab tap moves the pager to the same position; reselecting the current tab does
        // nothing.
        mCommon.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // A swipe moves the tab indicator, which is the other half of the two-way sync.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                mCommon.setCurrentTab(position);
            }
        });
    }

    /**
     * Click listeners are set on every call, so each call replaces the listeners left by the
     * previous one on the same views.
     */
    private void showAddWindow() {
        if (mPopupWindow == null) {
            // The width is 40% of the screen width, truncated to int; for example, a 1080 px wide
            // screen gives a 432 px popup.
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_chat_set_add)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.4f))
                    .setBackgroundDim(true)
                    .build();
        }
        //添加好友
        mPopupWindow.getView(R.id.tv_add_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry dismisses the popup before the presenter navigates, so it does not
                // stay open behind the next screen.
                mPopupWindow.dismiss();
                mPresenter.toAddMember();
            }
        });
        //创建群组
        mPopupWindow.getView(R.id.tv_add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // addGroup either opens the create-group screen or shows the limit prompt, based
                // on the count last stored by getCreateChatGroupNum.
                mPresenter.addGroup();
            }
        });
        // Placed at the top right, with a 60 dp vertical offset converted to pixels.
        mPopupWindow.showAtLocation(titleLayout.getRightView(0), Gravity.TOP | Gravity.RIGHT,
                0, ScreenUtil.dip2px(this, 60f));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_chat_set;
    }

    /**
     * The empty row and the avatar row of each section lead to the same screen, so a tap works
     * whichever of the pair is visible. isFastDoubleClick drops rapid repeat taps.
     */
    @OnClick({R.id.ll_new_friend, R.id.rl_new_friend, R.id.ll_new_notice, R.id.rl_new_notice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_new_friend:
            case R.id.rl_new_friend:
                if (!ButCommonUtils.isFastDoubleClick()) {
                    mPresenter.toNewMember();
                }
                break;
            case R.id.ll_new_notice:
            case R.id.rl_new_notice:
                if (!ButCommonUtils.isFastDoubleClick()) {
                    mPresenter.toGroupNotice();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the header is refreshed each time the screen returns to the
        // foreground.
        mPresenter.getNewFriendOrGroup();
    }

    @Override
    public void lazyLoad() {
        // The result of toastWithSimStatus is ignored here, unlike in the add action.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getCreateChatGroupNum();
    }

    /**
     * If CheckUtil.isNotEmpty rejects data, both sections show their empty row. Otherwise each
     * section is handled on its own. An empty list shows the empty row. A non-empty list shows the
     * avatar pile, with at most seven heads, and puts the full count in the badge.
     */
    @Override
    public void setNewFriendOrGroup(NewFriendOrGroupBean data) {
        if (CheckUtil.isNotEmpty(data)) {
            int itemCount;

            //获取‘新好友’的数据
            if (CheckUtil.isEmpty(data.getNewFriend())) {
                ll_new_friend.setVisibility(View.VISIBLE);
                rl_new_friend.setVisibility(View.GONE);
            } else {
                ll_new_friend.setVisibility(View.GONE);
                rl_new_friend.setVisibility(View.VISIBLE);
                List<NewFriendBean> indexList = data.getNewFriend();
                int mNewFriendSize = indexList.size();
                // Caps the pile at seven; for example, 12 new friends show 7 avatars while the
                // badge reads 12.
                itemCount = mNewFriendSize > 7 ? 7 : mNewFriendSize;
                pLFriend.setRightToLeft(false);
                pLFriend.setSpWidth(-10);
                pLFriend.setSize(35);
                // A tap on any head opens the new-member screen, whatever its position.
                pLFriend.setOnHeadClick(new PileLayout.OnHeadClickListener() {
                    @Override
                    public void toOtherClassSpace(int position) {
                        mPresenter.toNewMember();
                    }
                });
                List<String> mNewFriendAvatars = new ArrayList<>();
                for (int i = 0; i < itemCount; i++) {
                    // Only the first itemCount friends add their profile photo to the pile.
                    mNewFriendAvatars.add(indexList.get(i).getProfilePhoto());
                }
                pLFriend.setUrls(mNewFriendAvatars);
                mVNewFriendRed.setText(mNewFriendSize + "");
            }

            //获取‘新群组’的数据
            if (CheckUtil.isEmpty(data.getNewGroup())) {
                ll_new_notice.setVisibility(View.VISIBLE);
                rl_new_notice.setVisibility(View.GONE);
            } else {
                ll_new_notice.setVisibility(View.GONE);
                rl_new_notice.setVisibility(View.VISIBLE);
                // Only the size of this list is used; its elements are never read.
                List<?> indexList = data.getNewGroup();
                int mNewGroupSize = indexList.size();
                itemCount = mNewGroupSize > 7 ? 7 : mNewGroupSize;
                pLNotice.setRightToLeft(false);
                pLNotice.setSpWidth(-10);
                pLNotice.setSize(35);
                pLNotice.setDrawableId(R.drawable.ic_avatar_chat_group_default);
                pLNotice.setOnHeadClick(new PileLayout.OnHeadClickListener() {
                    @Override
                    public void toOtherClassSpace(int position) {
                        mPresenter.toGroupNotice();
                    }
                });
                // Adds one entry per shown head, at most seven. Unlike the friend pile, no photo
                // is taken from the group items.
                List<String> mNewGroupAvatars = new ArrayList<>();
                for (int i = 0; i < itemCount; i++) {
                    mNewGroupAvatars.add("");
                }
                pLNotice.setUrls(mNewGroupAvatars);
                // The badge shows the full count, not the capped count of heads.
                mVNewGroupRed.setText(mNewGroupSize + "");
            }
        } else {
            ll_new_friend.setVisibility(View.VISIBLE);
            rl_new_friend.setVisibility(View.GONE);
            ll_new_notice.setVisibility(View.VISIBLE);
            rl_new_notice.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新群组建群的数量
     */
    public void getCreateChatGroupNum() {
        // Forwards to the presenter, which stores the count that addGroup checks against the
        // limit.
        mPresenter.getCreateChatGroupNum();
    }

    /**
     * Serves the fragments built in initData by position and takes each title from mTitles at the
     * same position, so both lists must stay aligned.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
