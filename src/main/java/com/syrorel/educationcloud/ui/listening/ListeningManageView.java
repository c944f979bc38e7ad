/*
 * Declares the callbacks a listening-management screen implements so its presenter can push
 * results to it. These cover stage, category and subcategory lists, audio lists that are either
 * replaced or appended per category, fuzzy-search results with their own load-more switch, and a
 * playable file. Add and delete results carry the ImageView that started them, so the screen can
 * redraw that one check mark.
 */
package com.syrorel.educationcloud.ui.listening;

import android.widget.ImageView;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

import java.io.File;
import java.util.List;

public interface ListeningManageView extends BaseView {
    void showStageList(List<ListenStageBean> categoryBean);

    void showCategoryList(List<ListenCategoryBean> listenCategoryBean);

    void showSubCategoryList(List<ListenSubBean> subBean);

    void showAudioDetailList(String categoryId, List<ListenAudioBean> audioBeans);

    void appendAudioDetailList(String categoryId, List<ListenAudioBean> audioBeans);

    void showVagueAudios(List<ListenAudioBean> data, String vague);

    void appendVagueAudios(List<ListenAudioBean> data);

    void setSearchCanLoadMore(boolean canLoadMore);

    void refreshData(ListenSubBean response);

    void multiSelectFinish(boolean canLoadMore);

    void playVoice(File file);

    void deleteSuccess(ImageView view);

    void addSuccess(ImageView view);

    void refreshCurPage();
}
