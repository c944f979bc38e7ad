/*
 * Shows a per-question answer breakdown for a finished homework: a horizontal strip of numbered
 * right/wrong markers, a right-over-total header, and an answer fragment below. The result bean
 * arrives through routing under the key item_data. onBindView fills the header and the strip from
 * the bean's finishJobs and creates the fragment. lazyLoad then hands the same bean to the
 * presenter, which builds topic beans and calls back showTopic to forward them to the fragment.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;
import com.syrorel.eduction.homework.question.AnswerResultFragment;

import java.util.List;

@Route(path = PaperHomeworkResultDetailActivity.path)
public class PaperHomeworkResultDetailActivity extends BaseSupportMvpActivity<PaperHomeworkResultDetailPresenter> implements PaperHomeworkResultDetailView {

    /**
     * The result presenter also uses this route path to open this screen.
     */
    public static final String path = "/PaperHomeworkResultDetail/PaperHomeworkResultDetailActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.rcv_homework_detail)
    RecyclerView mRcvHomeworkDetail;
    @BindView(R.id.tv_right_number)
    TextView mTvRightNumber;
    @BindView(R.id.tv_total_number)
    TextView mTvTotalNumber;

    /**
     * Injected from the routing extras under the key the result presenter uses; onBindView
     * dereferences it at once, so it must be non-null before binding.
     */
    @Autowired(name = "item_data")
    PaperHomeworkResultBean data;

    private PaperHomeworkResultDetailInfoAdapter mAdapter;
    private AnswerResultFragment answerResultFragment;

    @Override
    protected PaperHomeworkResultDetailPresenter createPresenter() {
        return new PaperHomeworkResultDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_homework_answer_detail));
        mRcvHomeworkDetail.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // An existing adapter is kept if onBindView runs again, but its click listener is replaced
        // each time.
        if (mAdapter == null) {
            mAdapter = new PaperHomeworkResultDetailInfoAdapter(data.getFinishJobs());
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marker positions start at 0 while the presenter numbers topics from 1, so
                // tapping the first marker (position 0) moves the fragment to question 1.
                answerResultFragment.smoothMoveToPosition(position + 1);
            }
        });
        mRcvHomeworkDetail.setAdapter(mAdapter);
        int rightNumber = 0;
        for (PaperHomeworkResultJobBean item : data.getFinishJobs()) {
            // Only the exact string "1" counts as right; null or any other value counts as wrong.
            if ("1".equals(item.getIsRight())) {
                rightNumber++;
            }
        }
        // The two views read as one figure: 3 right out of 5 jobs shows "3/" beside "5".
        mTvRightNumber.setText(rightNumber + "/");
        mTvTotalNumber.setText(String.valueOf(data.getFinishJobs().size()));
        answerResultFragment = new AnswerResultFragment();
        getSupportDelegate().loadRootFragment(R.id.fl_content, answerResultFragment);
    }

    @Override
    public void lazyLoad() {
        // The presenter calls showTopic before initResult returns, so answerResultFragment must
        // already have been created in onBindView.
        mPresenter.initResult(data);
    }

    @Override
    public void showTopic(List<WebTopicDataBean> list) {
        answerResultFragment.showTopic(list);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paper_homework_result_detail;
    }
}
