/*
 * Screen showing one exam's result. The injected bean titles the page, and lazyLoad passes it to
 * ScoreDetailPresenter, which builds three rows and returns them through showDetail into a
 * ScoreDetailAdapter list. The title's right icon sends the same bean on to the analysis screen.
 */
package com.syrorel.educationcloud.ui.score;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = ScoreDetailActivity.path)
public class ScoreDetailActivity extends BaseMvpActivity<ScoreDetailPresenter> implements ScoreDetailView {
    public static final String path = "/ScoreDetail/ScoreDetailActivity";
    /**
     * Action code attached to the statistics icon; the listener treats every non-zero action as
     * the analysis request.
     */
    private static final int ACTION_STATISTICS = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_score_detail)
    RecyclerView mRcvScoreDetail;

    /**
     * Set by the generated ScoreDetailActivity$$ARouter$$Autowired from the intent extra;
     * onBindView and lazyLoad both need it non-null.
     */
    @Autowired(name = "item_data")
    ScoreBean bean;

    ScoreDetailAdapter mAdapter;

    @Override
    protected ScoreDetailPresenter createPresenter() {
        return new ScoreDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // The title shows the exam name. Action 0 closes the screen; any other action, including
        // ACTION_STATISTICS, opens the analysis page for this exam.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, bean.getExamName())
                .addRightImage(R.drawable.ic_score_statistics, ACTION_STATISTICS)
                .setActionListener((type) -> {
                    if (type == 0)
                        finish();
                    else
                        mPresenter.toAnalysis(bean);
                });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_score_detail;
    }

    @Override
    public void lazyLoad() {
        mPresenter.initDetailData(bean);
    }

    @Override
    public void showDetail(List<OptionItemBean> data) {
        // The first call sets up the divider, layout manager and adapter; later calls only swap
        // the data, so the 10dp divider decoration is added once instead of stacking on each
        // refresh.
        if (mAdapter == null) {
            mAdapter = new ScoreDetailAdapter(data);
            DividerItemDecoration divider = new DividerItemDecoration();
            divider.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.color_background))
                    .setDividerSize(ScreenUtil.dip2px(this, 10))
                    .build());
            mRcvScoreDetail.addItemDecoration(divider);
            mRcvScoreDetail.setLayoutManager(new LinearLayoutManager(this));
            mRcvScoreDetail.setAdapter(mAdapter);
        } else mAdapter.setNewData(data);
        // Returns to the top after each load or refresh.
        mRcvScoreDetail.smoothScrollToPosition(0);
    }
}
