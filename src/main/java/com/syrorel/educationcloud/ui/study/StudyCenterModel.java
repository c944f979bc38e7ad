/*
 * Has no requests of its own, since StudyCenterApi declares none.
 */
package com.syrorel.educationcloud.ui.study;

import cn.com.velveno.core.base.mvp.BaseModel;

public class StudyCenterModel extends BaseModel implements StudyCenterApi {
}
