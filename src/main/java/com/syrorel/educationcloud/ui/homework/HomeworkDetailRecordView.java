/*
 * Empty view contract for the homework detail record screen; it adds nothing to BaseView.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.mvp.BaseView;

public interface HomeworkDetailRecordView extends BaseView {
}
