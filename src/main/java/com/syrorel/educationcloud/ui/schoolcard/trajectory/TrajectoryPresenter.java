/*
 * Keeps a student's trajectory schedule as a list of entries of the form repeat-start-end-minutes,
 * such as 0-08:00-16:00-30, and syncs it with the server as one comma-joined string.
 * getTrajectoryList builds the three frequency options, loads the saved string and splits it in
 * dealData. Frequency edits, deletions and results from the set screen all rewrite trajectoryList
 * and go through saveTrajectory, which redraws the list from the sent string once the server
 * answers. The methods from initData on edit one entry against a copy of the whole list and check
 * it for overlapping periods before saving.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.SchoolCardStatusBean;
import com.syrorel.educationcloud.bean.TrajectoryFrequencyBean;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.ConstantUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>描述：学生轨迹</p>
 */
public class TrajectoryPresenter extends BasePresenter<TrajectoryModel, TrajectoryView> {
    /**
     * Request code for the set screen; onActivityResult checks only the result code, not this
     * value.
     */
    private static final int EDIT = 1;
    private List<String> trajectoryDataList;
    private int position;
    private String trajectoryData;
    private List<String> trajectoryList = new ArrayList<>();
    private String gisTimeSwitch;
    /**
     * Minute choices offered, in display order.
     */
    int[] frequencyArray = {10, 20, 30};
    /**
     * Currently selected frequency; it is appended to new entries, and editFrequency compares
     * against it to skip edits that change nothing.
     */
    private int frequency;
    List<TrajectoryFrequencyBean> mTrajectoryFrequencyList = new ArrayList<>(frequencyArray.length);
    private List<TrajectoryRepeatBean> mTrajectoryRepeatList = new ArrayList<>();


    TrajectoryPresenter(Context context) {
        super(context);
    }

    @Override
    public TrajectoryModel bindModel() {
        return new TrajectoryModel();
    }

