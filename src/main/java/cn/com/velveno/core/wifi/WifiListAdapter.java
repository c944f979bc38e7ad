/*
 * Binds each MScanWifiBean to a list row: the SSID text, a status line built from the saved,
 * connected, lock and WPS flags, a lock icon, and one of five signal-level icons. A connected row
 * draws its SSID in light blue; every other row is black.
 */
package cn.com.velveno.core.wifi;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.velveno.core.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WifiListAdapter extends BaseQuickAdapter<MScanWifiBean, BaseViewHolder> {

    public WifiListAdapter(int layoutResId) {
        // The adapter starts with null data, and the presenter fills it later through setNewData.
        super(layoutResId, null);
    }

    public WifiListAdapter() {
        super(R.layout.item_wifi_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MScanWifiBean item) {
        helper.setText(R.id.tv_ssid, item.getName());
        // The colour is reset on every bind because rows are recycled; without this, a reused row
        // could keep a connected row's blue.
        helper.setTextColor(R.id.tv_ssid, Color.BLACK);
        String lock = "";
        String describe = "";
        String mLockDes = item.isLock() ? "，加密" : "";
        String mWPSDes = item.isCanUseWPS() ? "（可使用 WPS）" : "";
        // A saved network drops the lock and WPS notes. It gains the "good quality" note only when
        // strength is 3 or 4.
        if (item.isExsit()) {
            lock = "已保存";
            if (item.getStrength() >= 3) {
                describe = "（网络质量好）";
            }
            mLockDes = "";
            mWPSDes = "";
        }

        // Connected replaces the "saved" label but keeps the quality note. For example, saved,
        // connected and strength 4 gives "已连接（网络质量好）".
        if (item.isConnected()) {
            lock = "已连接";
            helper.setTextColor(R.id.tv_ssid, mContext.getResources().getColor(R.color.light_blue));
        }

        // With no leading label, the comma before "加密" is removed. For example, an unsaved locked
        // network with WPS shows "加密（可使用 WPS）".
        if (TextUtils.isEmpty(lock)) mLockDes = mLockDes.replace("，", "");
        String mDes = lock + mLockDes + describe + mWPSDes;
        helper.setText(R.id.tv_status, mDes);
        helper.setVisible(R.id.iv_pwd, item.isLock());
        //手机 Wi-Fi 信号等级是 5 级的
        int[] mWifiLevelResource = {
                R.drawable.ic_wifi_level0,
                R.drawable.ic_wifi_level1,
                R.drawable.ic_wifi_level2,
                R.drawable.ic_wifi_level3,
                R.drawable.ic_wifi_level4
        };
        // strength is used directly as an index, so it must lie between 0 and 4, the range the
        // presenter gets from calculateSignalLevel with 5 levels.
        helper.setImageResource(R.id.iv_level, mWifiLevelResource[item.getStrength()]);
    }
}
