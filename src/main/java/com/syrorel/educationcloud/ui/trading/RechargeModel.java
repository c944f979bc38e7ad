/*
 * Sends recharge requests for the student currently held by AccountHelper. The two pay methods
 * build the same parameter map (school code, amount, local IP, the student's device id as termNo,
 * and student code) and post it through the platform service. The balance request goes through the
 * school service and sends only the student code. Each call applies RxScheduler.compose() and then
 * subscribes the caller's observer, so results arrive only through that observer.
 */
package com.syrorel.educationcloud.ui.trading;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.scheduler.RxScheduler;
import cn.com.velveno.core.utils.NetworkUtil;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.WeakHashMap;

/**
 * 类描述：充值Model
 */
public class RechargeModel extends BaseModel implements RechargeApi {

    @Override
    public void wechatPay(double money, BaseObserver<UnionAppResponse<String>> observer) {
        // The current student is read at call time, so a switch made before the tap is reflected
        // here.
        StudentBean studentBean = AccountHelper.getInstance().getStudentData().getStudent();
        String schoolCode = studentBean.getSchoolCode();
        String termNo = studentBean.getDeviceId();
        String studentCode = studentBean.getStudentCode();

        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("schoolCode", schoolCode);
        // The amount is sent as the text of the double, e.g. 50 becomes "50.0".
        params.put("money", String.valueOf(money));
        params.put("appIp", NetworkUtil.getLocalIpAddress(true));
        params.put("termNo", termNo);
        params.put("studentCode", studentCode);

        ApiCreator.getInstance().getPlatformService().wechatPay(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getStudentBalance(BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>> observer) {
        // Uses the school service that setBindStudent rebuilds on a student switch, so the balance
        // comes from the current student's school.
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();

        ApiCreator.getInstance().getSchoolService().getStudentBalance(studentCode)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void aliPay(double money, BaseObserver<UnionAppResponse<String>> observer) {
        StudentBean studentBean = AccountHelper.getInstance().getStudentData().getStudent();
        String schoolCode = studentBean.getSchoolCode();
        String termNo = studentBean.getDeviceId();
        String studentCode = studentBean.getStudentCode();

        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("schoolCode", schoolCode);
        params.put("money", String.valueOf(money));
        params.put("appIp", NetworkUtil.getLocalIpAddress(true));
        params.put("termNo", termNo);
        params.put("studentCode", studentCode);

        ApiCreator.getInstance().getPlatformService().aliPay(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
