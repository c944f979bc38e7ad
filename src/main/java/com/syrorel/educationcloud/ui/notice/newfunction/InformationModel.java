package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseModel;

/**
 * Adds no behaviour of its own to BaseModel.
 */
public class InformationModel extends BaseModel implements InformationApi {
}
