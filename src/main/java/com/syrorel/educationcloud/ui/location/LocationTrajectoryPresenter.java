/*
 * Connects the activity and the model. It requests a day's points, defaulting to today, and on
 * success either hands them to the view with that day or, for an empty list, asks the view for a
 * device fix and shows a no-trajectory prompt. It also supplies the day list for the picker.
 */
package com.syrorel.educationcloud.ui.location;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.LocationBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class LocationTrajectoryPresenter extends BasePresenter<LocationTrajectoryModel, LocationTrajectoryView> {

    private List<String> dayList;
    public static final int MAX_DAY_NUM = 7;

    LocationTrajectoryPresenter(Context context) {
        super(context);
    }

    @Override
    public LocationTrajectoryModel bindModel() {
        return new LocationTrajectoryModel();
    }

    /**
     * Today's date from DateUtil becomes the request parameter and later the view's title check.
     */
    public void getTrajectoryList(){
        getTrajectoryList(DateUtil.getCurrDay());
    }
    /**
     * 获取轨迹列表
     */
    public void getTrajectoryList(final String params) {
        mModel.getTrajectoryList(params, new BaseObserver<UnionAppResponse<List<LocationBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<LocationBean>> listUnionAppResponse) {
                // The view may be gone by the time the response arrives, and then the result is
                // dropped.
                if(mView != null){
                    if(listUnionAppResponse.getData().size()>0){
                        mView.showTrajectoryList(listUnionAppResponse.getData(), params);
                    }else{
                        mView.initLocation();
                        mView.showPromptMessage("当日无定位轨迹");
                    }
                }
            }
        });
    }

    /**
     * 获取一周日期
     *
     * @return
     */
    public List<String> getWeekDate() {
        // Seven days counted from today in yyyy-MM-dd; the stored dayList is overwritten on each
        // call.
        dayList = DateUtil.getDayListByToday("yyyy-MM-dd", MAX_DAY_NUM);
        return dayList;
    }

}
