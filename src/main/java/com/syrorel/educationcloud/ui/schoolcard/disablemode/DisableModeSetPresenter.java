/*
 * Holds the weekday list for the disable mode screen and turns the view's actions into model
 * requests. initModeRepeatData or editModeRepeatData fills mClockRepeatList with seven day entries
 * and hands it to the view. The save, delete and update methods pass their fields to
 * DisableModeSetModel and answer through showSuccess.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.syrorel.educationcloud.bean.ClockRepeatBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.List;

public class DisableModeSetPresenter extends BasePresenter<DisableModeSetModel, DisableModeSetView> {

    /**
     * Passed to the view as is; each init or edit call appends seven more entries to it.
     */
    List<ClockRepeatBean> mClockRepeatList = new ArrayList<>();

    DisableModeSetPresenter(Context context) {
        super(context);
    }

    @Override
    public DisableModeSetModel bindModel() {
        return new DisableModeSetModel();
    }

    public void initModeRepeatData() {
        // Seven entries for indexes 0 to 6, each labelled by DateUtil.getWeekDayDesc and starting
        // unselected (0).
        for (int i = 0; i < 7; i++) {
            mClockRepeatList.add(new ClockRepeatBean(DateUtil.getWeekDayDesc("周", i), 0, i));
        }
        mView.showModeRepeatList(mClockRepeatList);
    }

    public void editModeRepeatData(String week) {
        // The stored weeks string uses 7 for index 0 and other numbers as indexes directly; for
        // "7,1,3" entries 0, 1 and 3 become selected. A non-numeric token throws
        // NumberFormatException, and a value above 7 fails at get.
        String[] weeks = week.split(",");
        for (int i = 0; i < 7; i++) {
            mClockRepeatList.add(new ClockRepeatBean(DateUtil.getWeekDayDesc("周", i), 0, i));
        }
        for (int i = 0; i < weeks.length; i++) {
            int index = Integer.parseInt(weeks[i]);
            if (index == 7) {
                index = 0;
            } else {
                index = Integer.parseInt(weeks[i]);
            }
            mClockRepeatList.get(index).clockRepeatValue = 1;
        }
        mView.showModeRepeatList(mClockRepeatList);
    }

    public void saveDisabelMode(String beginTime, String endTime, String weekData) {
        // All three requests answer the same way: onSuccess shows a confirmation through
        // showSuccess, and onError, after the base handling, also calls showSuccess with an empty
        // message when the code is HTTP_CODE_WAITING_SYNC and the view is still attached.
        mModel.saveDisabelMode(beginTime, endTime, weekData, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showSuccess("保存成功");
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC && mView != null)
                    mView.showSuccess("");
            }
        });
    }

    public void deleteDisabelMode(String studentDisableModeId) {
        mModel.deleteDisabelMode(studentDisableModeId, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showSuccess("删除成功");
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC && mView != null)
                    mView.showSuccess("");
            }
        });
    }

    public void updataDisabelMode(String studentDisableModeId, String beginTime, String endTime, String weekData, String disableModeName, String disableModeGrades) {
        mModel.updataDisabelMode(studentDisableModeId, beginTime, endTime, weekData, disableModeName, disableModeGrades, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                mView.showSuccess("修改成功");
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC && mView != null)
                    mView.showSuccess("");
            }
        });
    }
}
