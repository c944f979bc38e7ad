/*
 * Holds what the Wi-Fi list needs for one scanned hotspot. The scan result, name, signal level and
 * lock flag are fixed by the constructor and have no setters. The saved, connected and WPS flags
 * start false and change only through their setters after the bean is built.
 */
package cn.com.velveno.core.wifi;

import android.net.wifi.ScanResult;

/**
 * 扫描到的一个 Wi-Fi 热点
 */
public class MScanWifiBean {

    private ScanResult scanResult;
    private String name;
    /**
     * 信号等级 0-4
     */
    private int strength;
    private boolean isLock;
    /**
     * 本机已保存该网络
     */
    private boolean isExsit;
    /**
     * This is set after construction, so a new bean reports "not connected" until the caller
     * updates it.
     */
    private boolean isConnected;
    private boolean canUseWPS;

    public MScanWifiBean(ScanResult scanResult, String name, int strength, boolean isLock) {
        this.scanResult = scanResult;
        this.name = name;
        this.strength = strength;
        this.isLock = isLock;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }

    public String getName() {
        return name;
    }

    public int getStrength() {
        return strength;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isExsit() {
        return isExsit;
    }

    public void setExsit(boolean exsit) {
        isExsit = exsit;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public boolean isCanUseWPS() {
        return canUseWPS;
    }

    public void setCanUseWPS(boolean canUseWPS) {
        this.canUseWPS = canUseWPS;
    }
}
