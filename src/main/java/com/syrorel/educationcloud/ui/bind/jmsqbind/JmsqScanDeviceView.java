package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.view.View;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * Callbacks the presenter uses to drive the scan screen: turning the camera on and off, showing
 * the confirm dialog, and moving on after a successful bind.
 */
public interface JmsqScanDeviceView extends BaseView {

    /**
     * 显示扫描提示语
     */
    void showTips(String tip);

    /**
     * 开启相机
     */
    void startSpot();

    /**
     * 关闭相机
     */
    void stopSpot();

    /**
     * 主动关闭弹窗
     */
    void dialogDismiss();

    /**
     * 构建弹窗
     *
     * @param title  标题
     * @param info   信息
     * @param cBtnS  确认按钮文本
     * @param cBtnCl 确认按钮颜色
     * @param cBtnL  确认按钮事件
     * @param sBtnS  取消按钮文本
     * @param sBtnCl 取消按钮颜色
     * @param sBtnL  取消按钮事件
     */
    void buildDialog(String title, String info, String cBtnS, int cBtnCl, View.OnClickListener cBtnL,
                     String sBtnS, int sBtnCl, View.OnClickListener sBtnL);

    /**
     * 绑定成功
     */
    void bindDeviceSucces();
}
