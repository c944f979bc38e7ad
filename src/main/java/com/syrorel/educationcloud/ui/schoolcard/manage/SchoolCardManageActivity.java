/*
 * Screen that lists the student's card functions returned by the presenter. It lets the user pick
 * a start and end time for each row in a bottom time-picker popup, and sends the whole edited list
 * back through the presenter on save. A row click from the adapter stores the row index, which end
 * was tapped and that row's two time fields in shared fields. showPhotoWindow then reads this
 * state to seed the picker and to check each change against the row's other bound. Accepted times
 * go both into the visible field and into the adapter's bean, so a save sends the adapter's list
 * as it is.
 */
package com.syrorel.educationcloud.ui.schoolcard.manage;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.SchoolCardMenusBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Registered with ARouter under the path constant, so other screens open it by that string rather
 * than by class.
 */
@Route(path = SchoolCardManageActivity.path)
public class SchoolCardManageActivity extends BaseMvpActivity<SchoolCardManagePresenter> implements SchoolCardManageView {

    public static final String path = "/SchoolCardManage/SchoolCardManageActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_manage)
    RelativeLayout mRl;
    @BindView(R.id.rcv_manage)
    RecyclerView mRcvManage;
    @BindView(R.id.tv_save)
    TextView mSave;
    @BindView(R.id.tv_save1)
    TextView mSave1;
    private SchoolCardMenusAdapter mAdapter;
    private BasePopupWindow mTimePopupWindow;
    //当前选中的条目索引
    private int mPosition;
    //点击的开始还是结束 true--开始  false--结束
    private boolean isBegin = true;
    /**
     * Field of the tapped end: highlighted while the popup edits it, and it receives each accepted
     * time as HH:mm text.
     */
    private EditText et = null;
    /**
     * The row's opposite time field: turned red when a change is rejected against its value, and
     * back to black once a change is accepted.
     */
    private EditText otherEt = null;
    /**
     * Two-digit strings of the last accepted picker time; setTime(TimePicker) parses them to roll
     * the picker back after a rejected change.
     */
    private String mHour;
    private String mMinute;
    //是否更改  true--是 false--否
    private boolean isChange = false;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_manage))
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        // The unsaved-changes flag is consulted only when ArrearsHelper reports a
                        // current status of true; otherwise the title action finishes directly.
                        if (ArrearsHelper.getInstance().getCurrentStatus()) {
                            if (isChange) {
                                showDialog();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected SchoolCardManagePresenter createPresenter() {
        return new SchoolCardManagePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        //判断欠费状态
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // The result of toastWithSimStatus(false) is not checked here, so the list is requested
        // whatever it returns.
        mPresenter.getSchoolCardMenus();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_school_card_manage;
    }

    @Override
    public void showSchoolCardMenus(List<SchoolCardMenusBean> schoolCardMenusBeans) {
        // Save button visibility is decided on every delivery, including null or empty lists,
        // before the adapter is created or refreshed.
        showSaveButton(schoolCardMenusBeans);
        // The adapter, its click callback and the empty view are set up once; later deliveries,
        // such as the reload after a successful save, only swap the data with setNewData.
        if (mAdapter == null) {
            mAdapter = new SchoolCardMenusAdapter(schoolCardMenusBeans);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            mRcvManage.setLayoutManager(layoutManager);
            mAdapter.setonClickCallBack(new SchoolCardMenusAdapter.onClickCallBack() {

                @Override
                public void onBeginClick(View view, int position, View view1) {
                    // The previously tapped pair is reset to black before the new pair is taken,
                    // so only the freshly tapped field ends up highlighted.
                    if (otherEt != null) {
                        otherEt.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (et != null) {
                        et.setTextColor(getResources().getColor(R.color.black));
                    }
                    mPosition = position;
                    // isBegin tells initTimePicker which stored time to seed from, and tells the
                    // change listener which bound to check against.
                    isBegin = true;
                    et = (EditText) view;
                    otherEt = (EditText) view1;
                    et.setTextColor(getResources().getColor(R.color.colorPrimary));
                    showPhotoWindow();
                }

                @Override
                public void onEndClick(View view, int position, View view1) {
                    if (otherEt != null) {
                        otherEt.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (et != null) {
                        et.setTextColor(getResources().getColor(R.color.black));
                    }
                    mPosition = position;
                    // Same as onBeginClick except isBegin is false, so the picker edits the end
                    // time and checks that it stays after the start.
                    isBegin = false;
                    et = (EditText) view;
                    otherEt = (EditText) view1;
                    et.setTextColor(getResources().getColor(R.color.colorPrimary));
                    showPhotoWindow();
                }

                @Override
                public void onCbClick() {
                    // A checkbox toggle counts as an unsaved change and clears any highlight, but
                    // leaves the stored times alone.
                    isChange = true;
                    if (otherEt != null) {
                        otherEt.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (et != null) {
                        et.setTextColor(getResources().getColor(R.color.black));
                    }
                }
            });
            // Inflated without a parent; the adapter shows it when the list is empty.
            View empty = getLayoutInflater().inflate(R.layout.layout_empty, null);
            ((TextView) empty.findViewById(R.id.tv_no_data_info)).setText("暂无可设置的功能");
            mAdapter.setEmptyView(empty);
            mRcvManage.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(schoolCardMenusBeans);
        }
    }

    /**
     * 是否显示保存按钮
     */
    private void showSaveButton(List<SchoolCardMenusBean> schoolCardMenusBeans) {
        if (schoolCardMenusBeans != null){
            if (schoolCardMenusBeans.size() == 0){
                // With nothing to edit, the list gets a fixed height of screen height minus 100dp
                // below the tips view, and both save buttons are hidden. A null list takes the
                // same path as an empty one.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() - ScreenUtil.dip2px(this,100));
                layoutParams.addRule(RelativeLayout.BELOW,R.id.tv_manage_tips);
                mRcvManage.setLayoutParams(layoutParams);
                mSave1.setVisibility(View.GONE);
                mSave.setVisibility(View.GONE);
            }else if (schoolCardMenusBeans.size() > 10){
                mSave1.setVisibility(View.VISIBLE);
                mSave.setVisibility(View.INVISIBLE);
            } else{
                mSave1.setVisibility(View.GONE);
                mSave.setVisibility(View.VISIBLE);
            }
        }else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() - ScreenUtil.dip2px(this,100));
            layoutParams.addRule(RelativeLayout.BELOW,R.id.tv_manage_tips);
            mRcvManage.setLayoutParams(layoutParams);
            mSave1.setVisibility(View.GONE);
            mSave.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_save, R.id.tv_save1})
    public void onClick(View view) {
        //判断欠费状态
        if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_save:
            case R.id.tv_save1:
                // No adapter exists until the first list arrives, so a tap before then does
                // nothing.
                if (mAdapter == null) {
                    return;
                }
                // The adapter's own bean list already holds every accepted time and checkbox
                // state, so it is sent as is. The dirty flag is cleared when the request is sent,
                // before any result arrives.
                isChange = false;
                mPresenter.updateSchoolCardMenus(mAdapter.getData());
                break;
        }
    }

    /**
     * Sets the popup's picker to 24-hour input, restyles its dividers, moves it to the tapped
     * row's stored start or end time, and records that time in mHour and mMinute.
     */
    private void initTimePicker(TimePicker timepicker) {
        timepicker.setIs24HourView(true);
        // Blocking descendant focus keeps the inner hour and minute spinners from taking focus.
        timepicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);

        //分割线颜色
        Resources system = Resources.getSystem();
        // The hour and minute spinners are framework views inside the TimePicker, not part of the
        // app's layout, so their ids are looked up by name in the android package.
        int hourNumberPickerId = system.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = system.getIdentifier("minute", "id", "android");

        NumberPicker hourNumberPicker = timepicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = timepicker.findViewById(minuteNumberPickerId);

        setNumberPickerDivider(hourNumberPicker);
        setNumberPickerDivider(minuteNumberPicker);

        // The picker moves to the row's stored time first, so mHour and mMinute hold the row's
        // own value.
        setTime(timepicker,
                (isBegin ? mAdapter.getData().get(mPosition).getStartUserTime() : mAdapter.getData().get(mPosition).getEndUserTime()));

        //初始化显示时间
        DecimalFormat format = new DecimalFormat("00");
        // getHour and getMinute exist from API 23 (M); older devices use getCurrentHour and
        // getCurrentMinute. The "00" pattern pads a single digit, for example 7 becomes "07".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mHour = format.format(timepicker.getHour());
            mMinute = format.format(timepicker.getMinute());
        } else {
            mHour = format.format(timepicker.getCurrentHour());
            mMinute = format.format(timepicker.getCurrentMinute());
        }
    }

    /**
     * Through reflection, replaces the NumberPicker's private mSelectionDivider drawable with a
     * solid color_schedule_d drawable and redraws the picker. If the field is missing or can't be
     * set, the exception is caught and the default divider stays.
     */
    private void setNumberPickerDivider(NumberPicker hourNumberPicker) {
        int childCount = hourNumberPicker.getChildCount();
        for (int i = 0; i < childCount; i++) {
            try {
                Field dividerField = hourNumberPicker.getClass().getDeclaredField("mSelectionDivider");
                dividerField.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this,R.color.color_schedule_d));
                dividerField.set(hourNumberPicker, colorDrawable);
                hourNumberPicker.invalidate();
            } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException e) {
            }
        }
    }

    /**
     * 显示时间选择弹窗
     */
    public void showPhotoWindow() {
        // The popup is built once, sized to screen width minus 16dp, and reused; each call
        // prepares the same picker again for the currently tapped row.
        if (mTimePopupWindow == null) {
            mTimePopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_time_choose)
                    .setBackgroundDim(true)
                    .setWidth((ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 16)))
                    .build();
        }
        TimePicker timepicker = mTimePopupWindow.getView(R.id.timepicker);
        {
            // The listener is removed before initTimePicker moves the picker, so seeding it with
            // the row's time does not run the check below or mark the screen as changed. It is
            // attached again afterwards.
            timepicker.setOnTimeChangedListener(null);
            initTimePicker(timepicker);
            timepicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    isChange = true;
                    DecimalFormat format = new DecimalFormat("00");

                    // Example: hour 9 and minute 5 become "09:05", the HH:mm text that is compared
                    // with the row's other bound.
                    String s = format.format(hourOfDay) + ":" + format.format(minute);

                    if (isBegin) {//开始
                        // A start is accepted only if DateUtil.before places it before the stored
                        // end; with an end of 18:00, 17:30 is taken and 18:30 is rejected.
                        if (DateUtil.before(s, mAdapter.getData().get(mPosition).getEndUserTime(), "HH:mm")) {//开始时间在结束之前
                            mHour = format.format(hourOfDay);
                            mMinute = format.format(minute);
                            String s1 = mHour + ":" + mMinute;
                            et.setText(s1);
                            otherEt.setTextColor(getResources().getColor(R.color.black));
                            // Writing into the adapter's bean is what makes the new value part of
                            // the next save.
                            mAdapter.getData().get(mPosition).setStartUserTime(s1);
                        } else {//开始时间在结束之后
                            showPromptMessage("开始时间不能在结束时间之后");
                            // On rejection the picker is moved back to the last accepted
                            // mHour:mMinute, and the other field turns red to mark the conflicting
                            // bound. The bean keeps its old value.
                            setTime(timepicker);
                            otherEt.setTextColor(getResources().getColor(R.color.red));
                        }
                    } else {//结束
                        // An end is accepted only if DateUtil.after places it after the stored
                        // start, using the same HH:mm pattern.
                        if (DateUtil.after(s, mAdapter.getData().get(mPosition).getStartUserTime(), "HH:mm")) {//结束时间在开始之后
                            mHour = format.format(hourOfDay);
                            mMinute = format.format(minute);
                            String s1 = mHour + ":" + mMinute;
                            et.setText(s1);
                            otherEt.setTextColor(getResources().getColor(R.color.black));
                            mAdapter.getData().get(mPosition).setEndUserTime(s1);
                        } else {//结束时间在开始之前
                            showPromptMessage("结束时间不能在开始时间之前");
                            setTime(timepicker);
                            otherEt.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }
            });
        }
        // Shown at the bottom of the window, with the title layout as the anchor view.
        mTimePopupWindow
                .showAtLocation(mRlTitle, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Rolls the picker back to the last accepted time parsed from mHour and mMinute, and logs that
     * time under the tag dev.
     */
    private void setTime(TimePicker timePicker) {
        Log.e("dev", mHour + ":" + mMinute);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(Integer.parseInt(mHour));
            timePicker.setMinute(Integer.parseInt(mMinute));
        } else {
            timePicker.setCurrentHour(Integer.parseInt(mHour));
            timePicker.setCurrentMinute(Integer.parseInt(mMinute));
        }
    }

    private void setTime(TimePicker timePicker, String str) {
        // Expects HH:mm text: splitting on the colon gives the hour at index 0 and the minute at
        // index 1, for example "08:30" gives 8 and 30.
        String[] split = str.split(":");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(Integer.parseInt(split[0]));
            timePicker.setMinute(Integer.parseInt(split[1]));
        } else {
            timePicker.setCurrentHour(Integer.parseInt(split[0]));
            timePicker.setCurrentMinute(Integer.parseInt(split[1]));
        }
    }

    /**
     * 提示弹窗
     */
    public void showDialog() {
        // Dialog sized to four fifths of the screen width and a quarter of its height, with the
        // cancel and ok ids registered as its buttons.
        final AppDialog dialog = new AppDialog(this, R.layout.dialog_template, new int[]{R.id.but_cancel, R.id.but_ok},
                ScreenUtil.getScreenWidth() * 4 / 5, ScreenUtil.getScreenHeight() * 1 / 4, false);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        TextView tv_tips = dialog.findViewById(R.id.tv_tips);
        TextView but_ok = dialog.findViewById(R.id.but_ok);
        TextView but_cancel = dialog.findViewById(R.id.but_cancel);
        but_ok.setText("继续修改");
        but_ok.setTextSize(14);
        but_cancel.setTextSize(14);
        but_cancel.setText("放弃修改");

        tv_title.setText("是否放弃修改?");
        tv_content.setText("您的修改尚未保存，是否放弃修改？");
        tv_tips.setVisibility(View.GONE);
        // The ok button only dismisses, so the user keeps editing; the cancel button dismisses and
        // finishes, so unsaved edits are dropped.
        but_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The system back key checks only the dirty flag, not the arrears status, and calls finish
        // rather than super.onBackPressed.
        if (isChange) {
            showDialog();
        } else {
            finish();
        }
    }
}
