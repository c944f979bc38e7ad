/*
 * Callbacks the presenter uses to push list pages, load-more state, a downloaded file to play, and
 * delete results into the screen; showAudioDetailList replaces the list while
 * appendAudioDetailList adds to it.
 */
package com.syrorel.educationcloud.ui.listening.mine;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ListenAudioBean;

import java.io.File;
import java.util.List;

public interface ListeningPageMineView extends BaseView {

    void showAudioDetailList(List<ListenAudioBean> list);

    void appendAudioDetailList(List<ListenAudioBean> list);

    void setCanLoadMore(boolean canLoadMore);

    void playVoice(File file);

    void finishPage();

    void refreshPage();

    void delSuccess(ListenAudioBean audioBean);

    void deleteSuccess();
}
