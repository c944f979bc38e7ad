/*
 * View contract through which ClockRepeatPresenter hands the seven weekday rows to the screen.
 */
package com.syrorel.educationcloud.ui.schoolcard.clock;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.List;

public interface ClockRepeatView extends BaseView {
    void showClockRepeatList(List<ClockRepeatBean> repeatList);

}
