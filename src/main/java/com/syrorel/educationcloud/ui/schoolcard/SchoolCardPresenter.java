/*
 * Drives the school card screen: it builds the list of option entries for the view, keeps the
 * step-counting switch in step between the server and the value stored under key "200" in
 * AccountHelper, and turns option taps into a confirmation dialog or a route navigation. Network
 * calls go through SchoolCardModel with BaseObserver callbacks that update stored values and then
 * ask the view to refresh. Whenever the stored step value changes, notifyData is called so the
 * rows can rebind from that value.
 */
package com.syrorel.educationcloud.ui.schoolcard;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

public class SchoolCardPresenter extends BasePresenter<SchoolCardModel, SchoolCardView> {

    /**
     * Created once in the constructor and handed by reference to showOption; initOptionData
     * refills this same list object in place.
     */
    private List<OptionItemBean<Integer>> mOptionItemBeans;

    SchoolCardPresenter(Context context) {
        super(context);
        mOptionItemBeans = new ArrayList<>();
    }

    @Override
    public SchoolCardModel bindModel() {
        return new SchoolCardModel();
    }

    /**
     * 初始化界面选项数据
     */
    public void initOptionData() {
        // Clearing first keeps one copy of each entry when the option data is rebuilt more than
        // once.
        mOptionItemBeans.clear();
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_search, R.drawable.ic_school_card_search, 0, 1, "/Setting/SettingActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_clock, R.drawable.ic_school_card_clock, 0, 1, "/Clock/ClockActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_shutdown, R.drawable.ic_school_card_shutdown, 0, 1, "/Setting/SettingActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_reset, R.drawable.ic_school_card_reset, 0, 1, "/Setting/SettingActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_chat, R.drawable.ic_school_card_chat, 0, 1, "/ChatSet/ChatSetActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_phone, R.drawable.ic_school_card_phone, 0, 1, "/CommunicationSet/CommunicationSetActivity"));
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_trajectory, R.drawable.ic_school_card_trajectory, 0, 1, "/Trajectory/TrajectoryActivity"));
        // The manage entry is added only when student data exists and its school card version is
        // exactly the string "1"; otherwise the list has nine entries instead of ten.
        if (AccountHelper.getInstance().getStudentData() != null && "1".equals(AccountHelper.getInstance().getStudentData().getSchoolCardVersion())) {
            mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_manage, R.drawable.ic_school_card_manage, 0, 1, "/SchoolCardManage/SchoolCardManageActivity"));
        }
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_disable_mode, R.drawable.ic_school_card_disable_mode, 0, 1, "/DisableMode/DisableModeActivity"));
        // The step entry is the only one built with 200 and 2 instead of 0 and 1; 200 is the same
        // number this presenter uses as the stored key for the step switch, and toOption does
        // nothing when this entry is tapped.
        mOptionItemBeans.add(new OptionItemBean<>(R.string.txt_school_card_step, R.drawable.ic_school_card_step, 200, 2, "/Setting/SettingActivity"));
        if (mView != null) {
            mView.showOption(mOptionItemBeans);
        }
    }

    public void getSchoolCardStatus() {
        // Without student data no request is made and the stored step value stays unchanged.
        if (AccountHelper.getInstance().getStudentData() == null) {
            return;
        }
        mModel.getSchoolCardStatus(new BaseObserver<UnionAppResponse<SchoolCardStatusBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardStatusBean> response) {
                if (response.getData() == null) {
                    return;
                }
                // The local value under key "200" is compared with the server's stepSwitch so the
                // view refreshes only on a real change.
                int stepSwitchValue = AccountHelper.getInstance().getNewsInfoValue(String.valueOf(200));
                int resStepSwitch;
                try {
                    // A missing or non-numeric stepSwitch throws here; the catch falls back to the
                    // local value, which makes the comparison below equal and skips any update.
                    resStepSwitch = Integer.valueOf(response.getData().getStepSwitch());
                } catch (Exception e) {
                    resStepSwitch = stepSwitchValue;
                    e.printStackTrace();
                }
                // Example: stored 0 and server "1" gives 1 != 0, so 1 is written under "200" and
                // notifyData makes the switch rebind as on.
                if (stepSwitchValue != resStepSwitch) {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), resStepSwitch);
                    if (mView != null) {
                        mView.notifyData();
                    }
                }
            }
        });
    }

    public void searchSchoolCard() {
        // The prompt is shown before the request is sent, so it appears whatever the outcome of
        // the call.
        mView.showPromptMessage("正在查找校牌...");
        mModel.searchSchoolCard(new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
            }
        });
    }

    public void shutdownSchoolCard() {
        mModel.shutdownSchoolCard(new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {

            }
        });
    }

    public void resetSchoolCard() {
        mModel.resetSchoolCard(new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {

            }
        });
    }

    /**
     * Sends "1" or "0" for the requested state and then stores the outcome under key "200", the
     * same key getSchoolCardStatus compares against.
     */
    public void switchStep(boolean value) {
        mModel.switchStep(value ? "1" : "0", new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                // On success the requested value becomes the stored one: true stores 1, false
                // stores 0.
                AccountHelper.getInstance().setNewsInfo(String.valueOf(200), value ? 1 : 0);
                if (mView != null) {
                    mView.notifyData();
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // The base observer handles the error first; the stored value is decided
                // afterwards.
                super.onError(errorCode, msg);
                // Only HTTP_CODE_WAITING_SYNC with a view attached keeps the requested value;
                // every other case stores the opposite, so with value true and any other error
                // code 0 is stored and the switch shows off after notifyData.
                if (errorCode == ConstantUtils.HTTP_CODE_WAITING_SYNC && mView != null) {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), value ? 1 : 0);
                } else {
                    AccountHelper.getInstance().setNewsInfo(String.valueOf(200), value ? 0 : 1);
                }
                if (mView != null) {
                    mView.notifyData();
                }
            }
        });
    }

    /**
     * 获取通知信息
     */
    public void getNewsInfo() {
        // Both checks only guard the delegation; the actual fetch is left to the view's
        // getNewsInfo.
        if (AccountHelper.getInstance().getStudentData() == null) {
            return;
        }
        if (mView == null) {
            return;
        }
        mView.getNewsInfo();
    }

    /**
     * Dispatches on the entry's text resource id, which serves as the option's identity here.
     */
    public void toOption(OptionItemBean<Integer> itemBean) {
        switch (itemBean.text) {
            case R.string.txt_school_card_shutdown:
            case R.string.txt_school_card_reset:
            case R.string.txt_school_card_search:
                // When toastWithSimStatus(true) returns true the empty branch ends handling, so
                // none of the three dialogs opens.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                } else if (itemBean.text == R.string.txt_school_card_reset) {
                    // itemBean.text is passed as the dialog action so the view can tell which of
                    // the three operations was confirmed.
                    mView.showDialog("温馨提示", "您确定要将校牌恢复出厂设置吗？", "校牌电量低于30%时，不可恢复出厂设置。", itemBean.text);
                } else if (itemBean.text == R.string.txt_school_card_search) {
                    mView.showDialog("找校牌", "智慧校牌将会持续响铃60秒", "", itemBean.text);
                } else {
                    mView.showDialog("温馨提示", "您确定要将校牌关机吗？", "", itemBean.text);
                }
                break;
            // Tapping the step row opens nothing.
            case R.string.txt_school_card_step:
                break;
            default:
                // Only entries outside the cases above navigate; the search, shutdown, reset and
                // step entries carry "/Setting/SettingActivity" as their path but never reach this
                // line.
                mView.toActivity(itemBean.actionPath);
        }
    }
}
