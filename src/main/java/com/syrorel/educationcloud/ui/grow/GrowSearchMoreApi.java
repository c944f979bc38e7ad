/*
 * Declares the two paged search calls, for parents and for class spaces; each takes a page number,
 * a page size and the keyword, and delivers a page wrapper to the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SearchClassSpacesBean;
import com.syrorel.educationcloud.bean.SearchParentsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface GrowSearchMoreApi {

    void getParentList(int page, int count, String keyword, BaseObserver<UnionAppResponse<BasePageDataBean<SearchParentsBean>>> observer);

    void getClassSpaceList(int page, int count, String keyword, BaseObserver<UnionAppResponse<BasePageDataBean<SearchClassSpacesBean>>> observer);

}
