/*
 * Callbacks VolumeDetailPresenter uses to update the volume detail screen. Page 1, later pages and
 * the load-more switch are reported separately.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public interface VolumeDetailView extends BaseView {

    void showVolumeDetailList(List<WrongQuestionListBean> bean);

    /**
     * 修改名字成功
     */
    void showNewName(String name);

    /**
     * The presenter calls this after each list delivery, passing true while more pages remain.
     */
    void setCanLoadMore(boolean isMore);

    void showMoreVolumeDetailList(List<WrongQuestionListBean> bean);
}
