/*
 * Contract for fetching one online exam's result details.
 */
package com.syrorel.educationcloud.ui.results;

import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

public interface OnlineDetailsApi {

  void getOnlineResultsDetail(String examId, BaseObserver<BaseResponse<Object>> observer);
}
