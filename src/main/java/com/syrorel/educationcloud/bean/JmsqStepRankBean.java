/*
 * Step ranking result holding one StepRankBean in rankStepNumVO and a paged list of StepRankBean
 * entries in rankStepNumVOPageList.
 */
package com.syrorel.educationcloud.bean;

import cn.com.velveno.core.base.response.BasePageDataBean;

/**
 * 步数排名
 */
public class JmsqStepRankBean {

    private StepRankBean rankStepNumVO;
    /**
     * The page wrapper is the core library's BasePageDataBean; both fields stay null until set.
     */
    private BasePageDataBean<StepRankBean> rankStepNumVOPageList;

    public StepRankBean getRankStepNumVO() {
        return rankStepNumVO;
    }

    public void setRankStepNumVO(StepRankBean rankStepNumVO) {
        this.rankStepNumVO = rankStepNumVO;
    }

    public BasePageDataBean<StepRankBean> getRankStepNumVOPageList() {
        return rankStepNumVOPageList;
    }

    public void setRankStepNumVOPageList(BasePageDataBean<StepRankBean> rankStepNumVOPageList) {
        this.rankStepNumVOPageList = rankStepNumVOPageList;
    }
}
