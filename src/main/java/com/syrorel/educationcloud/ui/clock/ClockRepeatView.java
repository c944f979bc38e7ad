/*
 * Lets the repeat presenter hand its weekday list to the screen that displays it.
 */
package com.syrorel.educationcloud.ui.clock;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.List;

public interface ClockRepeatView extends BaseView {
    void showClockRepeatList(List<ClockRepeatBean> clockRepeatList);
}
