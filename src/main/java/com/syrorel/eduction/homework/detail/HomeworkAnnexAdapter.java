/*
 * Renders one annex row per attachment: a 1-based number, a file name, and a share button that is
 * visible only for supported extensions. When no resource name exists, the label is built from the
 * resource id plus an extension chosen from the resource type. Taps on the file name and the share
 * button are exposed as child clicks, which the enclosing provider handles.
 */
package com.syrorel.eduction.homework.detail;

import android.view.View;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.FileUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.JobAnnexVOS;

import java.util.List;

public class HomeworkAnnexAdapter extends BaseQuickAdapter<JobAnnexVOS, BaseViewHolder> {

    /**
     * Stored from the constructor but not read in convert.
     */
    private boolean isSchoolCard;

    public HomeworkAnnexAdapter(@Nullable List<JobAnnexVOS> data, boolean isSchoolCard) {
        super(R.layout.item_homework_annex, data);
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    protected void convert(BaseViewHolder helper, JobAnnexVOS item) {
        // Visibility is set on both branches because recycled rows may still carry the previous
        // item's state.
        if (isShare(item.getResourceName())) {
            helper.getView(R.id.tv_homework_annex_share).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_homework_annex_share).setVisibility(View.GONE);
        }
        // Position 0 is labelled "1、", position 1 "2、", and so on.
        helper.setText(R.id.tv_homework_annex_title, (helper.getAdapterPosition() + 1) + "、");
        if (item.getResourceName() != null) {
            helper.setText(R.id.tv_homework_annex_file, item.getResourceName());
        } else {
            // Type "1" gives ".png", type "2" gives ".mp4", and any other type leaves the id with
            // no extension, for example "abc" plus type "2" becomes "abc.mp4".
            String resourceName = "";
            if ("1".equals(item.getResourceType())) {
                resourceName = ".png";
            } else if ("2".equals(item.getResourceType())) {
                resourceName = ".mp4";
            }
            helper.setText(R.id.tv_homework_annex_file, item.getResourceId() + resourceName);
        }
        // Registering these ids is what lets the adapter's OnItemChildClickListener receive taps
        // on them.
        helper.addOnClickListener(R.id.tv_homework_annex_file);
        helper.addOnClickListener(R.id.tv_homework_annex_share);
    }

    /**
     * 对于ppt\excel\word\pdf\txt\图片类型的文件支持分享功能
     */
    private boolean isShare(String url) {
        // The check uses exact equality, so an extension not written in the list's form does not
        // match.
        String name = FileUtil.getExtension(url);
        return name.equals("ppt") || name.equals("pptx") || name.equals("xls") || name.equals("xlsx") || name.equals("doc") || name.equals("docx") || name.equals("pdf") || name.equals("txt") || name.equals("png") || name.equals("jpg") || name.equals("jpeg") || name.equals("gif");
    }
}
