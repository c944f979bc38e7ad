/*
 * Shows the class-circle feed: a titled header, a pull-to-refresh list and paged loading through
 * ClassCirclePresenter. The first lazy init and each pull-to-refresh request page 1, whose result
 * replaces the list. Load-more requests append to the list. The adapter, dividers and load-more
 * listener are set up once, when the first result arrives.
 */
package com.syrorel.educationcloud.ui.classcircle;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayoutManager;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClassCircleBean;

import java.util.List;

public class ClassCircleFragment extends BaseMvpFragment<ClassCirclePresenter> implements ClassCircleView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_class_circle)
    SwipeRefreshLayout mSrlClassCircle;
    @BindView(R.id.rcv_class_circle)
    RecyclerView mRcvClassCircle;

    ClassCircleAdapter mAdapter;

    @Override
    protected ClassCirclePresenter createPresenter() {
        return new ClassCirclePresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View v) {
        // The title comes from the fragment arguments, which are read without a null check, so the
        // fragment must be created with arguments holding a "title" string.
        TitleLayoutManager.getManager(mActivity, mRlTitle).setTitle(getArguments().getString("title"));
        mSrlClassCircle.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_class_circle;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.refreshClassCircleList();
    }

    @Override
    public void showClassCircleList(List<ClassCircleBean> data) {
        mSrlClassCircle.setRefreshing(false);
        // The first result builds the adapter with its layout manager, a 10dp divider and the
        // load-more listener. Later refreshes only swap data, so decorations and listeners are not
        // added twice.
        if (mAdapter == null) {
            mAdapter = new ClassCircleAdapter(data);
            mRcvClassCircle.setLayoutManager(new LinearLayoutManager(mActivity));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            dividerItemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder().setColor(getResources().getColor(R.color.color_background))
                    .setDividerSize(ScreenUtil.dip2px(mActivity, 10)).build());
            mRcvClassCircle.addItemDecoration(dividerItemDecoration);
            mAdapter.setOnLoadMoreListener(() -> mPresenter.loadMoreClassCircleList(), mRcvClassCircle);
            mRcvClassCircle.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void appendClassCircleList(List<ClassCircleBean> data) {
        if (mAdapter != null) {
            // loadMoreComplete resets the load-more footer before the new rows are added. If no
            // first page has created the adapter yet, the appended data is dropped.
            mAdapter.loadMoreComplete();
            mAdapter.addData(data);
        }
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Relies on mAdapter existing. The presenter calls this only after showClassCircleList or
        // appendClassCircleList, and the first page goes through showClassCircleList, which
        // creates the adapter.
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1, which resets the presenter's page counter on
        // success.
        mPresenter.refreshClassCircleList();
    }
}
