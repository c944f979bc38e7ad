/*
 * Model for the shop screen, adding no members to BaseModel.
 */
package com.syrorel.educationcloud.ui.shop;

import cn.com.velveno.core.base.mvp.BaseModel;

public class ShopModel extends BaseModel implements ShopApi{
}
