/*
 * Keeps one shared store, a SharedPreferencesHelper over the "wifi_info" preferences file, that
 * holds a single boolean Wi-Fi connection flag. init must run once with the Application before
 * getInstance is called, or getInstance throws.
 */
package cn.com.velveno.core.wifi;

import android.app.Application;
import android.content.Context;

import cn.com.velveno.core.preference.SharedPreferencesHelper;

public class WifiHelper {

    private static final String WIFI_INFO = "wifi_info";
    private SharedPreferencesHelper mWifiHelper;
    /**
     * Set only by init. The constructor stays public, so other instances can still be created
     * beside it.
     */
    private static WifiHelper mInstance;

    public WifiHelper(Context mContext) {
        mWifiHelper = new SharedPreferencesHelper(mContext, WIFI_INFO);
    }

    /**
     * WifiHelper 初始化
     *
     * @param application
     */
    public static void init(Application application) {
        // A second or later call to init keeps the first instance and ignores the new Application.
        if (mInstance == null) {
            mInstance = new WifiHelper(application);
        }
    }

    /**
     * 获取单例
     *
     * @return WifiHelper
     */
    public static WifiHelper getInstance() {
        if (mInstance == null) {
            throw new RuntimeException("WifiHelper instances is null, you need call init() method.");
        }
        return mInstance;
    }

    /**
     * 保存 Wi-Fi 连接状态
     */
    public void saveWifiStatus(boolean isConnected) {
        // Writes under the key "wifi_status", and getWifiStatus reads the same key, so the two
        // must stay in step.
        mWifiHelper.putBoolean("wifi_status", isConnected);
    }

    /**
     * 获取 Wi-Fi 连接状态
     */
    public boolean getWifiStatus() {
        return mWifiHelper.getBoolean("wifi_status");
    }
}
