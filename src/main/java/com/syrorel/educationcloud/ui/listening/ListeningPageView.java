/*
 * Contract a listening screen fulfils for its presenter: show or append audio lists, play a file,
 * report add or delete results on a row's icon, toggle paging and refresh.
 */
package com.syrorel.educationcloud.ui.listening;

import android.widget.ImageView;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ListenAudioBean;

import java.io.File;
import java.util.List;

public interface ListeningPageView extends BaseView {

    void showAudioDetailList(int position, List<ListenAudioBean> list);

    void appendAudioDetailList(int position, List<ListenAudioBean> list);

    void playVoice(File audio);

    void addSuccess(int pos, ImageView iv);

    void delSuccess(int pos, ImageView iv);

    void setCanLoadMore(boolean canLoadMore);

    void refreshData();
}
