/*
 * Hosts the 成长 tab: a segment bar over a ViewPager with the class-space and 待发布 pages, a message
 * icon, and an unread badge. The segment bar and pager each follow the other's selection, and the
 * badge is filled by GrowPresenter on the first lazy load and again whenever a sticky "refreshRed"
 * RefreshPageEvent arrives. Reselecting a tab posts a sticky "scollTop" event for the current
 * page.
 */
package com.syrorel.educationcloud.ui.grow;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成长 tab (MainActivity's third tab): the class-space feed and the card's photos waiting to be
 * published, and the class-space messages with their unread count.
 */
public class GrowFragment extends BaseMvpFragment<GrowPresenter> implements GrowView {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.segmentab)
    SegmentTabLayout mSegment;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_red_count)
    TextView mTvRedCount;

    /**
     * Order must match mFragments, because a tab index is also the pager index.
     */
    private String[] mTitles = {"班级圈", "待发布"};
    /**
     * Filled in onBindView before the pager adapter is set, because the adapter reads its size and
     * pages from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected GrowPresenter createPresenter() {
        return new GrowPresenter(getContext());
    }

    /**
     * "refreshRed" (posted when the class space is pulled to refresh or the 待发布 list refreshes)
     * asks for the unread count again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {
        // Only "refreshRed" is handled and removed here; other types such as "scollTop" stay
        // sticky for the pages that want them.
        if ("refreshRed".equals(event.getType())) {
            getRedCount();
            // Without removal the sticky event would be replayed on every later registration,
            // causing repeat count requests.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_grow;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The title comes from the "title" argument; with no arguments the layout's own text
        // stays.
        if (getArguments() != null) {
            mTvTitle.setText(getArguments().getString("title"));
        }
        // Added in the same order as mTitles, so tab 0 is the class space and tab 1 is 待发布.
        mFragments.add(AlumniCircleFragment.newInstance());
        mFragments.add(PendFragment.newInstance());
        mSegment.setTabData(mTitles);
        // Child fragment manager, since the pages live inside this fragment rather than the
        // activity.
        mViewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        mSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager; the page listener below moves the tab back, keeping
                // both on one index.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again brings its list back to the top.
                EventBus.getDefault().postSticky(new RefreshPageEvent("scollTop"));
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mSegment.setCurrentTab(position);
            }
        });
        // Both start at the first page so the tab bar and pager agree from the start.
        mViewpager.setCurrentItem(0);
        mSegment.setCurrentTab(0);
    }

    @Override
    public void onLazyInitData() {
        getRedCount();
    }

    private void getRedCount() {
        // The count request needs both a stored user and a chosen student; without either the
        // badge is left as it is.
        if (AccountHelper.getInstance().getStudentData() != null && AccountHelper.getInstance().getUserData() != null) {
            mPresenter.getRedCount();
        }
    }

    @Override
    public void showRedCount(int redCount) {
        // Zero or negative hides the badge; otherwise e.g. 5 shows "5" and 120 shows "99+".
        if (redCount > 0) {
            mTvRedCount.setText(redCount > 99 ? "99+" : String.valueOf(redCount));
            mTvRedCount.setVisibility(View.VISIBLE);
        } else {
            mTvRedCount.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_message)
    public void onClick(View view) {
        // isFastDoubleClick drops a second tap in quick succession, so the message screen does not
        // open twice.
        if (view.getId() == R.id.iv_message && !ButCommonUtils.isFastDoubleClick()) {
            toActivity(GrowMessageActivity.path);
        }
    }

    /**
     * Serves fragments and titles by position from mFragments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles directly, so it must hold at least as many titles as mFragments has
            // pages.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in onBindView instead of creating new ones, so each page
            // is the object added there.
            return mFragments.get(position);
        }
    }
}
