package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface PaperHomeworkResultView extends BaseView {
    /**
     * Rows in order: info (type 1), rank text (type 2), finished jobs (type 3).
     */
    void showHomeworkDetail(List<OptionItemBean> data);
}
