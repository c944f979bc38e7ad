/*
 * Model for the card screen; it adds nothing to BaseModel.
 */
package com.syrorel.educationcloud.ui.mine.ipass;

import cn.com.velveno.core.base.mvp.BaseModel;

public class iPassModel extends BaseModel implements iPassApi {
}
