/*
 * Lists the bindings shown in the student-choice popup, with one item_login_bind row per BindsBean
 * showing the student's name. LoginActivity attaches the click handling.
 */
package com.syrorel.educationcloud.ui.login;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;

import java.util.List;

public class LoginBindAdapter extends BaseQuickAdapter<BindsBean, BaseViewHolder> {
    public LoginBindAdapter(@Nullable List<BindsBean> data) {
        super(R.layout.item_login_bind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindsBean item) {
        // Each item must carry a student, because its name is read through getStudent().
        helper.setText(R.id.tv_student_name, item.getStudent().getStudentName());
    }
}
