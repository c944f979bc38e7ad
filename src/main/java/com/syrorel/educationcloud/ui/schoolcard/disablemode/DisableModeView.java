/*
 * Callbacks for a list of disable modes: a switch change confirmed at a position, the first page
 * of results, further pages, and whether more can load.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.DisableModeBean;

import java.util.List;

public interface DisableModeView extends BaseView {

    void showEditSwitchSuccess(int pos);

    void showDisabelModeList(List<DisableModeBean> list);

    void showMoreDisabelModeList(List<DisableModeBean> list);

    //设置是否可以加载更多
    void setCanLoadMore(boolean hasMore);
}
