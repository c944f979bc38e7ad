/*
 * Adds no methods to BaseView; it only names the homework detail view type.
 */
package com.syrorel.eduction.homework.detail;

import cn.com.velveno.core.base.mvp.BaseView;

public interface HomeworkDetailView extends BaseView {

}
