// Stands in for zbar's Symbol (cn.bertsir.zbar.Qr): the process-wide scanner settings that the
// scanning screen copies from its QrConfig and CameraPreview reads.
package cn.bertsir.zbar.Qr;

public class Symbol {

    /** 1 QR codes only, 2 barcodes only, anything else every format. */
    public static int scanType;
    public static int scanFormat;
    public static boolean is_only_scan_center;
    public static boolean is_auto_zoom;
    public static boolean doubleEngine;
    /** Keep scanning after a result, pausing looperWaitTime ms between results. */
    public static boolean looperScan;
    public static int looperWaitTime;
    public static int screenWidth;
    public static int screenHeight;
}
