package com.syrorel.educationcloud.ui.trajectory;

import cn.com.velveno.core.base.mvp.BaseModel;

/**
 * @Description 页面UI处理model
 */
public class TrajectorySetModel extends BaseModel {


}
