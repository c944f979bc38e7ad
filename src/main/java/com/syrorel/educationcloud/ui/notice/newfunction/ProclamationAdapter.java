/*
 * RecyclerView adapter that shows each ProclamationBean as one item_proclamation row.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ProclamationBean;

import java.util.List;

public class ProclamationAdapter extends BaseQuickAdapter<ProclamationBean, BaseViewHolder> {

    public ProclamationAdapter(@Nullable List<ProclamationBean> data) {
        super(R.layout.item_proclamation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProclamationBean item) {
        // The row shows only the proclamation's name and its update date; nothing else from the
        // bean is bound.
        helper.setText(R.id.tv_notice_content, item.getName());
        helper.setText(R.id.tv_notice_time, item.getUpdateDate());
    }
}
