/*
 * Shows today's class performance list for the logged-in student's class and, when a row's detail
 * is tapped, a dialog with that class's detail rows. onLazyInitData asks the presenter for the
 * list, and the presenter answers through showPerformanceClassList. The adapter's detail listener
 * sends the tapped class code back to the presenter, whose result arrives in
 * showPerformanceClassDetail.
 */
package com.syrorel.educationcloud.ui.performance;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;

import java.util.List;

public class PerformanceClassFragment extends BaseMvpFragment<PerformanceClassPresenter> implements PerformanceClassView {
    @BindView(R.id.rcv_performance_class)
    RecyclerView mRcvPerformanceClass;

    /**
     * Built on the first list result and then kept, so later results replace the data instead of
     * rebuilding the RecyclerView.
     */
    PerformanceClassAdapter mAdapter;

    @Override
    protected PerformanceClassPresenter createPresenter() {
        return new PerformanceClassPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View root) {

    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_performance_class;
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getPerformanceClassList();
    }

    @Override
    public void showPerformanceClassList(List<PerformanceClassBean> list) {
        // On the first result this sets up the layout manager, click listener and adapter once;
        // every later result only swaps the list through setNewData.
        if (null == mAdapter) {
            mAdapter = new PerformanceClassAdapter(list);
            mRcvPerformanceClass.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter.setMyListener(new PerformanceClassAdapter.MyListener() {
                @Override
                public void onDetailClick(String classCode) {
                    mPresenter.getDetail(classCode);
                }
            });
            mRcvPerformanceClass.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void showPerformanceClassDetail(List<PerformanceClassDetailBean> list) {
        // Each detail result builds a new dialog with its own adapter; nothing keeps it after the
        // close icon dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //获取布局
        View dialogView = LayoutInflater.from(builder.getContext())
                .inflate(R.layout.dialog_class, null);
        builder.setView(dialogView);

        ImageView imgEdit=dialogView.findViewById(R.id.imgEdit);

        RecyclerView rcvDetail = dialogView.findViewById(R.id.rcv_performance_class_detail);

        PerformanceClassDetailAdapter adapter = new PerformanceClassDetailAdapter(list);
        rcvDetail.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvDetail.setAdapter(adapter);

        AlertDialog dialog = builder.create();
        // Tapping outside also closes it, besides the close icon.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.mipmap.backgrounddia);

        //设置自己的监听器
        imgEdit.setOnClickListener(new View.OnClickListener() {// 监听关闭
            @Override
            public void onClick(View v) {
                // The listener captures the local dialog, so each icon closes only the dialog it
                // was inflated with.
                dialog.dismiss();
            }
        });
    }
}
