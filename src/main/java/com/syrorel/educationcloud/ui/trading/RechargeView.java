/*
 * Callbacks that RechargePresenter uses to update the recharge screen: the balance, avatar,
 * student name, student picker and preset amount list.
 */
package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.BindsBean;

import java.util.List;

/**
 * 类描述：充值view类
 */
public interface RechargeView extends BaseView {
    /**
     * 显示账户余额
     *
     * @param balance
     */
    void showBalance(String balance);

    /**
     * 显示头像图片
     *
     * @param url
     */
    void showAvatarImage(String url);

    /**
     * 显示切换学生窗口
     */
    void showStudentChooseWindow(List<BindsBean> list);

    /**
     * 显示学生姓名
     */
    void showStudentName(String name);

    /**
     * Receives the preset amounts to lay out as selectable cells.
     */
    void showMoneyList(List<Integer> list);
}
