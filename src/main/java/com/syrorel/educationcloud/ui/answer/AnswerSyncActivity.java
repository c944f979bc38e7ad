/*
 * Scans over Bluetooth LE once lazyLoad runs, filtered on the sync service UUID, and prints each
 * device found, by name or else by address, into one text view. The scan callback fills mDevices
 * and redraws the text from it, while lazyLoad and onDestroy share mScanner: it is non-null only
 * while a scan was started, and onDestroy stops that scan before the activity goes.
 */
package com.syrorel.educationcloud.ui.answer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.ParcelUuid;
import android.widget.TextView;

import cn.com.velveno.core.base.activities.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 答题器同步: looks over Bluetooth LE for answer devices that offer the sync service
 * (AnswerConstant.SYNC_SERVICE_UUID) and lists them while the screen is open.
 */
@Route(path = AnswerSyncActivity.path)
public class AnswerSyncActivity extends BaseActivity {
    public static final String path = "/answer/AnswerSyncActivity";

    private TextView mTvDevice;
    private BluetoothLeScanner mScanner;
    /**
     * Found devices by address, in the order they were first seen.
     */
    private final Map<String, String> mDevices = new LinkedHashMap<>();

    /**
     * Runs for each advertisement that passes the filter; a device seen again overwrites its own
     * entry, so the list keeps first-seen order and never shows an address twice.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            String name = result.getDevice().getName();
            // Devices that advertise no name are listed by their address instead.
            mDevices.put(result.getDevice().getAddress(), name != null ? name : result.getDevice().getAddress());
            showDevices();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_answer_sync;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, findViewById(R.id.rl_title), "答题器同步");
        mTvDevice = findViewById(R.id.tv_device);
    }

    @Override
    public void lazyLoad() {
        // A scan starts only when an adapter exists, is switched on and offers an LE scanner;
        // otherwise the text asks to turn Bluetooth on and mScanner stays null, so onDestroy skips
        // stopScan.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            mTvDevice.setText("请打开蓝牙");
            return;
        }
        mScanner = adapter.getBluetoothLeScanner();
        ScanFilter filter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString(AnswerConstant.SYNC_SERVICE_UUID))
                .build();
        try {
            mScanner.startScan(Collections.singletonList(filter), new ScanSettings.Builder().build(), mScanCallback);
            mTvDevice.setText("正在搜索答题器…");
        } catch (SecurityException e) {
            // Without the needed permissions startScan throws; clearing mScanner keeps onDestroy
            // from trying to stop a scan that never began.
            mScanner = null;
            mTvDevice.setText("请授予蓝牙和定位权限");
        }
    }

    /**
     * Rebuilds the whole text on every result, one name per line; trim drops the last newline, so
     * devices A then B give "A\nB".
     */
    private void showDevices() {
        StringBuilder sb = new StringBuilder();
        for (String name : mDevices.values()) {
            sb.append(name).append('\n');
        }
        mTvDevice.setText(sb.toString().trim());
    }

    @Override
    protected void onDestroy() {
        // The scan is stopped with the same callback object it was started with, so results stop
        // arriving for a destroyed screen.
        if (mScanner != null) {
            try {
                mScanner.stopScan(mScanCallback);
            } catch (SecurityException ignored) {
            }
            mScanner = null;
        }
        super.onDestroy();
    }
}
