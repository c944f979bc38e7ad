/*
 * Contract for the detail screen; it declares nothing beyond BaseView.
 */
package com.syrorel.libapppublic.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

public interface WrongQuestionInfoView extends BaseView {
}
