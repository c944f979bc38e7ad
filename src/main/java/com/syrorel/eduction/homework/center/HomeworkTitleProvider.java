/*
 * Binds a group header row (view type 1) by showing the payload's string form. The text size is
 * enlarged to 18 when isSchoolCard is set.
 */
package com.syrorel.eduction.homework.center;

import android.widget.TextView;

import cn.com.velveno.core.utils.LoggerUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.HomeworkCenterItemBean;

public class HomeworkTitleProvider extends BaseItemProvider<HomeworkCenterItemBean, BaseViewHolder> {

    private boolean isSchoolCard;

    public HomeworkTitleProvider(boolean isSchoolCard) {
        this.isSchoolCard = isSchoolCard;
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.item_homework_center_title;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeworkCenterItemBean data, int position) {
        // A null payload would throw NullPointerException here, so header items must carry data.
        helper.setText(R.id.tv_title, data.getData().toString());
        if (isSchoolCard) {
            ((TextView) helper.getView(R.id.tv_title)).setTextSize(18);
        }
        // Logs the bound position at error level on every bind.
        LoggerUtil.e("xyw", "position====" + position);
    }
}
