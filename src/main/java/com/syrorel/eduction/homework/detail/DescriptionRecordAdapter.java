/*
 * Lists annex items and, only for items whose format code is "3", shows the audio duration and
 * hides the delete control.
 */
package com.syrorel.eduction.homework.detail;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.JobAnnexVOS;
import com.syrorel.eduction.homework.uitls.FileTypeUtils;

import java.util.List;

public class DescriptionRecordAdapter extends BaseQuickAdapter<JobAnnexVOS, BaseViewHolder> {

    public DescriptionRecordAdapter(@Nullable List<JobAnnexVOS> data) {
        super(R.layout.item_homework_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAnnexVOS item) {
        // Any other item is left unchanged, so its row keeps whatever the layout or an earlier
        // binding set.
        if ("3".equals(FileTypeUtils.formatToType(item.getResourceFormat()))) {
            // The duration is shown followed by a double-prime mark, for example 12″.
            helper.setText(R.id.tv_recitation_duration,item.getAudioDuration()+"″");
            helper.setGone(R.id.ll_record_delete, false);
        }
    }
}
