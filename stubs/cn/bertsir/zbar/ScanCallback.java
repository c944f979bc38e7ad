// Stands in for zbar's ScanCallback: told of each code the camera preview decodes.
package cn.bertsir.zbar;

import cn.bertsir.zbar.Qr.ScanResult;

public interface ScanCallback {

    void onScanResult(ScanResult result);
}
