/*
 * Model for the group member detail screen; it adds nothing to BaseModel.
 */
package com.syrorel.educationcloud.ui.chat;

import cn.com.velveno.core.base.mvp.BaseModel;

public class GroupMemberDetailModel extends BaseModel implements GroupMemberDetailApi {
}
