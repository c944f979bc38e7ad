/*
 * Model for the sharing screen; it adds nothing to BaseModel.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import cn.com.velveno.core.base.mvp.BaseModel;

public class QrCodeModel extends BaseModel implements QrCodeApi {
}
