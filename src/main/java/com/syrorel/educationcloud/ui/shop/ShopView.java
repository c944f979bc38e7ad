/*
 * View contract for the shop screen, adding nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.shop;

import cn.com.velveno.core.base.mvp.BaseView;

public interface ShopView extends BaseView {

}
