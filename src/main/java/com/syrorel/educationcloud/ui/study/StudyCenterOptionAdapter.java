/*
 * Draws each study module row, using the option's image as the row background and its text as the
 * module name.
 */
package com.syrorel.educationcloud.ui.study;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public class StudyCenterOptionAdapter extends BaseQuickAdapter<OptionItemBean<Integer>, BaseViewHolder> {

    public StudyCenterOptionAdapter(@Nullable List<OptionItemBean<Integer>> data) {
        super(R.layout.item_study_center_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionItemBean<Integer> item) {
        // image holds a drawable resource id, which here becomes the background of the content
        // view.
        helper.setBackgroundRes(R.id.ll_content, item.image);
        helper.setText(R.id.tv_study_module_name, item.text);
    }
}
