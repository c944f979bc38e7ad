/*
 * An empty model on BaseModel that implements the empty AdministratorApi.
 */
package com.syrorel.educationcloud.ui.change;

import cn.com.velveno.core.base.mvp.BaseModel;

public class AdministratorModel extends BaseModel implements AdministratorApi {
}
