/*
 * Lists the callbacks ListeningMinePresenter uses to push category lists, search results, deletion
 * outcomes and downloaded audio to the screen. Several list callbacks receive null when the server
 * returns no data, so implementations must accept null.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

import java.io.File;
import java.util.List;

/**
 * Search results arrive in two steps: showVagueMyAudios replaces the list with page 1 and its
 * total, appendVagueMyAudios adds later pages, and setSearchCanLoadMore follows each.
 */
public interface ListeningMineView extends BaseView {
    /**
     * 分类集合返回
     */
    void showCategoryList(List<ListenCategoryBean> listenCategoryBeanList);

    /**
     * 点击后所有list
     */
    void showSubCategoryList(List<ListenSubBean> listenSubBeanList);

    /**
     * 单个删除成功
     */
    void delSuccess(ListenAudioBean listenAudioBean);

    /**
     * 列表重新加载
     */
    void refreshPage();

    /**
     * 展示搜索列表
     */
    void showVagueMyAudios(List<ListenAudioBean> data, int total);

    /**
     * 追加搜索列表
     */
    void appendVagueMyAudios(List<ListenAudioBean> data);

    /**
     * 是否展示搜索下一页
     */
    void setSearchCanLoadMore(boolean canLoadMore);

    /**
     * 展示详情页列表
     */
    void showDetailPage(List<ListenAudioBean> list);

    /**
     * 播放音频
     */
    void playVoice(File file);

    /**
     * 删除成功
     */
    void deleteSuccess();

    /**
     * 目录重新加载
     */
    void refreshCurPage();

    /**
     * 列表改正常情况布局
     */
    void showNormalLayout();

    /**
     * 显示清空确认框
     */
    void showClearDialog();
}
