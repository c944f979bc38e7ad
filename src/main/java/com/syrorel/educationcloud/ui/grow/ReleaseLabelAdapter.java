/*
 * Renders one label or tag chip and reflects its checked flag. Checked items get white text on the
 * primary-colour background; the rest get grey text on a white background with a grey border. The
 * same adapter serves both label rows, so each layout passed in must contain tv_name and ll_label.
 */
package com.syrorel.educationcloud.ui.grow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ReleaseLabelBean;

import java.util.List;

/**
 * @描述  标签适配器
 */

class ReleaseLabelAdapter extends  BaseQuickAdapter<ReleaseLabelBean, BaseViewHolder> {

    public ReleaseLabelAdapter(int layoutResId, List<ReleaseLabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseLabelBean item) {
        helper.setText(R.id.tv_name,item.getName());
        if(item.isChecked()){//选中
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.ll_label,R.drawable.rect_5_primary);//主题色背景
        }else{
            helper.setTextColor(R.id.tv_name,mContext.getResources().getColor(R.color.color_item_text));
            helper.setBackgroundRes(R.id.ll_label,R.drawable.rect_5_white_with_grey_stroke);//白底带边框
        }
    }
}
