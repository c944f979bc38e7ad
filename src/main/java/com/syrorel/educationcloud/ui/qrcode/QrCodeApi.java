/*
 * Model contract for the QR code screen; it declares no operations, so QrCodeModel has nothing to
 * implement.
 */
package com.syrorel.educationcloud.ui.qrcode;

public interface QrCodeApi {
}
