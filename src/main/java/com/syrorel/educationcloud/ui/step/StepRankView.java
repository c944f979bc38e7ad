package com.syrorel.educationcloud.ui.step;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.StepRankBean;

import java.util.List;

/**
 * showStepRankList replaces the rows and appendStepRankList adds to them; the presenter uses page
 * 1 for replacing.
 */
public interface StepRankView extends BaseView {

    /**
     * 设置是否可以加载更多
     *
     * @param canLoadMore 是否可以加载更多
     */
    void setCanLoadMore(boolean canLoadMore);

    /**
     * 显示步数排行列表
     *
     * @param data
     */
    void showStepRankList(List<StepRankBean> data);

    /**
     * 追加步数排行数据
     *
     * @param rankList
     */
    void appendStepRankList(List<StepRankBean> rankList);

    /**
     * 设置我的排行
     *
     * @param myRank 我的排行
     */
    void setMyRank(StepRankBean myRank);
}