    public void getTrajectoryList() {
        for (int i = 0, length = frequencyArray.length; i < length; i++) {
            // The label is the number followed by the word for minutes, so 10 shows as 10分钟.
            mTrajectoryFrequencyList.add(new TrajectoryFrequencyBean(frequencyArray[i] + "分钟", frequencyArray[i]));
        }
        // Preselects 30 minutes until the server data says otherwise.
        changeFrequency(30);
        mView.showTrajectoryFrequency(mTrajectoryFrequencyList);
        mModel.getTrajectoryList(new BaseObserver<UnionAppResponse<SchoolCardStatusBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<SchoolCardStatusBean> response) {
                gisTimeSwitch = response.getData().getGisTimeSwitch();
                dealData();
            }
        });
    }

    private void dealData() {
        trajectoryList.clear();
        if (gisTimeSwitch != null) {
            String[] strings = gisTimeSwitch.split(",");
            // A null or empty string yields an empty list; splitting an empty string gives one
            // empty element, which the check on strings[0] drops.
            if (strings.length > 0 && !"".equals(strings[0])) {
                trajectoryList.addAll(Arrays.asList(strings));
            }
        }
        if (trajectoryList.size() > 0) {
            // The frequency shown comes from field 3 of the first entry only; for 0-08:00-16:00-20
            // that is 20.
            changeFrequency(Integer.valueOf(trajectoryList.get(0).split("-")[3]));
        }
        mView.showTrajectoryList(trajectoryList);
    }

    private void changeFrequency(int frequency) {
        this.frequency = frequency;
        for (int i = 0, length = frequencyArray.length; i < length; i++) {
            if (frequency == mTrajectoryFrequencyList.get(i).getValue()) {
                mTrajectoryFrequencyList.get(i).setChecked(true);
            } else {
                mTrajectoryFrequencyList.get(i).setChecked(false);
            }
        }
        // Guarded so the selection is still updated when no view is attached.
        if (mView != null) {
            mView.showTrajectoryFrequency(mTrajectoryFrequencyList);
        }
    }

    public void editFrequency(int frequency) {
        if (frequency != this.frequency) {
            changeFrequency(frequency);
            //修改列表每组频率
            for (int i = 0, size = trajectoryList.size(); i < size; i++) {
                String s = trajectoryList.get(i);
                // Replaces everything after the last hyphen: 0-08:00-16:00-30 with frequency 10
                // becomes 0-08:00-16:00-10. Every entry gets the same value before the single
                // save.
                s = s.substring(0, s.lastIndexOf("-") + 1) + frequency;
                trajectoryList.set(i, s);
            }
            saveTrajectory();
        }
    }

    public void deleteTrajectory(int position) {
        // Removes the row locally and redraws at once; the save then redraws again from the sent
        // string once the server accepts it.
        trajectoryList.remove(position);
        mView.showTrajectoryList(trajectoryList);
        saveTrajectory();
    }

    public void editTrajectory(int position) {
        editTrajectory(position, trajectoryList.get(position));
    }

    /**
     * Opens the set screen with the index, the entry and a separate copy of the list, so changes
     * made there do not touch trajectoryList until a result comes back.
     */
    private void editTrajectory(int position, String trajectoryData) {
        ArrayList<String> list = new ArrayList<>();
        list.addAll(trajectoryList);

        Postcard postcard = mView.getPostcard(TrajectorySetActivity.path);
        postcard.withInt("item_position", position);
        postcard.withString("item_data", trajectoryData);
        postcard.withSerializable("item_list", list);
        mView.toActivityWithCallback((Activity) mContext, postcard, EDIT);
    }

    public void toAddTrajectory() {
        // The index equals the list size, which marks an append; the new entry defaults to Monday
        // to Friday, 08:00 to 16:00, at the current frequency.
        editTrajectory(trajectoryList.size(), "0-08:00-16:00-" + this.frequency);
    }

    public void toAddTrajectorynew(){
        // Same default period as toAddTrajectory but with repeat code 1, every day, and shown in a
        // popup instead of a new screen.
        mView.showPopWindow(trajectoryList.size(), "1-08:00-16:00-"
                + this.frequency,trajectoryList);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // On success the list returned under item_data replaces trajectoryList wholesale and
            // is saved.
            trajectoryList = (ArrayList<String>) data.getSerializableExtra("item_data");
            saveTrajectory();
        }
    }

    private void saveTrajectory() {
        // Joins entries with commas and trims the trailing one: [a, b] gives a,b, while an empty
        // list sends an empty string.
        StringBuffer sb = new StringBuffer();
        for (String str : trajectoryList) {
            sb.append(str + ",");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        final String gisTimeSwitch = sb.toString();

        // gisTimeSwitch changes only inside the callbacks, so a rejected save keeps the last
        // confirmed string while trajectoryList already holds the edit.
        mModel.saveTrajectory(gisTimeSwitch, new BaseObserver<UnionAppResponse<String>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<String> response) {
                TrajectoryPresenter.this.gisTimeSwitch = gisTimeSwitch;
                dealData();
                mView.showSaveSuccess(response.getMessage());
            }

            @Override
            protected void onError(int code, String msg) {
                // This code is treated as accepted but not yet synced: the sent string is kept as
                // saved, and the failure message is shown as well.
                if (code == ConstantUtils.HTTP_CODE_WAITING_SYNC) {
                    TrajectoryPresenter.this.gisTimeSwitch = gisTimeSwitch;
                    dealData();
                    mView.showSaveFail(msg);
                }
                // Every error, including the case above, also raises a prompt.
                mView.showPromptMessage(msg);
            }
        });
    }

    public void initData(List<String> trajectoryDataList, int position, String trajectoryData) {
        this.trajectoryDataList = trajectoryDataList;
        this.position = position;
        this.trajectoryData = trajectoryData;

        // Builds the three repeat choices and checks the one matching field 0 of the entry: 1 is
        // every day, 0 is Monday to Friday, 2 is Saturday and Sunday.
        mTrajectoryRepeatList.clear();
        String[] split = trajectoryData.split("-");
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("每天", 1, "1".equals(split[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周一到周五", 0, "0".equals(split[0])));
        mTrajectoryRepeatList.add(new TrajectoryRepeatBean("周六周日", 2, "2".equals(split[0])));
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    public void editTrajectoryRepeat(int position, List<TrajectoryRepeatBean> mTrajectoryRepeatList) {
        TrajectoryRepeatBean item = mTrajectoryRepeatList.get(position);
        // Swaps only the text before the first hyphen, so 0-08:00-16:00-30 with choice 2 becomes
        // 2-08:00-16:00-30. The choice is then matched by equals to update every checked flag.
        this.trajectoryData = item.getValue() + this.trajectoryData.substring(trajectoryData.indexOf("-"));
        for (TrajectoryRepeatBean trajectoryRepeatBean : mTrajectoryRepeatList) {
            if (trajectoryRepeatBean.equals(item)) {
                trajectoryRepeatBean.setChecked(true);
            } else {
                trajectoryRepeatBean.setChecked(false);
            }
        }
        mView.showTrajectoryRepeatList(mTrajectoryRepeatList);
    }

    public void saveTrajectory(String startTime, String endTime) {
        // Rejects a start time after the end time before anything is rebuilt.
        if (DateUtil.after(startTime, endTime, "HH:mm")) {
            mView.showPromptMessage("开始时间不能在结束时间之后");
            return;
        }
        // Rewrites fields 1 and 2 and rejoins them with hyphens, so the repeat code and frequency
        // stay as they were.
        String[] split = this.trajectoryData.split("-");
        split[1] = startTime;
        split[2] = endTime;

        StringBuffer sb = new StringBuffer();
        for (String s : split) {
            sb.append(s + "-");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        if (checkDataHasCover(sb.toString())) {
            this.trajectoryData = sb.toString();
            // A position equal to the size marks a new entry, as toAddTrajectory sends it, so the
            // entry is appended instead of replacing one.
            if (position < trajectoryDataList.size()) {
                trajectoryDataList.set(position, trajectoryData);
            } else {
                trajectoryDataList.add(trajectoryData);
            }
            saveTrajectory();
        } else {
            mView.showPromptMessage("轨迹设置时间段不能重复!");
        }
    }

    /**
     * Returns true when the candidate entry clashes with no other entry, skipping the one at
     * position that is being edited. An every-day entry on either side is compared with
     * everything; otherwise only entries with the same repeat code are compared, so weekday and
     * weekend entries never clash. Two periods clash when either start falls within the other
     * period, as DateUtil.checkTimeBetweenPeriod judges it; for example 08:00-16:00 against
     * 12:00-18:00 clash.
     */
    private boolean checkDataHasCover(String s) {
        boolean isChecked = true;
        String[] newSplit = s.split("-");
        for (int i = 0, size = trajectoryDataList.size(); i < size; i++) {
            if (i != position) {
                String[] split = trajectoryDataList.get(i).split("-");
                if ("1".equals(newSplit[0]) || "1".equals(split[0])) {
                    if (DateUtil.checkTimeBetweenPeriod(split[1], newSplit[1], newSplit[2], "HH:mm")
                            || DateUtil.checkTimeBetweenPeriod(newSplit[1], split[1], split[2], "HH:mm")) {
                        isChecked = false;
                        break;
                    }
                } else if (newSplit[0].equals(split[0])) {
                    if (DateUtil.checkTimeBetweenPeriod(split[1], newSplit[1], newSplit[2], "HH:mm")
                            || DateUtil.checkTimeBetweenPeriod(newSplit[1], split[1], split[2], "HH:mm")) {
                        isChecked = false;
                        break;
                    }
                }
            }
        }
        return isChecked;
    }

    public String getGisTimeSwitch() {
        return gisTimeSwitch;
    }
}
