/*
 * Empty model that fills the presenter's model type and implements the empty detail contract.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseModel;

public class PaperHomeworkResultDetailModel extends BaseModel implements PaperHomeworkResultDetailApi {
}
