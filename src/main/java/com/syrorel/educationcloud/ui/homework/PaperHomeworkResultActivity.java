/*
 * Shows the homework result detail list for the job id passed in under "item_data". onBindView
 * sets the title, lazyLoad asks the presenter for that job's detail, and the presenter returns
 * rows through showHomeworkDetail. Tapping a row asks the presenter to open either the ranking or
 * the answer detail, depending on the row's position.
 */
package com.syrorel.educationcloud.ui.homework;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.utils.EmptyViewUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * Description: 试卷作业结果
 */
@Route(path = PaperHomeworkResultActivity.path)
public class PaperHomeworkResultActivity extends BaseMvpActivity<PaperHomeworkResultPresenter> implements PaperHomeworkResultView {
    public static final String path = "/PaperHomeworkResult/PaperHomeworkResultActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_homework_detail)
    RecyclerView mRcvHomeworkDetail;
    /**
     * Set by the generated ARouter injector from the "item_data" string extra.
     */
    @Autowired(name = "item_data")
    String jobId;
    PaperHomeworkResultAdapter mAdapter;

    @Override
    protected PaperHomeworkResultPresenter createPresenter() {
        return new PaperHomeworkResultPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_homework_detail));
    }

    @Override
    public void lazyLoad() {
        mPresenter.getHomeworkDetail(this.jobId);
    }

    @Override
    public void showHomeworkDetail(List<OptionItemBean> data) {
        // The first result creates the adapter with its click handler, a vertical layout and an
        // empty view. Later results only replace the adapter's data, so the click handler and
        // empty view stay in place.
        if (mAdapter == null) {
            mAdapter = new PaperHomeworkResultAdapter(data, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions are fixed: row 1 opens the ranking and row 2 the answer detail.
                    // Taps on any other row do nothing.
                    if (position == 1) {
                        mPresenter.toRank();
                    } else if (position == 2) {
                        mPresenter.toAnswerDetail();
                    }
                }
            });
            //设置布局管理器
            mRcvHomeworkDetail.setLayoutManager(new LinearLayoutManager(this));
            //设置适配器
            mRcvHomeworkDetail.setAdapter(mAdapter);
            //设置空布局
            EmptyViewUtil.build(mRcvHomeworkDetail, mAdapter, "作业详情数据为空");
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paper_homework_result;
    }
}
