/*
 * Lists homework rows, each with a type tag, a subject name and a homework name; the tag's
 * background depends on the type name.
 */
package com.syrorel.educationcloud.ui.daily;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyJobBean;

import java.util.List;

public class DailyJobAdapter extends BaseQuickAdapter<DailyJobBean, BaseViewHolder> {

    public DailyJobAdapter(@Nullable List<DailyJobBean> data) {
        super(R.layout.item_daily_job_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DailyJobBean item) {
        // Only the exact type name 课前 gets the before-class background; any other name, null
        // included, gets the after-class one.
        if("课前".equals(item.getTypeName())){
            helper.setBackgroundRes(R.id.tv_job_type,R.drawable.rect_50_class_before);
        }else {
            helper.setBackgroundRes(R.id.tv_job_type,R.drawable.rect_50_class_after);
        }
        helper.setText(R.id.tv_job_type,item.getTypeName());
        helper.setText(R.id.tv_job_subject, item.getSubjectName());
        helper.setText(R.id.tv_job_content, item.getJobName());
    }
}
