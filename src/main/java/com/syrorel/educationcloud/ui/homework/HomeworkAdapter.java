/*
 * Binds each JobBean to a homework row. A date header, a bottom label and a connecting line are
 * shown or hidden according to the job's place in its group, followed by subject, name, type,
 * content, deadline and a nested attachment list. Clicks on the nested attachment rows are passed
 * up to this adapter's own child-click listener, so the activity handles them with a single
 * listener.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.JobBean;
import com.syrorel.educationcloud.bean.ResourcesVOListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeworkAdapter extends BaseQuickAdapter<JobBean, BaseViewHolder> {

    public HomeworkAdapter(@Nullable List<JobBean> data) {
        super(R.layout.item_homework, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobBean item) {

        // Location is set by HomeworkPresenter: 1 is the first job of a group (header and line, no
        // bottom), 2 is the last (bottom only), 3 is the only job (header and bottom, no line),
        // and any other value is a middle job (line only).
        if (item.getLocation() == 1) {
            helper.setGone(R.id.tv_work_head, true);
            helper.setGone(R.id.ll_line, true);
            helper.setGone(R.id.tv_work_bottom, false);
        } else if (item.getLocation() == 2) {
            helper.setGone(R.id.tv_work_head, false);
            helper.setGone(R.id.ll_line, false);
            helper.setGone(R.id.tv_work_bottom, true);
        } else if (item.getLocation() == 3) {
            helper.setGone(R.id.tv_work_head, true);
            helper.setGone(R.id.ll_line, false);
            helper.setGone(R.id.tv_work_bottom, true);
        } else {
            helper.setGone(R.id.tv_work_head, false);
            helper.setGone(R.id.ll_line, true);
            helper.setGone(R.id.tv_work_bottom, false);
        }
        helper.setText(R.id.tv_subject_name, item.getSubjectName());
        // The header reduces the server timestamp to the day; the deadline below keeps hours and
        // minutes.
        helper.setText(R.id.tv_work_head, DateUtil.handlerTimeToTime(item.getJobDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        helper.setText(R.id.tv_work_name, item.getJobName());

        if ("1".equals(item.getJobType())) {
            helper.setText(R.id.tv_work_type, "课前导学");
        } else {
            helper.setText(R.id.tv_work_type, "课后作业");
        }

        helper.setText(R.id.tv_work_content, item.getJobContent());
        helper.setText(R.id.tv_work_deadline, "结束时间:" + DateUtil.handlerTimeToTime(item.getFinishDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

        // A fresh list, so a job with no attachments gets an empty nested list instead of null.
        List<ResourcesVOListBean> list = new ArrayList<>();
        if (item.getJobAttachs() != null) {
            list.addAll(item.getJobAttachs());
        }

        RecyclerView recyclerView = helper.getView(R.id.rcv_work_annex);
        // A recycled row already holds an AnnexAdapter, so only the first bind creates one and
        // later binds replace its data.
        AnnexAdapter adapter = (AnnexAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            AnnexAdapter mAdapter = new AnnexAdapter(list);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The outer listener is read at click time, so it must be set on this adapter
                    // before any click; the inner adapter and position are passed through
                    // unchanged.
                    getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                }
            });
        } else {
            adapter.setNewData(list);
        }
    }
}
