/*
 * Empty MVP model for the homework detail record screen, implementing HomeworkDetailRecordApi.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;

public class HomeworkDetailRecordModel extends BaseModel implements HomeworkDetailRecordApi {
}
