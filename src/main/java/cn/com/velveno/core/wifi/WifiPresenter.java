/*
 * Drives a Wi-Fi settings screen. start wires the adapter's click handlers and creates the
 * Handler, the WifiManager and the LinkWifi; registerReceiver then listens for Wi-Fi state,
 * connectivity and scan-results broadcasts. Each scan result set is reduced to one MScanWifiBean
 * per SSID and pushed into the adapter, while a self-reposting runnable asks for a new scan every
 * 10 seconds. An item click stores the chosen ScanResult and saved configuration in fields that
 * the later handler* calls, triggered from the view's dialogs, rely on. mShowErrorPwdDialog and
 * mWifiNameCurr carry a pending connection across scans, so later results can report either
 * success or a wrong password.
 */
package cn.com.velveno.core.wifi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public class WifiPresenter extends BasePresenter<BaseModel, WifiView> {

    private WifiManager mWifiManager;
    private BroadcastReceiver mReceiver;
    private List<ScanResult> mWifiList;
    private Handler mHandler;

    private WifiListAdapter mAdapter;

    /**
     * The ScanResult of the last clicked item, read by handlerSelectActition, handlerInputPwd and
     * handlerNoPwd.
     */
    private ScanResult mWifi;
    private LinkWifi mLinkWifi;
    /**
     * The saved configuration for mWifi, or null when the network was never saved.
     * handlerSelectActition reads its networkId.
     */
    private WifiConfiguration mWifiConfiguration;
    /**
     * mWifiNameCurr is the SSID of the connection attempt in flight. mWifiName is the name shown
     * in the password and cancel-save dialogs, and the name that handlerCancelSave removes.
     */
    private String mWifiNameCurr, mWifiName;
    /**
     * True while a connection started here waits for confirmation. initWifiData uses it to decide
     * whether to report success or a wrong password.
     */
    private boolean mShowErrorPwdDialog;

    /**
     * Starts a scan only when Wi-Fi is on, but reposts itself every 10000 ms either way. The loop
     * therefore keeps running until stopScanWifi or unRegisterReceiver removes it.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWifiManager != null && mWifiManager.isWifiEnabled()) {
                mView.showProDialog();
                mWifiManager.startScan();
            }
            mHandler.postDelayed(mRunnable, 10000);
        }
    };

    public WifiPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }


    /**
     * Must run before registerReceiver and before any scan, because the receiver and the runnable
     * use mHandler, mWifiManager and mLinkWifi.
     */
    public void start(WifiListAdapter adapter) {
        this.mAdapter = adapter;
        initAdapter();
        mHandler = new Handler();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mLinkWifi = new LinkWifi(mContext);
    }

    /**
     * 对 Adapter 事件进行拦截
     */
    private void initAdapter() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MScanWifiBean bean = (MScanWifiBean) adapter.getItem(position);
                mWifi = bean.getScanResult();
                // IsExsits returns the saved configuration for this SSID, or null.
                mWifiConfiguration = mLinkWifi.IsExsits(mWifi.SSID);
                //如果已经配置过，直接弹框选择连接或断开
                if (mWifiConfiguration != null) {
                    // Both must hold: the bean was marked connected at the last scan, and the
                    // device's current network id is still this configuration's.
                    boolean isConnected = bean.isConnected() && mWifiManager.getConnectionInfo().getNetworkId() == mWifiConfiguration.networkId;
                    String action = isConnected ? "断开" : "连接";
                    mView.handlerSelectActition(action);
                    return;
                }
                //没有配置过，并且是加密，则输入密码
                if (bean.isLock()) {
                    mWifiName = bean.getName();
                    mView.handlerInputPwd(mWifiName);
                } else {
                    //没有配置过，且没有加密，则直接连接
                    mView.handlerNoPwd();
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                MScanWifiBean bean = (MScanWifiBean) adapter.getItem(position);
                // Only saved networks offer cancel-save. Returning true consumes the long click,
                // so no ordinary click follows it.
                if (bean.isExsit()) {
                    mWifiName = bean.getName();
                    mView.handlerCancelSave(mWifiName);
                }
                return true;
            }
        });
    }

    /**
     * 注册广播接收者
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        // Each call replaces mReceiver with a new receiver.
        createWifiReceiver();
        mContext.registerReceiver(mReceiver, filter);
    }

    /**
     * 反注册广播接收者
     */
    public void unRegisterReceiver() {
        if (mReceiver != null) mContext.unregisterReceiver(mReceiver);
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            // Clears both the scan loop and the handler; both are set to null here.
            mRunnable = null;
            mHandler = null;
        }
    }

    /**
     * 创建广播
     */
    private void createWifiReceiver() {
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case WifiManager.WIFI_STATE_CHANGED_ACTION:
                        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                        updateWifiStateChanged(wifiState);
                        break;
                    case ConnectivityManager.CONNECTIVITY_ACTION:
                        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                        updateWifiInfoChanged(networkInfo);
                        break;
                    case WifiManager.SCAN_RESULTS_AVAILABLE_ACTION:
                        // Scan results are read only when Wi-Fi is enabled. While it is enabling,
                        // the list is emptied, and any other state ignores the broadcast.
                        switch (mWifiManager.getWifiState()) {
                            case WifiManager.WIFI_STATE_ENABLED://3
                                initWifiData();
                                break;
                            case WifiManager.WIFI_STATE_ENABLING://2
                                setNewData(null);
                                break;
                        }
                        break;
                }
            }
        };
    }

    /**
     * 设置数据到 Adapter
     *
     * @param mWifiBeans
     */
    private void setNewData(List<MScanWifiBean> mWifiBeans) {
        // The view is told that loading is complete even when the data is null, which clears the
        // list.
        mView.initWifiListComplate();
        if (mAdapter != null) {
            mAdapter.setNewData(mWifiBeans);
        }
    }

    /**
     * 监听 Wi-Fi 状态
     *
     * @param wifiState
     */
    private void updateWifiStateChanged(int wifiState) {
        // Enabled turns the switch on, drops any pending wrong-password check and starts the scan
        // loop. Disabled empties the list and stops the loop. The transitional states grey out the
        // switch so it cannot be toggled in the middle of a change.
        switch (wifiState) {
            case WifiManager.WIFI_STATE_ENABLED:
                updateSwitchEnabled(true);
                mView.updateSwitchChecked(true);
                mShowErrorPwdDialog = false;
                startScanWifi();
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                updateSwitchEnabled(true);
                mView.updateSwitchChecked(false);
                setNewData(null);
                stopScanWifi();
                break;
            case WifiManager.WIFI_STATE_ENABLING:
            case WifiManager.WIFI_STATE_DISABLING:
                updateSwitchEnabled(false);
                break;
            default:
                updateSwitchEnabled(true);
                break;
        }
    }

    /**
     * Wi-Fi 激活状态改变
     *
     * @param isEnabled
     */
    private void updateSwitchEnabled(boolean isEnabled) {
        mView.updateSwitchEnabled(isEnabled);
    }

    /**
     * 点击 Wi-Fi 开关
     */
    public void checkWifiSwitch() {
        mWifiManager.setWifiEnabled(!mWifiManager.isWifiEnabled());
    }

    /**
     * 初始化列表数据
     */
    private void initWifiData() {
        // Rebuilds the whole list from the latest scan results and also settles any pending
        // connection attempt.
        mWifiList = mWifiManager.getScanResults();
        List<MScanWifiBean> mDatas = new ArrayList<>();
        for (int position = 0; position < mWifiList.size(); position++) {
            ScanResult wifi = mWifiList.get(position);
            //计算信号强度等级  分 5 等级，从 0 开始
            int strength = WifiManager.calculateSignalLevel(wifi.level, 5);
            String name = wifi.SSID;
            // Results with an empty SSID, such as hidden networks, are skipped.
            if (TextUtils.isEmpty(name)) continue;
            boolean exsit = false;
            // Only the first result for each SSID, in scan order, is kept.
            for (MScanWifiBean wifiBean : mDatas) {
                if (wifiBean.getName().equals(wifi.SSID)) {
                    exsit = true;
                }
            }
            //过滤 SSID 相同的 Wi-Fi 热点
            if (!exsit) {
                // A capabilities string such as "[WPA2-PSK-CCMP][ESS]" contains "PSK", so that
                // network counts as locked.
                boolean isLockWifi = wifi.capabilities.contains("WEP")
                        || wifi.capabilities.contains("PSK")
                        || wifi.capabilities.contains("EAP");
                MScanWifiBean wifiBean = new MScanWifiBean(wifi, name, strength, isLockWifi);
                wifiBean.setCanUseWPS(wifi.capabilities.contains("WPS"));
                WifiConfiguration wifiConfiguration = mLinkWifi.IsExsits(name);
                wifiBean.setConnected(false);
                if (wifiConfiguration != null) {
                    wifiBean.setExsit(true);
                    // A saved network is marked connected only when its id equals the device's
                    // current network id.
                    if (mWifiManager.getConnectionInfo().getNetworkId() == wifiConfiguration.networkId) {
                        wifiBean.setConnected(true);
                        //刚输入密码的 Wi-Fi 已连接成功
                        if (mShowErrorPwdDialog && name.equals(mWifiNameCurr)) {
                            mView.onConnected();
                            mShowErrorPwdDialog = false;
                        }
                    } else {
                        //刚输入密码错误则提示密码错误，输入新密码
                        if (mShowErrorPwdDialog && name.equals(mWifiNameCurr)) {
                            mWifiName = name;
                            mLinkWifi.removeNetwork(name);
                            mWifiNameCurr = name;
                            ToastUtil.show("密码错误");
                            mView.handlerInputPwd(name);
                        }
                    }
                } else {
                    wifiBean.setExsit(false);
                }
                mDatas.add(wifiBean);
            }
        }
        setNewData(mDatas);
    }

    /**
     * 开启间隔扫描
     */
    public void startScanWifi() {
        // Removing first ensures only one copy of the loop is queued, and the post runs a scan at
        // once.
        mHandler.removeCallbacks(mRunnable);
        mHandler.post(mRunnable);
    }

    /**
     * 关闭间隔扫描
     */
    public void stopScanWifi() {
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * 更新 Wi-Fi 连接状态
     *
     * @param networkInfo
     */
    private void updateWifiInfoChanged(NetworkInfo networkInfo) {
        // A null NetworkInfo leaves the stored status unchanged. Only a connected, available Wi-Fi
        // or mobile network saves true; every other state saves false.
        if (networkInfo != null) {
            NetworkInfo.State networkState = networkInfo.getState();
            if (NetworkInfo.State.CONNECTED == networkState && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mView.saveWifiStatus(true);
                    return;
                }
            }
            mView.saveWifiStatus(false);
        }
    }

    /**
     * 自定义弹框点击事件
     */
    public void handlerSelectActition() {
        // Relies on mWifi and mWifiConfiguration from the last item click. If that network is the
        // current one it is disconnected; otherwise it gets top priority and a connection is
        // started as the pending attempt.
        if (mWifiManager.getConnectionInfo().getNetworkId() == mWifiConfiguration.networkId)
            mWifiManager.disconnect();
        else {
            mShowErrorPwdDialog = true;
            mWifiNameCurr = mWifi.SSID;
            mLinkWifi.setMaxPriority(mWifiConfiguration);
            mLinkWifi.ConnectToNetID(mWifiConfiguration.networkId);
        }
        startScanWifi();
    }

    /**
     * 输入密码
     *
     * @param pwd
     */
    public boolean handlerInputPwd(String pwd) {
        // Passwords under 8 characters, the WPA passphrase minimum, are rejected with false before
        // any configuration is created.
        if (pwd.length() < 8) return false;
        mWifiNameCurr = mWifi.SSID;
        // CreateWifiInfo2 builds a network entry and returns its id. The wrong-password check is
        // armed only if the connection request succeeds.
        int netID = mLinkWifi.CreateWifiInfo2(mWifi, pwd);
        if (mLinkWifi.ConnectToNetID(netID)) {
            mShowErrorPwdDialog = true;
            startScanWifi();
        }
        // Returns true even when the connection request fails; false means only that the password
        // was too short.
        return true;
    }

    /**
     * 无需密码
     */
    public boolean handlerNoPwd() {
        if (mWifi == null) {
            return false;
        }
        // An open network is created with an empty password and is not tracked for a
        // wrong-password check.
        int netID = mLinkWifi.CreateWifiInfo2(mWifi, "");
        if (mLinkWifi.ConnectToNetID(netID)) {
            mShowErrorPwdDialog = false;
            startScanWifi();
        }
        return true;
    }

    /**
     * 取消保存
     */
    public void handlerCancelSave() {

        // Removes the saved network named by the last long click, then rescans so the row loses
        // its saved state.
        if (mLinkWifi.removeNetwork(mWifiName)) {
            mShowErrorPwdDialog = false;
            startScanWifi();
        }
    }
}
