package com.syrorel.educationcloud.ui.performance;

import cn.com.velveno.core.base.mvp.BaseModel;

/**
 * 班级绩效
 */
public class ClassPerformanceModel extends BaseModel implements ClassPerformanceApi {
}
