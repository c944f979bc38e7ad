/*
 * An empty model on BaseModel that implements the empty IdentityChangeApi.
 */
package com.syrorel.educationcloud.ui.change;

import cn.com.velveno.core.base.mvp.BaseModel;

public class IdentityChangeModel extends BaseModel implements IdentityChangeApi {
}
