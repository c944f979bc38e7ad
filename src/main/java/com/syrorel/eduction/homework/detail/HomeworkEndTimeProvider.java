/*
 * Shows the end-time row of a homework detail list. It inflates the end-time layout and writes the
 * item's end date into its single text view. The text is styled by the flag given at construction.
 */
package com.syrorel.eduction.homework.detail;

import android.widget.TextView;

import cn.com.velveno.core.utils.LoggerUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

//Provider是加载不同的item布局样式的
public class HomeworkEndTimeProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {
    /**
     * Fixed at construction and read on every bind to choose the text style.
     */
    private boolean isSchoolCard;

    public HomeworkEndTimeProvider(boolean isSchoolCard) {
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_detail_endtime;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean data, int position) {
        if (isSchoolCard){
            ((TextView) helper.getView(R.id.tv_end_time)).setTextSize(18);
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.white));
        }else {
            helper.setTextColor(R.id.tv_end_time, mContext.getResources().getColor(R.color.black_suject));

        }
        helper.setText(R.id.tv_end_time, "截止时间："+data.getEndData());
        LoggerUtil.e("dev", data.getEndData() + "=aaaaaa endDate===");
    }

    @Override
    public int viewType() {
        // The multi-type adapter matches items to this provider by this number.
        return 4;
    }




}
