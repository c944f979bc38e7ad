/*
 * Marker view contract that adds nothing to BaseView; InformationPresenter is typed against it.
 */
package com.syrorel.educationcloud.ui.notice.newfunction;

import cn.com.velveno.core.base.mvp.BaseView;

public interface InformationView extends BaseView {

}
