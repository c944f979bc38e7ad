package com.syrorel.educationcloud.ui.results;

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
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = ResultsActivity.path)
public class ResultsActivity extends BaseSupportMvpActivity<ResultsPresenter> implements ResultsView, TabHost.OnTabChangeListener {

    public static final String path = "/Results/ResultsActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mFthMain;
    @BindView(android.R.id.tabcontent)
    FrameLayout mFlMainContent;
    @BindView(android.R.id.tabs)
    TabWidget mTwMainTab;
    private HashMap<String, View> mTabViewMap = new HashMap<>();
    boolean isFirst = false;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(ResultsActivity.this, mRlTitle, getString(R.string.txt_home_test_score))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        onBackPressedSupport();
                    }
                });
        initTab();
    }

    @Override
    protected ResultsPresenter createPresenter() {
        return new ResultsPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_results;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    //初始化 TabHost
    private void initTab() {
        // ①设置tabhost
        mFthMain.setup(this, getSupportFragmentManager(), mFlMainContent.getId());
        //去除Tab_item之间的分割线
        mFthMain.getTabWidget().setDividerDrawable(null);
        //Tab状态发生改变调用
        mFthMain.setOnTabChangedListener(this);
    }

    @Override
    public void onTabChanged(String tabId) {
        //点击哪个 Tab 即设置已读
        if (tabId.equals(getString(R.string.txt_results_examinationresults))) {
            AccountHelper.getInstance().setNewsInfo(String.valueOf(129), 0);
        } else if (tabId.equals(getString(R.string.txt_results_examinationresults_online))) {
            AccountHelper.getInstance().setNewsInfo(String.valueOf(133), 0);
        } else if (tabId.equals(getString(R.string.txt_results_homeworkresults))) {
            AccountHelper.getInstance().setNewsInfo(String.valueOf(130), 0);
        }
        if (isFirst) {
            mTabViewMap.get(tabId).setVisibility(View.GONE);
        }
        isFirst = true;

    }

    @Override
    public void lazyLoad() {
        mPresenter.initTabList();
    }

    @Override
    public void showTab(List<MainTabBean> tabBeans) {
        for (MainTabBean mainTab : tabBeans) {
            TabHost.TabSpec tabSpec = mFthMain.newTabSpec(mainTab.tabText).setIndicator(getTabView(mainTab));
            Bundle bundle = new Bundle();
            mFthMain.addTab(tabSpec, mainTab.fragmentClass, bundle);
        }
    }

    private View getTabView(final MainTabBean mainTab) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_result_tab, null, false);
        TextView tvTabText = (TextView) view.findViewById(R.id.tv_tab_text);
        View mRedView = view.findViewById(R.id.v_red_point);
        mTabViewMap.put(mainTab.tabText, mRedView);
        tvTabText.setText(mainTab.tabText);
        tvTabText.setCompoundDrawablesWithIntrinsicBounds(0, mainTab.tabImage, 0, 0);
        if (mainTab.newsCode == 1) {
            mRedView.setVisibility(View.VISIBLE);
        } else {
            mRedView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onBackPressedSupport() {
        //通知刷新小红点
        EventBus.getDefault().postSticky(new RefreshPageEvent("refreshResultReds"));
        super.onBackPressedSupport();
    }
}
