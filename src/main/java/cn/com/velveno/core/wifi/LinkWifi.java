/*
 * Manages saved Wi-Fi networks through the system WifiManager. It looks up a saved configuration
 * by SSID, builds and adds a configuration for a scan result, enables a network by id, raises one
 * network's priority above the rest and deletes a saved network. Lookups compare the quoted SSID
 * against each saved entry, and creation and removal rely on IsExsits to find existing
 * configurations.
 */
package cn.com.velveno.core.wifi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;

import java.util.List;

/**
 * 通过 WifiManager 保存、连接、删除网络配置。SSID 参数为扫描结果中的名字（不带引号）。
 */
@SuppressLint("MissingPermission")
public class LinkWifi {

    private final WifiManager mWifiManager;

    public LinkWifi(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static String quoted(String ssid) {
        // Saved configurations hold SSIDs inside double quotes, so Home is compared and stored as
        // "Home" with the quotes.
        return "\"" + ssid + "\"";
    }

    /**
     * 已保存的同名网络配置，没有时为 null
     */
    public WifiConfiguration IsExsits(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (quoted(ssid).equals(config.SSID)) {
                return config;
            }
        }
        return null;
    }

    /**
     * 为扫描到的热点新建网络配置（先删除同名的旧配置），按其加密方式使用 password
     *
     * @return 新配置的 networkId，失败为 -1
     */
    public int CreateWifiInfo2(ScanResult wifi, String password) {
        WifiConfiguration old = IsExsits(wifi.SSID);
        if (old != null) {
            // Removing the old entry first keeps the new configuration from sitting beside a stale
            // one with the same name.
            mWifiManager.removeNetwork(old.networkId);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(wifi.SSID);
        String capabilities = wifi.capabilities == null ? "" : wifi.capabilities;
        // Capabilities are checked in the order WEP, PSK, EAP. A scan result with
        // [WPA2-PSK-CCMP][ESS] takes the PSK branch, and one with none of the three is set up as
        // open.
        if (capabilities.contains("WEP")) {
            config.wepKeys[0] = quoted(password);
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (capabilities.contains("PSK")) {
            // A quoted key is read as a text passphrase rather than as hex digits.
            config.preSharedKey = quoted(password);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (capabilities.contains("EAP")) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            config.enterpriseConfig.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
            config.enterpriseConfig.setPassword(password);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return mWifiManager.addNetwork(config);
    }

    /**
     * 连接该网络（同时断开其他网络）
     */
    public boolean ConnectToNetID(int netId) {
        // -1, which addNetwork returns on failure, is rejected without a call, and true as the
        // second argument disables the other networks.
        return netId != -1 && mWifiManager.enableNetwork(netId, true);
    }

    /**
     * 把该网络的优先级设为已保存网络中最高
     */
    public void setMaxPriority(WifiConfiguration config) {
        int max = 0;
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration c : configs) {
                max = Math.max(max, c.priority);
            }
        }
        // Saved priorities of 3 and 7 give 8; with no saved networks the result is 1.
        config.priority = max + 1;
        mWifiManager.updateNetwork(config);
    }

    /**
     * 删除同名网络的配置
     *
     * @return 找到并删除时为 true
     */
    public boolean removeNetwork(String ssid) {
        WifiConfiguration config = IsExsits(ssid);
        if (config == null) {
            return false;
        }
        boolean removed = mWifiManager.removeNetwork(config.networkId);
        mWifiManager.saveConfiguration();
        return removed;
    }
}
