package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * Callbacks for the activity detail screen: status refresh and feedback while a file downloads.
 */
public interface ActivityDetailView extends BaseView {

    /**
     * 刷新状态
     *
     * @param status
     */
    void refreshStatus(boolean status);

    /**
     * 显示下载成功
     *
     * @param filePath
     */
    void showDownloadSuccessDialog(String filePath);

    /**
     * 隐藏下载进度
     */
    void hideDownloadProgressDialog();
}
