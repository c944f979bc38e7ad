package com.syrorel.educationcloud.ui.performance;

/**
 * 班级绩效
 */
public interface ClassPerformanceApi {

}
