/*
 * Drives the student location screen: it asks LocationModel for data and turns each response into
 * calls on LocationView, such as map display, date and battery text, status text and an
 * end-of-loading flag. A refresh starts with getAndSendStudentLocation. It resets the poll
 * counter, records the returned point date as a baseline and, if the device reports online, calls
 * the view's getLocationAgain. Each getStudentLocationNew result then either calls
 * getLocationAgain again or ends polling, based on the num counter and the date baseline the two
 * methods share. Every callback checks mView first, so responses that arrive after the view is
 * gone are ignored.
 */
package com.syrorel.educationcloud.ui.location;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.bean.SchoolCardPhoneBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class LocationPresenter extends BasePresenter<LocationModel, LocationView> {
    /**
     * Poll counter. getAndSendStudentLocation resets it to 1, and each getStudentLocationNew call
     * adds one; polling goes on only while it is at most 6.
     */
    private int num = 1;//获取定位刷新次数
    /**
     * Point date from the last getAndSendStudentLocation success, used as the baseline that later
     * results are compared with. It is null if that response had no point date.
     */
    private String date;//定位成功时间

    public LocationPresenter(Context context) {
        super(context);
    }

    @Override
    public LocationModel bindModel() {
        return new LocationModel();
    }

    /**
     * 获取定位信息
     */
    public void getStudentLocation() {
        // One-shot load. A non-null payload is drawn on the map and its create date is shown; a
        // null payload resets the map and shows the current time instead. Both paths end loading
        // with setIsFinish(true).
        mModel.getStudentLocation(new BaseObserver<UnionAppResponse<LocationBean>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<LocationBean> response) {
                if (mView != null) {
                    if (response.getData() != null) {
                        mView.showStudentLocation(response.getData(), true);

                        String date = response.getData().getCreateDate();

                        // Battery text is added only when power is neither null nor empty. For
                        // example, power "80" turns the date text into the date followed by "
                        // 剩余电量:80%".
                        if (response.getData().getElectricPower() != null && !"".equals(response.getData().getElectricPower())) {
                            date += "  剩余电量:" + response.getData().getElectricPower() + "%";
                        }
                        mView.setDate(date);
                        mView.setState("");
                        mView.setIsFinish(true);
                    } else {
                        mView.initLocation();
                        mView.showPromptMessage("没有校牌定位信息");
                        mView.setDate(DateUtil.getCurrTime("yyyy-MM-dd HH:mm:ss"));
                        mView.setState("");
                        mView.setIsFinish(true);

                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                if (mView != null) {
                    mView.initLocation();
                    mView.setDate(DateUtil.getCurrTime("yyyy-MM-dd HH:mm:ss"));
                    mView.setState("");
                    // Code 90001 is shown as an offline status with no popup; any other code shows
                    // the server's message. The state is cleared first, so an earlier status does
                    // not stay on screen.
                    if (code == 90001) {
                        mView.setState("设备离线中...");
                    } else {
                        mView.showPromptMessage(errorMsg);
                    }
                    mView.setIsFinish(true);
                }
            }
        });
    }

    /**
     * 获取定位信息
     */
    public void getStudentLocationNew() {
        mModel.getStudentLocationNew(new BaseObserver<UnionAppResponse<LocationBean>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<LocationBean> response) {
                if (mView != null) {
                    // A null payload returns at once, without ending loading or deciding on
                    // polling.
                    if(response.getData() == null){
                        return;
                    }
                    mView.loadonSuccess();
                    String date = response.getData().getPointDate();

                    if (response.getData().getElectricPower() != null && !"".equals(response.getData().getElectricPower())) {
                        date += "  剩余电量:" + response.getData().getElectricPower() + "%";
                    }
                    mView.setDate(date);
                    // With a non-empty address, the address text is shown and false is passed;
                    // without one, true is passed and no address is set.
                    if (response.getData().getAddress() != null && !"".equals(response.getData().getAddress())) {
                        mView.setAddress(response.getData().getAddress());
                        mView.showStudentLocation(response.getData(), false);
                    } else {
                        mView.showStudentLocation(response.getData(), true);
                    }

                    // Polling continues while the point date equals the baseline field; a changed
                    // date, or num passing 6, ends it. The field is set, possibly to null, by
                    // getAndSendStudentLocation, and it is qualified because the local date
                    // shadows it.
                    if (num <= 6) {
                        // 定位时间未变化时继续刷新
                        if (response.getData() == null || response.getData().getPointDate() == null || response.getData().getPointDate().equals(LocationPresenter.this.date)) {
                            // Worked case: with a baseline of T, a result still dated T calls
                            // getLocationAgain, while a result with a different date stops
                            // polling. A null point date counts as unchanged.
                            mView.getLocationAgain();
                        } else {
                            mView.setIsFinish(true);
                            mView.setState("");
                        }
                    } else {
                        // Reached once num exceeds 6; polling stops whatever the date says.
                        mView.setState("");
                        mView.setIsFinish(true);
                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                if (mView != null) {
                    mView.showPromptMessage(errorMsg);
                    mView.loadOnError();
                    mView.setIsFinish(true);
                }
            }

        });
        // The counter goes up when the request is issued, not when its result arrives, so the
        // callback reads whatever value the counter has when the result comes in.
        num++;
    }

    /**
     * 推送消息获取定位信息
     */
    public void getAndSendStudentLocation() {
        // Resets the counter, so the polling that follows this request gets a fresh limit.
        num = 1;
        mModel.getAndSendStudentLocation(new BaseObserver<UnionAppResponse<LocationBean>>(mContext, false) {

            @Override
            public void onSuccess(UnionAppResponse<LocationBean> response) {
                if (mView != null) {
                    if (response.getData() == null) {
                        mView.setDate(DateUtil.getCurrTime("yyyy-MM-dd HH:mm:ss"));
                        mView.setState("");
                        mView.showPromptMessage("没有校牌定位信息");
                        mView.setIsFinish(true);
                        mView.initLocation();
                    }
                }
                // Separate from the null branch above; only one of the two blocks runs for a given
                // response.
                if (mView != null && response.getData() != null) {
                    mView.loadonSuccess();
                    // Stores the new baseline in the field. The local date declared below shadows
                    // it, so later assignments in this callback change only the display text.
                    date = response.getData().getPointDate();
                    if (response.getData().getAddress() != null && !"".equals(response.getData().getAddress())) {
                        mView.setAddress(response.getData().getAddress());
                        mView.showStudentLocation(response.getData(), false);
                    } else {
                        mView.showStudentLocation(response.getData(), true);
                    }
                    String date = response.getData().getPointDate();
                    if (response.getData().getElectricPower() != null && !"".equals(response.getData().getElectricPower())) {
                        date += "  剩余电量:" + response.getData().getElectricPower() + "%";
                    }
                    mView.setDate(date);
                    //状态（0-离线，1-在线）
                    if ("1".equals(response.getData().getDeviceStatus())) {
                        // Only a device status of "1" starts polling through getLocationAgain and
                        // leaves loading open. Any other value, null included, shows the device as
                        // offline and ends loading.
                        mView.setState("定位中...");
                        mView.getLocationAgain();

                    } else {
                        mView.setState("设备离线中...");
                        mView.setIsFinish(true);
                    }
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                if (mView != null) {
                    mView.initLocation();
                    // Code -100000 shows only a fixed network message and leaves the loading state
                    // as it is. Other codes show the server's message, report the error to the
                    // view and end loading.
                    if (code != -100000) {
                        mView.showPromptMessage(errorMsg);
                        mView.loadOnError();
                        mView.setIsFinish(true);
                    } else {
                        mView.showPromptMessage("网络异常,请稍后重试！");
                    }
                }
            }

        });
    }

    /**
     * 获取卡通信录号码
     */
    public void getSchoolcardPhone() {
        // Neither this method nor AddSchoolcardPhone overrides onError, so failures go to
        // BaseObserver's own handling.
        mModel.getSchoolcardPhone(new BaseObserver<UnionAppResponse<SchoolCardPhoneBean>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<SchoolCardPhoneBean> response) {
                if (mView != null) {
                    // The payload is passed on without a null check.
                    mView.showSchoolcardPhone( response.getData());
                }
            }

        });
    }

    /**
     * 添加卡通信录号码
     */
    public void AddSchoolcardPhone(String mobile) {
        mModel.AddSchoolcardPhone(mobile, new BaseObserver<UnionAppResponse<String>>(mContext) {

            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                if (mView != null) {
                    // On success only a fixed message is shown; the response's string payload is
                    // not read.
                    mView.showPromptMessage("添加成功");
                }
            }

        });
    }

    /**
     * 判断类型
     */
    private String getType(int type) {

        // Numbers outside 1 to 12 match no case and return the empty string.
        String name = "";
        switch (type) {
            case 1:
                name = "蓝牙mac";
                break;
            case 2:
                name = "2.4G基站";
                break;
            case 3:
                name = "GPS";
                break;
            case 4:
                name = "高德位置";
                break;
            case 5:
                name = "修正后的学校位置";
                break;
            case 6:
                name = "上课签到";
                break;
            case 7:
                name = "上一条精准定位数据（蓝牙基站）";
                break;
            case 8:
                name = "上一条精准定位数据（2.4G基站）";
                break;
            case 9:
                name = "上一条精准定位数据（GPS）";
                break;
            case 10:
                name = "上一条精准定位数据（上课签到）";
                break;
            case 11:
                name = "门禁打卡";
                break;
            case 12:
                name = "上一条门禁打卡";
                break;

        }

        return name;
    }

}
