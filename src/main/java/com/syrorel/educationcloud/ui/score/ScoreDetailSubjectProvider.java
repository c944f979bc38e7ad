/*
 * Renders row type 2: a titled block holding a nested list of subjects, parsed from the JSON
 * string in the item's value and shown through ScoreDetailSubjectAdapter.
 */
package com.syrorel.educationcloud.ui.score;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;

import java.util.List;

public class ScoreDetailSubjectProvider extends BaseItemProvider<OptionItemBean<String>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<String> data, int position) {
        TextView tvSubjectTitle = helper.getView(R.id.tv_score_title);
        tvSubjectTitle.setText("各科成绩");
        tvSubjectTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_score_subject, 0, 0, 0);

        RecyclerView rcvDetail = helper.getView(R.id.rcv_score_detail);
        // Set on every bind; the nested list is laid out vertically inside the row.
        rcvDetail.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.Adapter adapter = rcvDetail.getAdapter();
        // Parsed on every bind, so the nested list matches the current item even when the view
        // holder is reused.
        List<ScoreDetailSubjectBean> array = JSON.parseArray(data.value, ScoreDetailSubjectBean.class);
        // A recycler with no adapter is being bound for the first time, so only then is the white
        // 10dp divider added and rebinding a reused row does not stack decorations; afterwards the
        // existing adapter just receives the new list.
        if (adapter == null) {
            DividerItemDecoration divider = new DividerItemDecoration();
            divider.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(mContext.getResources().getColor(R.color.white))
                    .setDividerSize(ScreenUtil.dip2px(mContext, 10))
                    .build());
            rcvDetail.addItemDecoration(divider);
            adapter = new ScoreDetailSubjectAdapter(array);
        } else {
            ((ScoreDetailSubjectAdapter) adapter).setNewData(array);
        }
        rcvDetail.setAdapter(adapter);
    }

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.item_score_subject;
    }
}
