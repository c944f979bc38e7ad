/*
 * Hosts the class performance screen: a title bar above a FragmentTabHost in which each tab shows
 * a fragment. onBindView only prepares the tab host. lazyLoad then asks the presenter for the tab
 * list, which comes back through showTab to add the tabs. Each tab gets an inflated indicator with
 * its text, an icon above the text, and a red dot that shows only when newsCode is 1.
 */
package com.syrorel.educationcloud.ui.performance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * 班级绩效
 */
@Route(path = ClassPerformanceActivity.path)
public class ClassPerformanceActivity extends BaseSupportMvpActivity<ClassPerformancePresenter> implements ClassPerformanceView, TabHost.OnTabChangeListener {
    public static final String path = "/ClassPerformance/ClassPerformanceActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    /**
     * These android.R ids are the ones FragmentTabHost looks up for its host, its content area and
     * its tab strip.
     */
    @BindView(android.R.id.tabhost)
    FragmentTabHost mFthMain;
    @BindView(android.R.id.tabcontent)
    FrameLayout mFlMainContent;
    @BindView(android.R.id.tabs)
    TabWidget mTwMainTab;

    @Override
    protected ClassPerformancePresenter createPresenter() {
        return new ClassPerformancePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_class_performance;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_class_performance));
        initTab();
    }

    private void initTab() {
        // setup must run before any addTab call; tab fragments are placed into the content
        // FrameLayout found by this id.
        mFthMain.setup(this, getSupportFragmentManager(), mFlMainContent.getId());
        // Null removes the divider drawn between tab indicators.
        mFthMain.getTabWidget().setDividerDrawable(null);
        mFthMain.setOnTabChangedListener(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.initTabList();
    }

    @Override
    public void showTab(List<MainTabBean> tabBeans) {
        for (MainTabBean tabBean : tabBeans) {
            // The tab text is also the tab's tag, which is the value onTabChanged receives.
            TabHost.TabSpec tabSpec = mFthMain.newTabSpec(tabBean.tabText).setIndicator(getTabView(tabBean));
            Bundle bundle = new Bundle();
            // Each tab fragment starts with an empty argument bundle.
            mFthMain.addTab(tabSpec, tabBean.fragmentClass, bundle);
        }
    }

    private View getTabView(MainTabBean tabBean) {
        // Inflated with no parent, so the tab host's layout params take effect once the view is
        // added.
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
        TextView tvTabName = view.findViewById(R.id.tv_tab_text);
        View vRedPoint = view.findViewById(R.id.v_red_point);
        tvTabName.setText(tabBean.tabText);
        // Places the icon above the text; an id of 0 draws no icon.
        tvTabName.setCompoundDrawablesWithIntrinsicBounds(0, tabBean.tabImage, 0, 0);
        // Only newsCode 1 shows the dot; any other value, such as 0, hides it without keeping its
        // space.
        if (tabBean.newsCode == 1) {
            vRedPoint.setVisibility(View.VISIBLE);
        } else {
            vRedPoint.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {

    }
}
