/*
 * Draws the result list's row of view type 3: a right-over-total count and a five-column grid of
 * numbered right/wrong cells for the finished jobs. When the row is rebound, the grid keeps its
 * existing adapter. A tap on any cell is forwarded to the listener passed in from the outer
 * adapter.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;

import java.util.List;

public class PaperHomeworkResultDetailProvider extends BaseItemProvider<OptionItemBean<List<PaperHomeworkResultJobBean>>, BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    PaperHomeworkResultDetailProvider(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, OptionItemBean<List<PaperHomeworkResultJobBean>> data, int position) {
        int rightNumber = 0;
        // Counts only jobs whose isRight is exactly "1"; 4 right out of 10 shows "4/" beside "10".
        for (PaperHomeworkResultJobBean item : data.value) {
            if ("1".equals(item.getIsRight())) {
                rightNumber++;
            }
        }
        helper.setText(R.id.tv_total_number, String.valueOf(data.value.size()));
        helper.setText(R.id.tv_done_number, rightNumber + "/");
        RecyclerView rcvHomeworkDetail = helper.getView(R.id.rcv_homework_detail);
        rcvHomeworkDetail.setLayoutManager(new GridLayoutManager(mContext, 5));
        // A recycled row already holds an adapter, so only its data is swapped instead of building
        // a new adapter.
        PaperHomeworkResultDetailInfoAdapter adapter = (PaperHomeworkResultDetailInfoAdapter) rcvHomeworkDetail.getAdapter();
        if (adapter == null) {
            adapter = new PaperHomeworkResultDetailInfoAdapter(data.value);
        } else {
            adapter.setNewData(data.value);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes a fixed position 2, which is this row's index in the three-row list the
                // result presenter builds, so the outer listener sees a tap on the detail row
                // whichever cell was hit.
                onItemClickListener.onItemClick(adapter, view, 2);
            }
        });
        rcvHomeworkDetail.setAdapter(adapter);
    }

    @Override
    public int viewType() {
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.item_paper_homework_result_detail;
    }
}
