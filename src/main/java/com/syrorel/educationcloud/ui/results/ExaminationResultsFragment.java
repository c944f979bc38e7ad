/*
 * Shows a student's exam scores as a paged RecyclerView and is the view side of an MVP trio. The
 * presenter fetches pages through the model and calls back into showScoreList, appendScoreList,
 * setCanLoadMore and loadMoreFail. The first page is requested on lazy init, and later pages are
 * pulled by the adapter's load-more listener. A tap on a graded row opens detail through the
 * presenter.
 */
package com.syrorel.educationcloud.ui.results;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.util.ArrearsHelper;

import java.util.List;

/**
 * <p>
 * desc   : 成绩界面
 * </p>
 */

public class ExaminationResultsFragment extends BaseMvpFragment<ExaminationResultsPresenter>
        implements ExaminationResultsView {

    @BindView(R.id.rcv_examination_results)
    RecyclerView mRcvExamination;

    /**
     * Null until the first showScoreList call, which builds it along with its listeners and empty
     * view.
     */
    ExaminationResultsAdapter mAdapter;

    @Override
    protected ExaminationResultsPresenter createPresenter() {
        return new ExaminationResultsPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_examination_results;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    @Override
    public void onLazyInitData() {
        super.onLazyInitData();
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // Page 1 is what the presenter treats as a fresh list rather than an append.
        mPresenter.getResultsList(1);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Needs mAdapter to exist. The presenter calls this right after showScoreList or
        // appendScoreList, and an append can only be requested through this adapter's load-more
        // listener.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void showScoreList(List<ScoreBean> scoreList) {
        if (mAdapter == null) {
            mAdapter = new ExaminationResultsAdapter(scoreList);
            mRcvExamination.setLayoutManager(new LinearLayoutManager(getContext()));
            mRcvExamination.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row without a grade shows a toast instead of opening detail, and the
                    // fast-double-click check stops quick repeated taps from opening the detail
                    // screen twice.
                    if (mAdapter.getItem(position).getGrade() != null) {
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            mPresenter.toDetail(mAdapter.getItem(position));
                        }
                    } else {
                        ToastUtil.show("没有数据");
                    }
                }
            });
            mAdapter.setEmptyView(R.layout.layout_empty, mRcvExamination);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreScoreList();
                }
            }, mRcvExamination);
        } else {
            // A later first-page result replaces the rows in place, so the adapter and its
            // listeners are not built again.
            mAdapter.setNewData(scoreList);
        }
    }

    @Override
    public void appendScoreList(List<ScoreBean> scoreList) {
        if (mAdapter != null) {
            // Ends the loading footer state before adding rows, so the adapter can request the
            // next page again.
            mAdapter.loadMoreComplete();
            mAdapter.addData(scoreList);
        }
    }

    @Override
    public void loadMoreFail() {
        if (mAdapter != null) {
            mAdapter.loadMoreFail();
        }
    }
}
