/*
 * Listens for connectivity broadcasts and reports each change to one Call callback. A connected
 * Wi-Fi network is reported by its SSID and signal strength, and a connected mobile network by its
 * type label with rssi 0. Any state other than CONNECTED, for any network type, is reported as a
 * null name with rssi 0. The callback can be swapped with setCall at any time and is null-checked
 * before each use. registerReceiver subscribes this instance to the connectivity action.
 */
package cn.com.velveno.core.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import cn.com.velveno.core.utils.LoggerUtil;

/**
 * 网络状态接收器
 */
public class NetWorkChangReceiver extends BroadcastReceiver {

    private Call mCall;

    public NetWorkChangReceiver(Call call) {
        this.mCall = call;
    }

    public void setCall(Call call) {
        this.mCall = call;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the connectivity action is handled, which matches the filter built in
        // registerReceiver; other actions are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The network info comes from the broadcast extra; if the extra is missing, no
            // callback is made.
            NetworkInfo mNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            if (mNetworkInfo != null) {
                if (NetworkInfo.State.CONNECTED == mNetworkInfo.getState()) {
                    // Connected networks of other types, such as ethernet, are only skipped: no
                    // log and no callback.
                    if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LoggerUtil.e("NetWorkChangReceiver", getConnectionType(mNetworkInfo.getType()) + "连上");
                        // A mobile connection is reported by its type name with rssi 0.
                        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (mCall != null) {
                                mCall.onChangeNet(getConnectionType(ConnectivityManager.TYPE_MOBILE), 0);
                            }
                            return;
                        }
                        //获得WifiManager
                        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                        //获得WifiInfo
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // For Wi-Fi connections, the reported name and rssi are
                        // read from the Wi-Fi connection info.
                        if (wifiInfo != null) {
                            String wifiSSID = wifiInfo.getSSID();
                            // A null or empty SSID ends the handling without any callback.
                            if (!TextUtils.isEmpty(wifiSSID)) {
                                // Surrounding quotes are stripped, so a raw SSID of "\"home\"" is
                                // reported as home.
                                String mSSID = wifiSSID.replace("\"", "");
                                if (mSSID.equals("<unknown ssid>")) {
                                    mSSID = "有线网络";
                                }
                                if (mCall != null) {
                                    mCall.onChangeNet(mSSID, wifiInfo.getRssi());
                                }
                            }
                        }
                    }
                } else {
                    // States such as CONNECTING also land here and are reported the same way as a
                    // real disconnect.
                    LoggerUtil.e("NetWorkChangReceiver", getConnectionType(mNetworkInfo.getType()) + "断开");
                    if (mCall != null) {
                        mCall.onChangeNet(null, 0);
                    }
                }
            }
        }
    }

    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers this instance again; unregistering is left to the caller, using the
        // same context.
        context.registerReceiver(this, filter);
    }

    /**
     * Returns an empty string for types other than mobile and Wi-Fi. The result is used in log
     * text and as the reported name of a mobile connection.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }

    public interface Call {
        /**
         * ssid is null on disconnect, and rssi is 0 for mobile networks and for disconnects.
         */
        void onChangeNet(String ssid, int rssi);
    }
}
