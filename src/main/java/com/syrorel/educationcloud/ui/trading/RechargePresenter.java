/*
 * Drives the recharge screen from account data in AccountHelper. It gives the view the current
 * student's avatar and name, the balance string passed in, a fixed list of preset amounts, and the
 * bound students eligible for recharge with the current one first. Choosing a different student
 * replaces the current student, rebuilds the school service for that student's school and updates
 * the view. It then posts a sticky ReviewResultEvent and fetches the balance through
 * RechargeModel. The two pay methods only show a prompt, chosen by whether the amount is positive.
 */
package com.syrorel.educationcloud.ui.trading;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.StudentConsumptionAccountBean;
import com.syrorel.educationcloud.bean.event.ReviewResultEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ModuleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：充值presenter类
 */
public class RechargePresenter extends BasePresenter<RechargeModel, RechargeView> {

    RechargePresenter(Context context) {
        super(context);
    }

    @Override
    public RechargeModel bindModel() {
        return new RechargeModel();
    }

    /**
     * 获取账户信息
     */
    public void getAccountInfo(String money) {
        StudentBean studentBean = AccountHelper.getInstance().getStudentData().getStudent();
        mView.showAvatarImage(studentBean.getProfilePhoto());
        mView.showStudentName(studentBean.getStudentName());
        // The balance shown here is the string handed in by the activity; it is not fetched.
        mView.showBalance(money);
    }

    /**
     * 获取绑定学生列表
     */
    public void getBindStudentList() {
        List<BindsBean> bindsData = AccountHelper.getInstance().getBindsData();
        // If there are no bound students, or none whose menu list allows recharge, no window is
        // shown.
        if (bindsData.size() > 0) {
            List<BindsBean> listTemp = new ArrayList<>();
            for (int i = 0; i < bindsData.size(); i++) {
                if (ModuleUtils.isShowRecharge(bindsData.get(i).getAppMenuList()))
                    listTemp.add(bindsData.get(i));
            }

            if (listTemp.isEmpty()) {
                return;
            }
            int index = 0;
            // Finds the current student's position. With several matches the last one wins; with
            // none, index stays 0 and the swap changes nothing.
            for (int i = 0; i < listTemp.size(); i++) {
                if (listTemp.get(i).getStudentCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                    index = i;
                }
            }
            // Moves the current student to the top, e.g. [A, B, C] with C current becomes [C, B,
            // A].
            Collections.swap(listTemp, index, 0);
            mView.showStudentChooseWindow(listTemp);
        }
    }

    public void getStudentBalance() {
        mModel.getStudentBalance(new BaseObserver<UnionAppResponse<StudentConsumptionAccountBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentConsumptionAccountBean> response) {
                String money = response.getData().getMoney();
                // A missing amount and a failed request are both shown as "0.0".
                if (money == null) {
                    money = "0.0";
                }
                mView.showBalance(money);
            }

            @Override
            protected void onError(int code, String msg) {
                mView.showBalance("0.0");
            }
        });
    }

    public void setBindStudent(BindsBean bean) {
        // Re-selecting the current student does nothing.
        if (!bean.equals(AccountHelper.getInstance().getStudentData())) {
            // The student must be set first, because the service rebuild, the avatar and name, and
            // the balance request below all read the new student or its school.
            AccountHelper.getInstance().setStudentData(bean);
            //重建学校service
            ApiCreator.getInstance().buildSchoolService(bean.getSchoolUrl());
            //展示学生数据
            StudentBean studentBean = AccountHelper.getInstance().getStudentData().getStudent();
            mView.showAvatarImage(studentBean.getProfilePhoto());
            mView.showStudentName(studentBean.getStudentName());
            //通知学生变化
            EventBus.getDefault().postSticky(new ReviewResultEvent());
            //获取余额
            getStudentBalance();
        }
    }

    public void getInitOptionData() {
        List<Integer> list = new ArrayList<>();
        list.add(10);
        list.add(30);
        list.add(50);
        list.add(100);
        list.add(200);
        list.add(500);
        mView.showMoneyList(list);
    }

    public void wechatPay(double money) {
        // Neither pay method contacts the model: a positive amount gets one prompt, and zero or
        // less gets the prompt to choose or enter an amount.
        if (money > 0) {
            mView.showPromptMessage("学校设备暂不支持在线充值功能，敬请期待...");
        } else {
            mView.showPromptMessage("请选择或输入充值金额。");
        }
    }

    public void aliPay(double money) {
        if (money > 0) {
            mView.showPromptMessage("学校设备暂不支持在线充值功能，敬请期待...");
        } else {
            mView.showPromptMessage("请选择或输入充值金额。");
        }
    }

}
