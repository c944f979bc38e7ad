// Stands in for BGAQRCode's BarcodeType (cn.bingoogolapple.qrcode.core): which code formats the
// scanner decodes.
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    /** Every format. */
    ALL,
    /** Barcodes (1-D) only. */
    ONE_DIMENSION,
    /** 2-D codes only. */
    TWO_DIMENSION,
    ONLY_QR_CODE,
    ONLY_CODE_128,
    ONLY_EAN_13,
    /** QR code, UPC-A, EAN-13 and Code 128. */
    HIGH_FREQUENCY,
    /** The formats of the hint map given with it. */
    CUSTOM
}
