package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ExportListBean;

import java.util.List;

public interface ExportView extends BaseView {
    /**
     * First page; null shows the empty list.
     */
    void showExportList(List<ExportListBean> list);

    void appendExportList(List<ExportListBean> list);

    void setCanLoadMore(boolean canLoadMore);

    /**
     * Shows the server's answer to an export request (the file's address).
     */
    void showDialog(String msg);
}
