package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ScoreBean;

import java.util.List;

/**
 * View contract for the paged score list. showScoreList may receive null when the first page fails
 * to load.
 */
public interface ScoreView extends BaseView {
    /**
     * 显示成绩单列表
     *
     * @param data 列表数据
     */
    void showScoreList(List<ScoreBean> data);

    /**
     * 追加成绩单列表
     *
     * @param data 列表数据
     */
    void appendScoreList(List<ScoreBean> data);

    /**
     * 是否能加载更多
     *
     * @param canLoadMore 是否能加载更多成绩单
     */
    void setCanLoadMore(boolean canLoadMore);
}
