/*
 * Multi-type item provider for the attachment section of a homework detail list. For each bound
 * item it builds a nested vertical list backed by HomeworkAnnexAdapter. Taps on a row's file name
 * or share button are sent to the HomeworkDetailOptionListener. Before forwarding, it filters out
 * rapid repeat taps and chooses which id identifies the resource.
 */
package com.syrorel.eduction.homework.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.CheckUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.JobAnnexVOS;
import com.syrorel.eduction.homework.bean.TaskDetailItemBean;

public class HomeworkAnnexProvider extends BaseItemProvider<TaskDetailItemBean, BaseViewHolder> {


    private boolean isSchoolCard;
    /**
     * Receives the open and share requests; it must be non-null before any row is tapped.
     */
    private HomeworkDetailOptionListener optionListener;

    public HomeworkAnnexProvider(HomeworkDetailOptionListener optionListener, boolean isSchoolCard) {
        this.isSchoolCard = isSchoolCard;
        this.optionListener = optionListener;
    }

    @Override
    public int viewType() {
        // The parent multi-type adapter uses this value to route items to this provider.
        return 5;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_mission_annex;
    }

    @Override
    public void convert(BaseViewHolder helper, TaskDetailItemBean item, int position) {
        RecyclerView rcv_homework = helper.getView(R.id.rcv_homework_annex);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps another item's attachment list.
        rcv_homework.setLayoutManager(new LinearLayoutManager(mContext));
        HomeworkAnnexAdapter homeworkAnnexAdapter = new HomeworkAnnexAdapter(item.getJobAnnexVOSList(), isSchoolCard);
        homeworkAnnexAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the inner adapter by its position in the nested list, not
                // by the outer position.
                JobAnnexVOS vos = (JobAnnexVOS) adapter.getItem(position);
                // ButCommonUtils.isFastDoubleClick drops a tap that comes too soon after the
                // previous one, so one press cannot open or share twice.
                if (ButCommonUtils.isFastDoubleClick()) {
                    return;
                }
                String resourceId;
                // When the resource id is empty, the video id is used instead; if both are set,
                // the resource id wins.
                if (CheckUtil.isEmpty(vos.getResourceId())) {
                    resourceId = vos.getVideoId();
                } else {
                    resourceId = vos.getResourceId();
                }
                if (view.getId() == R.id.tv_homework_annex_file) {
                    // Both calls pass the constant "1" as the third argument, together with the
                    // preview path and the raw resource format.
                    optionListener.fileOpen(resourceId, vos.getPreviewPath(), "1", vos.getResourceFormat());
                } else if (view.getId() == R.id.tv_homework_annex_share) {
                    optionListener.fileShare(resourceId, vos.getPreviewPath(), "1", vos.getResourceFormat());
                }
            }
        });
        rcv_homework.setAdapter(homeworkAnnexAdapter);
    }
}
