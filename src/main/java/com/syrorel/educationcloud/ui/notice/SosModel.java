/*
 * Model for the SOS screen, adding no members to BaseModel.
 */
package com.syrorel.educationcloud.ui.notice;

import cn.com.velveno.core.base.mvp.BaseModel;

public class SosModel extends BaseModel implements SosApi {
}
