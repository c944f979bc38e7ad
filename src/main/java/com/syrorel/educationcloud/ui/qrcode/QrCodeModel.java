/*
 * Model for the QR code screen; it adds nothing to BaseModel because QrCodeApi declares no
 * methods.
 */
package com.syrorel.educationcloud.ui.qrcode;

import cn.com.velveno.core.base.mvp.BaseModel;

public class QrCodeModel extends BaseModel implements QrCodeApi {
}
