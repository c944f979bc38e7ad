/*
 * Callback through which QRScanFragment hands each decoded scan result to its owner.
 */
package com.syrorel.educationcloud.widget;

import cn.bertsir.zbar.Qr.ScanResult;

public interface QRScanResultListener {

    void onScanResult(ScanResult result);
}
