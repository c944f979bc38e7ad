/*
 * Receives one exam's answered questions for display.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

public interface OnlineDetailsView extends BaseView {

  void showDetailList(List<WebTopicDataBean> dataList);
}
