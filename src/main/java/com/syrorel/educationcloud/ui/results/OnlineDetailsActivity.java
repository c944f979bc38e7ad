/*
 * Screen showing one online test's results. It is opened by route path with an OnlineResultsBean
 * under "item_code". It sets the title from the exam name and places an OnlineResultFragment in
 * the content frame. On lazy load it asks the presenter for the exam's answer details and passes
 * them to the fragment with the bean.
 */
package com.syrorel.educationcloud.ui.results;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;
import com.syrorel.eduction.homework.question.OnlineResultFragment;

import java.util.List;

/**
 * 描    述：网上测试结果页面
 */
@Route(path = OnlineDetailsActivity.path)
public class OnlineDetailsActivity extends BaseSupportMvpActivity<OnlineDetailsPresenter> implements OnlineDetailsView {

  public static final String path = "/OnlineDetails/OnlineDetailsActivity";

  @BindView(R.id.rl_title)
  RelativeLayout mRlTitle;
  @BindView(R.id.fl_content)
  FrameLayout mFlContent;
  @BindView(R.id.rcv_online_detail)
  RecyclerView mRcvOnlineDetail;
  /**
   * Must be injected before onBindView or lazyLoad run, since both dereference it without a null
   * check.
   */
  @Autowired(name = "item_code")
  OnlineResultsBean bean;

  private OnlineResultFragment onlineResultFragment;

  @Override
  public int getLayout() {
    return R.layout.activity_online_details;
  }

  @Override
  public void onBindView() {
    // Names of 15 or more characters keep their first 13 plus "...", so a 20-character name
    // becomes 16 characters; null or shorter names pass unchanged.
    String title = bean.getExamName() == null || bean.getExamName().length() < 15 ? bean.getExamName() : bean.getExamName().substring(0, 13) + "...";
    TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, title);
    onlineResultFragment = new OnlineResultFragment();
    getSupportDelegate().loadRootFragment(R.id.fl_content, onlineResultFragment);
  }

  @Override
  protected OnlineDetailsPresenter createPresenter() {
    return new OnlineDetailsPresenter(this);
  }

  @Override
  protected void isRestart(@Nullable Bundle savedInstanceState) {
    PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
  }

  @Override
  public void lazyLoad() {
    mPresenter.getOnlineResultsDetail(bean.getExamId());
  }

  @Override
  public void showDetailList(List<WebTopicDataBean> dataList) {
    // Relies on onBindView having created the fragment before results arrive.
    onlineResultFragment.showTopic(bean, dataList);
  }
}
