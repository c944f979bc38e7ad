/*
 * Lets the presenter drive the fragment: it requests loads, limits the calendar and its month
 * arrows, scrolls the list and shows converted rows.
 */
package com.syrorel.eduction.homework.centernew;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.HomeWorkBean;

import java.util.List;

public interface CenterNewView extends BaseView {
  void loadHomeworkList(String time);

  void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay);

  void setPreMonthVisibility(int visibility);

  void setNextMonthVisibility(int visibility);

  void scrollToPosition(int position);

  void showHomeworkList(List<HomeWorkBean> mWorkBeans);
}
