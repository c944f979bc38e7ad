/*
 * Receives paged search results for parents and class spaces. The show methods replace a list for
 * the first page, the append methods add a later page, and the can-load-more setters follow each
 * page's last-page flag.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;

import java.util.List;

public interface GrowSearchMoreView extends BaseView {

    void showParentList(List<SearchParentsBean> parents);

    void appendParentList(List<SearchParentsBean> parents);

    void setParentCanLoadMore(boolean canLoadMore);

    void showClassSpaceList(List<SearchClassSpacesBean> classSpace);

    void appendClassSpaceList(List<SearchClassSpacesBean> classSpace);

    void setClassSpaceCanLoadMore(boolean canLoadMore);
}
