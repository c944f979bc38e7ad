/*
 * Calls for the trading screen's data. Results are delivered asynchronously to the supplied
 * BaseObserver rather than returned.
 */
package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 类名： TradingApi.java
 */
public interface TradingApi {
    void getStudentBalance(BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>> observer);

    /**
     * One page of records in the given date range and type, paged by pageNo and pageSize.
     */
    void getConsumption(String beginDate, String endDate,
                        String type, int pageNo, int pageSize
            , BaseObserver<UnionAppResponse<BasePageDataBean<TradingBean>>> observer);

}
