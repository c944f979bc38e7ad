/*
 * Shows the study center as a titled list of study modules. The title comes from the fragment
 * arguments. Lazy initialisation asks the presenter for the options, and the presenter calls
 * showOption back. A tap on an item hands that option to the presenter, which decides whether to
 * navigate.
 */
package com.syrorel.educationcloud.ui.study;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.views.TitleLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class StudyCenterFragment extends BaseMvpFragment<StudyCenterPresenter> implements StudyCenterView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_study)
    RecyclerView mRcvStudy;

    private StudyCenterOptionAdapter mAdapter;

    @Override
    protected StudyCenterPresenter createPresenter() {
        return new StudyCenterPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Expects the fragment to be created with arguments; getArguments() is used without a null
        // check.
        TitleLayoutManager.getManager(mActivity, mRlTitle)
                .setTitle(getArguments().getString("title"));
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_study_center;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.initOptionData();
    }


    /**
     * 显示学习功能列表
     *
     * @param optionItemBeans
     */
    @Override
    public void showOption(List<OptionItemBean<Integer>> optionItemBeans) {
        // The adapter, layout manager and click listener are set up only on the first call; later
        // calls just replace the adapter's data.
        if (mAdapter == null) {
            mAdapter = new StudyCenterOptionAdapter(optionItemBeans);
            mRcvStudy.setLayoutManager(new LinearLayoutManager(mActivity));
            // A change duration of zero stops updated items from cross-fading when the data is
            // replaced.
            mRcvStudy.getItemAnimator().setChangeDuration(0);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The adapter's item at the tapped position is passed on, so clicks always
                    // follow the current data.
                    mPresenter.toOption(mAdapter.getItem(position));
                }
            });
            mRcvStudy.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(optionItemBeans);
        }
    }
}
