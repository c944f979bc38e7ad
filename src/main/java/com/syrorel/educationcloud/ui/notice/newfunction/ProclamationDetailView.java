/*
 * Callbacks the detail presenter uses: the loaded record, the path of a finished download, and
 * hiding the loading panel.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ProclamationBean;

public interface ProclamationDetailView extends BaseView {

    void showDetail(ProclamationBean proclamationBean);
    void showDownloadSuccessDialog(String filePath);

    void hideDownloadProgressDialog();
}
