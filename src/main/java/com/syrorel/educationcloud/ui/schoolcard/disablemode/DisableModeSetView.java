/*
 * Callbacks the presenter uses: one delivers the weekday list to show, the other a message after
 * which the screen closes.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.ClockRepeatBean;

import java.util.List;

public interface DisableModeSetView extends BaseView {
    void showModeRepeatList(List<ClockRepeatBean> clockRepeat);

    void showSuccess(String s);
}
