/*
 * Adapter rows for finished answers, showing only type "3" entries with their duration and a
 * delete button that appears while the homework is not yet done.
 */
package com.syrorel.eduction.homework.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.FinishVOS;

import java.util.List;

public class HomeworkRecordAdapter extends BaseQuickAdapter<FinishVOS, BaseViewHolder> {

    private boolean isDone;

    public HomeworkRecordAdapter(@Nullable List<FinishVOS> data, boolean isDone) {
        super(R.layout.item_homework_record, data);
        this.isDone = isDone;
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishVOS item) {
        // Rows of other answer types are bound with nothing filled in.
        if ("3".equals(item.getAnswerType())) {
            helper.setText(R.id.tv_recitation_duration, item.getAudioDuration() + "″");
            // 待完成状态下显示删除按钮;
            helper.setGone(R.id.ll_record_delete, !isDone);
            // Registers the delete area as a child click, so the owning screen's child-click
            // listener handles deletion.
            helper.addOnClickListener(R.id.ll_record_delete);
        }
    }
}
