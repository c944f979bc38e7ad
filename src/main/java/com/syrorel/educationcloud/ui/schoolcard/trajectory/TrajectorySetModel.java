/*
 * Model for the trajectory-setting screen; adds nothing beyond BaseModel.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import cn.com.velveno.core.base.mvp.BaseModel;

public class TrajectorySetModel extends BaseModel {
}
