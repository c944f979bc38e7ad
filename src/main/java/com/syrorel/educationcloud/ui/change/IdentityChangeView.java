/*
 * Adds nothing to BaseView; IdentityChangeActivity implements it.
 */
package com.syrorel.educationcloud.ui.change;

import cn.com.velveno.core.base.mvp.BaseView;

public interface IdentityChangeView extends BaseView {
}
