/*
 * Callbacks the presenter uses to push subjects, pages of blackboards, the load-more state and the
 * month arrows into the screen.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;

import java.util.List;

public interface SweepCodeView extends BaseView {


    void showSubjectList(List<SweepCodeSubjectBean> result);


    /**
     * Receives every page after the first one.
     */
    void appendBlackboardList(List<BlackboardBean> blackboardBeanList);


    void setCanLoadMore(boolean canLoadMore);

    /**
     * Receives page 1, or null when the response has no list.
     */
    void showBlackboardList(List<BlackboardBean> blackboardBeanList);

    void showSearchBlackboardList();


    void setHide(boolean hide);

    void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay);

    /**
     * Receives View.VISIBLE or View.INVISIBLE from checkMonthChange.
     */
    void setNextMonthVisibility(int visibility);

    void setPreMonthVisibility(int visibility);

}
