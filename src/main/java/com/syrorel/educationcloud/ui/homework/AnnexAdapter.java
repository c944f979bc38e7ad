/*
 * Binds each homework attachment bean to an item_work_annex row. Paper-format items show a status
 * badge that reads completed or not completed. Other formats hide the badge and instead mark the
 * name as downloaded when a cached copy of the file exists. The name view is registered as a child
 * click target, so taps on it reach the host list's child-click listener.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.FileUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ResourcesVOListBean;

import java.util.List;

public class AnnexAdapter extends BaseQuickAdapter<ResourcesVOListBean, BaseViewHolder> {

    public AnnexAdapter(@Nullable List<ResourcesVOListBean> data) {
        super(R.layout.item_work_annex, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ResourcesVOListBean bean) {
        // Only paper items show the badge. An isFinish of "1" selects the primary-colour outlined
        // completed style, and any other value, null included, selects the grey not-completed
        // style.
        if ("paper".equals(bean.getFormat())) {
            helper.setGone(R.id.tv_work_annex_status, true);
            if ("1".equals(bean.getIsFinish())) {
                helper.setBackgroundRes(R.id.tv_work_annex_status, R.drawable.rect_50_white_with_primary_stroke);
                helper.setTextColor(R.id.tv_work_annex_status, mContext.getResources().getColor(R.color.colorPrimary));
                helper.setText(R.id.tv_work_annex_status, "已完成");
            } else {
                helper.setBackgroundRes(R.id.tv_work_annex_status, R.drawable.rect_50_white_with_stroke);
                helper.setTextColor(R.id.tv_work_annex_status, mContext.getResources().getColor(R.color.color_item_text));
                helper.setText(R.id.tv_work_annex_status, "未完成");
            }
        } else {
            helper.setGone(R.id.tv_work_annex_status, false);
        }

        StringBuffer s = new StringBuffer(bean.getFileName());
        // The cached file is named from the attach id and the format: id 42 with format pdf gives
        // HOMEWORK_CACHE_DIR + "42.pdf". Paper items are never checked.
        if (!"paper".equals(bean.getFormat()) && FileUtil.isExists(FileUtil.HOMEWORK_CACHE_DIR + bean.getAttachId() + "." + bean.getFormat())) {
            s.append("  (已下载)");
        }
        helper.addOnClickListener(R.id.tv_work_annex_name);
        helper.setText(R.id.tv_work_annex_name, s.toString());
    }
}
