/*
 * Binds a mixed list of school, grade and class beans to one row layout, showing each item's
 * display name in a single text view.
 */
package com.syrorel.educationcloud.ui.bind;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;

import java.util.List;

public class StudentInfoAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public StudentInfoAdapter(@Nullable List<Object> data) {
        super(R.layout.item_student_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // School items use getName, while grade and class items use getOrgName; items of any other
        // type get no text set.
        if (item instanceof SchoolInfoBean) {
            helper.setText(R.id.tv_data_content, ((SchoolInfoBean) item).getName());
        } else if (item instanceof GradeBean) {
            helper.setText(R.id.tv_data_content, ((GradeBean) item).getOrgName());
        } else if (item instanceof ClassBean) {
            helper.setText(R.id.tv_data_content, ((ClassBean) item).getOrgName());
        }
    }
}
