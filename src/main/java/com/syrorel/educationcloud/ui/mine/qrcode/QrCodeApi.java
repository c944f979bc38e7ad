/*
 * Empty contract for the sharing screen's model; it declares no calls.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

public interface QrCodeApi {
}
