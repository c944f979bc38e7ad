/*
 * View contract through which a score detail screen receives its option items to display.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.OptionItemBean;

import java.util.List;

public interface ScoreDetailView extends BaseView {
    void showDetail(List<OptionItemBean> data);
}
