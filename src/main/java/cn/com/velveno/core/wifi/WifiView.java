/*
 * Callbacks the Wi-Fi settings page implements so its presenter can drive it. They cover the
 * loading dialog before a scan and the list refresh. They also cover one prompt for each kind of
 * network tap or long press, the result of a connection, and the switch's checked and enabled
 * state.
 */
package cn.com.velveno.core.wifi;

import cn.com.velveno.core.base.mvp.BaseView;

/**
 * Wi-Fi 设置页
 */
public interface WifiView extends BaseView {

    /**
     * 扫描前显示加载框
     */
    void showProDialog();

    /**
     * 列表数据已刷新
     */
    void initWifiListComplate();

    /**
     * 已保存的网络被点击：action 为 "连接" 或 "断开"，由页面让用户确认后调用 presenter.handlerSelectActition()
     */
    void handlerSelectActition(String action);

    /**
     * 需要输入密码（新的加密网络，或刚输入的密码错误）
     */
    void handlerInputPwd(String wifiName);

    /**
     * 未保存的开放网络被点击
     */
    void handlerNoPwd();

    /**
     * 已保存的网络被长按：询问是否取消保存
     */
    void handlerCancelSave(String wifiName);

    /**
     * 刚输入密码的网络已连接成功
     */
    void onConnected();

    /**
     * 保存网络可用状态
     */
    void saveWifiStatus(boolean isConnected);

    void updateSwitchChecked(boolean isChecked);

    void updateSwitchEnabled(boolean isEnabled);
}
