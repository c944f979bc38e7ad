/*
 * Shows the first combined search result: a parent list and a class-space list, each with the
 * keyword, a no-data toggle, and the two more-flags as ints.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;

import java.util.List;

public interface GrowSearchView extends BaseView {

    void showParentsResult(List<SearchParentsBean> parents, String keyword);

    void showClassSpaceResult(List<SearchClassSpacesBean> classSpaces, String keyword);

    void showNoData(boolean show);

    void showMore(int parentHaveMore, int classSpacesHaveMore);
}
