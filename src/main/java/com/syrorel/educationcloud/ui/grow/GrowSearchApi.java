/*
 * Declares the single search call: a keyword goes in, and the result arrives asynchronously
 * through the given observer.
 */
package com.syrorel.educationcloud.ui.grow;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.SearchClassSpaceBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface GrowSearchApi {

    void getSearchResult(String keyword, BaseObserver<UnionAppResponse<SearchClassSpaceBean>> observer);

}
