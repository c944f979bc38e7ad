/*
 * Callbacks from the volume presenter: replace or append the list, turn load-more on or off, set
 * the hidden state after a delete, and show the download result.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.VolumeListBean;

import java.util.List;

public interface VolumeView extends BaseView {
    void showVolumeList(List<VolumeListBean> list);

    void appendVolumeList(List<VolumeListBean> list);

    void setCanLoadMore(boolean canLoadMore);

    void setHide(boolean hide);

    //显示文件下载成功提醒框
    void showDownloadSuccessDialog(String path);

    //显示文件下载失败提醒
    void showDownloadFailDialog();
}
