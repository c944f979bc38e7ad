/*
 * Network model for group creation; it adds no behaviour beyond BaseModel.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;

public class CreateGroupModel extends BaseModel implements CreateGroupApi {
}
