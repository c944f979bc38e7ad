/*
 * Contract for online test results: a subject list delivered as raw data, and one page of result
 * records for a given subject, page number and page size.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

import io.reactivex.Observer;

public interface OnlineResultsApi {

  void getOnlineResultSubject(Observer<BaseResponse<Object>> observer);

  void getOnlineAnalysis(String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<OnlineResultsBean>>> observer);

}
