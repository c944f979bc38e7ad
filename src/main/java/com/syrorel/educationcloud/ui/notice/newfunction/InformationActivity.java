package com.syrorel.educationcloud.ui.notice.newfunction;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Three-tab screen; tab taps move the pager and pager swipes move the tab highlight.
 */
@Route(path = InformationActivity.path)
public class InformationActivity extends BaseSupportMvpActivity<InformationPresenter> implements InformationView {
    public static final String path = "/Information/InformationActivity";
    @BindView(R.id.segmentab)
    SegmentTabLayout mSegment;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Order must match mFragments, because a tab index is also the pager index.
     */
    private String[] mTitles = {"通知", "活动", "公告"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void onBindView() {
        // Filled before initView sets the adapter, since getCount reads this list.
        mFragments.add(NoticeFragment.newInstance());
        mFragments.add(ActivityFragment.newInstance());
        mFragments.add(ProclamationFragment.newInstance());

        mSegment.setTabData(mTitles);

        initView();
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_information;
    }

    /**
     * 初始化
     */
    private void initView() {
        mViewpager.removeAllViews();
        mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Keeps every page's view: each fragment binds its list adapter to the first view only.
        mViewpager.setOffscreenPageLimit(mFragments.size() - 1);

        // Flag 135 is checked before flag 136, so at most one dot appears, preferring tab 1 over
        // tab 2.
        if (AccountHelper.getInstance().getNewsInfoValue(String.valueOf(135)) == 1) {
            mSegment.showDot(1);
        } else if (AccountHelper.getInstance().getNewsInfoValue(String.valueOf(136)) == 1) {
            mSegment.showDot(2);
        }

        mSegment.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Runs on every tab tap, before the page switches.
                ArrearsHelper.getInstance().toastWithSimStatus(false);

                mViewpager.setCurrentItem(position);

                // Opening a tab clears its unread flag: tab 0 uses key 127, tab 1 key 135 and tab
                // 2 key 136.
                if (position == 0) {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(127), 0);
                } else if (position == 1) {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(135), 0);
                } else if (position == 2) {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(136), 0);
                }
                setRedDot(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes the pager.
                mSegment.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewpager.setCurrentItem(0);
        mSegment.setCurrentTab(0);
    }

    /**
     * Recolours the tab's message view rather than hiding it; does nothing if the tab has none.
     */
    private void setRedDot(int index) {
        // 将未读消息红点的背景置为白色
        MsgView rtv_1_3 = mSegment.getMsgView(index);
        if (rtv_1_3 != null) {
            rtv_1_3.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Posted sticky so a subscriber that registers later still receives it.
        EventBus.getDefault().postSticky(new RefreshPageEvent("refreshResultReds"));
        super.onBackPressedSupport();
    }

    /**
     * Serves fragments and titles by position from mFragments and mTitles.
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
