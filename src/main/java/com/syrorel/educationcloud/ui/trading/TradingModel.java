/*
 * Implements TradingApi by reading the current student code from AccountHelper, calling the school
 * service, applying the shared RxScheduler transformer and subscribing the caller's observer. Both
 * methods follow this same path.
 */
package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.bean.TradingBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 类名： TradingModel.java
 */
public class TradingModel extends BaseModel implements TradingApi {
    @Override
    public void getStudentBalance(BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>> observer) {
        // The student code is read on every call, so requests follow whichever account is current.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();

        ApiCreator.getInstance().getSchoolService().getStudentBalance(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getConsumption(String beginDate, String endDate, String type, int pageNo, int pageSize,
                               BaseObserver<UnionAppResponse<BasePageDataBean<TradingBean>>> observer) {

        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        // Query parameters. The page number is sent under the key "pageNum", while the type goes
        // to the service as its own argument.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The shared scheduler transformer is applied before subscribing, so the observer gets the
        // response through RxScheduler.compose().
        ApiCreator.getInstance().getSchoolService().getConsumption(studentCode, type, map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
