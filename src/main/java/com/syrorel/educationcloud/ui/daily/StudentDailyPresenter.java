/*
 * Keeps the five-slot list behind the daily screen and fills it from two requests. initData must
 * run first: it creates the list with placeholder items whose index equals their item type. Both
 * request callbacks replace slots by index and then ask the view to refresh. click turns a tapped
 * slot into a route to its detail screen. The homework route is held back until the view has
 * checked permissions and calls toActivity.
 */
package com.syrorel.educationcloud.ui.daily;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.DailyAccountBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.StudentDailyBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

public class StudentDailyPresenter extends BasePresenter<StudentDailyModel, StudentDailyView> {

    /**
     * Slot n always holds an item of type n; attendance writes slot 0 and the report writes slots
     * 1 to 4.
     */
    private List<OptionItemBean> optionItemBeans;
    /**
     * Pending homework route, kept between click and toActivity and overwritten by each homework
     * tap.
     */
    private Postcard postcard;

    StudentDailyPresenter(Context context) {
        super(context);
    }

    @Override
    public StudentDailyModel bindModel() {
        return new StudentDailyModel();
    }

    public void initData() {
        optionItemBeans = new ArrayList<>();
        optionItemBeans.add(new OptionItemBean(null, 0));
        optionItemBeans.add(new OptionItemBean(null, 1));
        optionItemBeans.add(new OptionItemBean(null, 2));
        optionItemBeans.add(new OptionItemBean(null, 3));
        optionItemBeans.add(new OptionItemBean(null, 4));
        mView.showDaily(optionItemBeans);
    }

    public void getStudentDailyReport(String currTime) {
        mModel.getStudentDailyReport(currTime, new BaseObserver<UnionAppResponse<StudentDailyBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentDailyBean> studentDailyBeanUnionAppResponse) {
                StudentDailyBean data = studentDailyBeanUnionAppResponse.getData();
                // With no data the slots keep their previous contents, but the view is still
                // refreshed.
                if (data != null) {
                    // A missing account becomes a zero pair, so the trading slot gets a bean
                    // rather than null.
                    DailyAccountBean tradingBean = (data.getAccount() == null) ? new DailyAccountBean(0.0, 0.0) : data.getAccount();
                    optionItemBeans.set(1, new OptionItemBean(tradingBean, 1));
                    optionItemBeans.set(2, new OptionItemBean(data.getStudentStepNum(), 2));
                    optionItemBeans.set(3, new OptionItemBean(data.getJobs(), 3));
                    optionItemBeans.set(4, new OptionItemBean(data.getAssessments(), 4));
                }
                mView.notifyData();
            }
        });
    }

    public void getAttendanceList(String currTime) {
        mModel.getAttendanceList(currTime, new BaseObserver<UnionAppResponse<List<AttendanceBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<AttendanceBean>> listUnionAppResponse) {
                optionItemBeans.set(0, new OptionItemBean(listUnionAppResponse.getData(), 0));
                mView.notifyData();
            }
        });
    }

    public void click(int position, String dailyDate) {
        Postcard postcard = null;
        switch (position) {
            case 0:
                postcard = mView.getPostcard("/Attendance/AttendanceActivity");
                break;
            case 1:
                postcard = mView.getPostcard("/Trading/TradingActivity");
                break;
            case 2:
                postcard = mView.getPostcard("/Step/StepActivity");
                break;
            // Homework does not navigate here; the route is stored and opened later through
            // toActivity.
            case 3:
                postcard = mView.getPostcard("/HomeworkCenter/HomeworkCenterActivity");
                postcard.withString("item_data", dailyDate);
                this.postcard = postcard;
                mView.checkPermissions();
                return;
            case 4:
                postcard = mView.getPostcard("/DailyPerformance/DailyPerformanceActivity");
                break;
            case 5:
                return;
        }
        // Every other route gets the tapped date as item_data; for example, the performance screen
        // reads it as its starting day.
        postcard.withString("item_data", dailyDate);
        mView.toActivity(postcard, false);
    }

    public void toActivity() {
        // Does nothing if no homework tap has stored a route yet.
        if (postcard != null) {
            mView.toActivity(postcard, false);
        }
    }
}
