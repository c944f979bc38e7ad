/*
 * What PendPresenter needs from the to-do screen: replace the list, append a page and switch
 * load-more.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.PendBean;

import java.util.List;

public interface PendView extends BaseView {

    void showPendList(List<PendBean> datas);

    void appendPendList(List<PendBean> datas);

    void setCanLoadMore(boolean value);

}
