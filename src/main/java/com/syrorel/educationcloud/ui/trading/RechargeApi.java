package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

/**
 * 类描述：充值模块网络接口
 */
public interface RechargeApi {

    /**
     * 请求微信支付
     *
     * @param money 充值金额
     */
    void wechatPay(double money, BaseObserver<UnionAppResponse<String>> observer);

    /**
     * 获取学生的账户余额
     */
    void getStudentBalance(BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>> observer);

    /**
     * 请求支付宝支付
     *
     * @param money 充值金额
     */
    void aliPay(double money, BaseObserver<UnionAppResponse<String>> observer);
}
