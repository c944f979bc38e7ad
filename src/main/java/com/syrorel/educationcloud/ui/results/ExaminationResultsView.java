/*
 * Callbacks the presenter uses to fill the score list, extend it and end its paging; navigation
 * helpers come from BaseView.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ScoreBean;

import java.util.List;

public interface ExaminationResultsView extends BaseView {
    void showScoreList(List<ScoreBean> scoreList);

    void appendScoreList(List<ScoreBean> scoreList);

    void setCanLoadMore(boolean canLoadMore);

    void loadMoreFail();
}
