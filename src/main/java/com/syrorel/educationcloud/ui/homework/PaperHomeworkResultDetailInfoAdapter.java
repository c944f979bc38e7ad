/*
 * Draws one cell per finished job, holding a position number and a right or wrong icon. Both the
 * answer-detail strip and the result list's grid use it.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;

import java.util.List;

public class PaperHomeworkResultDetailInfoAdapter extends BaseQuickAdapter<PaperHomeworkResultJobBean, BaseViewHolder> {
    public PaperHomeworkResultDetailInfoAdapter(@Nullable List<PaperHomeworkResultJobBean> data) {
        super(R.layout.item_paper_homework_result_detail_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperHomeworkResultJobBean item) {
        // The number is the adapter position plus one, so the first cell reads "1.".
        helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + ".");
        // Any value other than "1", including null, shows the error icon.
        if ("1".equals(item.getIsRight())) {
            helper.setImageResource(R.id.iv_status, R.drawable.ic_correct);
        } else {
            helper.setImageResource(R.id.iv_status, R.drawable.ic_chat_error);
        }
    }
}
