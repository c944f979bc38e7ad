/*
 * Contract for fetching the current score list and the older score list page by page; results
 * arrive through the observer as a paged ScoreBean response, not as a return value.
 */
package com.syrorel.educationcloud.ui.score;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.ScoreBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public interface ScoreApi {

    void getScoreList(int pageNumber, int pageSize,BaseObserver< UnionAppResponse< BasePageDataBean< ScoreBean > > > observer);

    void getOldScoreList(int pageNumber, int pageSize, BaseObserver< UnionAppResponse< BasePageDataBean< ScoreBean > > > observer);
}
