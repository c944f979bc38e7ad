/*
 * Renders each NoticeBean as a row of the item_notice layout, showing its title, publication date
 * and an icon picked from the notice type.
 */
package com.syrorel.educationcloud.ui.notice;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeBean> data) {
        // Every row is inflated from item_notice, and the given list becomes the adapter's data.
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        helper.setText(R.id.tv_notice_content, item.getTitle());
        helper.setText(R.id.tv_notice_time, item.getPubDate());

        ImageView imageView = helper.getView(R.id.tv_notice_icon);

        //按通知类型选择图标
        if ("6".equals(item.getNoticeType())) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_studentdaily));
        } else if ("10".equals(item.getNoticeType())) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_recharge));
        } else if ("15".equals(item.getNoticeType())) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_battery));
        } else if ("16".equals(item.getNoticeType())) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_sos));
        } else {
            // Any other type code, or a null type, gets the generic notice icon.
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.ic_notice));
        }
    }
}
