/*
 * Shows today's per-subject report for the logged-in student in a RecyclerView. Loading starts in
 * onLazyInitData through the presenter, which returns the rows to showPersonDayList.
 */
package com.syrorel.educationcloud.ui.performance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PersonDayBean;

import java.util.List;

public class PerformancePersonDayFragment extends BaseMvpFragment<PerformancePersonDayPresenter> implements PerformancePersonDayView {
    @BindView(R.id.rcv_person_day_report)
    RecyclerView mRcvPersonDayReport;

    /**
     * Built on the first result and then kept, so later results reuse it.
     */
    PerformancePersonDayAdapter mAdapter;

    @Override
    protected PerformancePersonDayPresenter createPresenter() {
        return new PerformancePersonDayPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View root) {
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_performance_person_day;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getPersonDayReport();
    }

    @Override
    public void showPersonDayList(List<PersonDayBean> list) {
        // The first result sets the layout manager and adapter once; every later result only
        // replaces the data through setNewData.
        if (mAdapter == null) {
            mAdapter = new PerformancePersonDayAdapter(list);
            mRcvPersonDayReport.setLayoutManager(new LinearLayoutManager(mActivity));
            mRcvPersonDayReport.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }
}
