/*
 * Lets a user fill in a leave request. A popup picks the type, stored as tag 1, 2 or 3 on
 * tv_type_value. A wheel popup picks the start and end times, and each is checked against the
 * other before it is written. Submit parses the tag and passes the type, both time strings and the
 * reason to LeavePresenter.leave; on success, toRecordActivity clears the form and opens the leave
 * record screen. Popups dim the window through backgroundAlpha, and dispatchTouchEvent hides the
 * keyboard on each new touch.
 */
package com.syrorel.educationcloud.ui.attendance;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.InputMethodUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;
import com.syrorel.educationcloud.view.weekwheel.JudgeDate;
import com.syrorel.educationcloud.view.weekwheel.ScreenInfo;
import com.syrorel.educationcloud.view.weekwheel.WheelWeekMain;
import com.syrorel.educationcloud.widget.CusNumEditText;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description 请假
 */

@Route(path = LeaveActivity.path)
public class LeaveActivity extends BaseMvpActivity<LeavePresenter> implements LeaveView {
    public static final String path = "/Leave/LeaveActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_type_value)
    TextView tv_type_value;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_start_time_value)
    TextView tv_start_time_value;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_end_time_value)
    TextView tv_end_time_value;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.ed_reason)
    CusNumEditText ed_reason;
    /**
     * Action id given to the title's right-hand text, so the listener can tell it apart from
     * action 0.
     */
    private static final int LEAVE_RECORD = 1;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_leave)).addRightText(getString(R.string.txt_leave_record), LEAVE_RECORD).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int actionType) {
                switch (actionType) {
                    // Action 0 closes the screen. The record action is ignored on a fast double
                    // click.
                    case 0:
                        finish();
                        break;
                    case LEAVE_RECORD:
                        if (!ButCommonUtils.isFastDoubleClick()) {
                            toActivity("/LeaveRecord/LeaveRecordActivity");
                        }
                        break;
                }
            }
        });
        // Tag 0 means no type chosen. Submit calls toString on this tag, so it must be set before
        // the first click.
        tv_type_value.setTag(0);
        // Each required field label gets a colored asterisk prefix through Html.fromHtml.
        tv_type.setText(Html.fromHtml("<font color='#ff0000'> * </font>" + "请假类型"));
        tv_start_time.setText(Html.fromHtml("<font color='#ff0000'> * </font>" + "开始时间"));
        tv_end_time.setText(Html.fromHtml("<font color='#ff0000'> * </font>" + "结束时间"));
        tv_reason.setText(Html.fromHtml("<font color='#ff0000'> * </font>" + "请假事由"));
    }


    @Override
    protected LeavePresenter createPresenter() {
        return new LeavePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_leave;
    }

    @OnClick({R.id.rl_type, R.id.rl_start_time, R.id.rl_end_time, R.id.tv_leave_submit})
    public void onClick(View v) {
        // One guard covers all four buttons, so a fast second tap on any of them is dropped.
        if (!ButCommonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.rl_type:
                    showPhotoWindow();
                    break;
                case R.id.rl_start_time:
                    showTimePopupWindow(true);
                    break;
                case R.id.rl_end_time:
                    showTimePopupWindow(false);
                    break;
                case R.id.tv_leave_submit:
                    // The type comes from the tag, not from the shown text. The times are the
                    // displayed strings, which are empty if never picked.
                    mPresenter.leave(Integer.parseInt(tv_type_value.getTag().toString()), tv_start_time_value.getText().toString(), tv_end_time_value.getText().toString(), ed_reason.getTextValue());
                    break;
            }
        }
    }

    private BasePopupWindow mPhotoPopupWindow;

    public void showPhotoWindow() {
        // The type popup is built once and reused, with a width of the screen width minus 20dp.
        if ((mPhotoPopupWindow) == null) {
            mPhotoPopupWindow = new BasePopupWindow.Builder(this).setContentViewId(R.layout.popup_leave_type_choose).setBackgroundDim(true).setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 20)).build();
        }
        // Listeners are set again on each show. Each one writes the label and its matching tag,
        // then closes the popup.
        mPhotoPopupWindow.getView(R.id.tv_sick_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type_value.setText(getString(R.string.txt_sick_leave));
                tv_type_value.setTag(1);
                mPhotoPopupWindow.dismiss();
            }
        });
        mPhotoPopupWindow.getView(R.id.tv_personal_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type_value.setText(getString(R.string.txt_personal_leave));
                tv_type_value.setTag(2);
                mPhotoPopupWindow.dismiss();
            }
        });
        mPhotoPopupWindow.getView(R.id.tv_other_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type_value.setText(getString(R.string.txt_other_leave));
                tv_type_value.setTag(3);
                mPhotoPopupWindow.dismiss();
            }
        });
        // Anchored at the bottom of the window and raised by 50dp.
        mPhotoPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 50));
    }


    /**
     * Restores full window opacity whenever the time popup closes, including by a touch outside
     * it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * Picker of the most recent time popup. Each call replaces it, and the ensure handler reads
     * its time.
     */
    private WheelWeekMain wheelWeekMainDate;

    public void showTimePopupWindow(final boolean isStart) {
        /**
         * 获取屏幕的相关属性
         */
        WindowManager windowManager = (WindowManager) (getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // 屏幕宽度（像素）
        int screenWidth = dm.widthPixels;
        View popView = LayoutInflater.from(this).inflate(R.layout.popup_week_time, null);
        // A new popup is created on every call, spanning the full screen width in pixels.
        final PopupWindow mPopupWindow = new PopupWindow(popView, screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelWeekMainDate = new WheelWeekMain(popView, true);
        wheelWeekMainDate.screenheight = screenInfo.getHeight(); // 获取屏幕高度
        //分析时间格式
        String currentTime = JudgeDate.currentMonth().toString();
        // Starts from the current time. The JudgeDate string replaces it only if it passes isDate,
        // and a parse failure is printed and leaves the current time in place.
        Calendar now = Calendar.getInstance();
        if (JudgeDate.isDate(currentTime, "yyyy-MM-DD")) {
            try {
                now.setTime(new Date(currentTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based and is passed to the picker unchanged.
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        wheelWeekMainDate.initDateTimePicker(year, month, day, hour, minute);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Being focusable with a background drawable lets a touch outside close the popup, which
        // then fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, 0);
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // Dims the window while the picker is open.
        backgroundAlpha(0.6f);
        TextView cancel = (TextView) popView.findViewById(R.id.tv_cancle);
        TextView ensure = (TextView) popView.findViewById(R.id.tv_ensure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String time = wheelWeekMainDate.getTime().toString();
                // Drops the four characters at indexes 10 to 13 of the picker's text and keeps the
                // rest. The result is shown in the field and compared using the "yyyy-MM-dd HH:mm"
                // pattern. The text must be at least 14 characters long.
                time = time.substring(0, 10) + time.substring(14);

                if (isStart) {
                    // A start is rejected only when an end exists and the start is not before it.
                    // Example: with an end of 09:00, picking 10:00 on the same day shows the
                    // prompt and keeps the old start.
                    if (!"".equals(tv_end_time_value.getText().toString()) && !DateUtil.before(time, tv_end_time_value.getText().toString(), "yyyy-MM-dd HH:mm")) {
                        showPromptMessage("开始时间不能晚于结束时间");
                    } else {
                        tv_start_time_value.setText(time);
                    }
                } else {
                    // Mirror check for the end: it must come after any existing start, otherwise
                    // the old end stays.
                    if (!"".equals(tv_start_time_value.getText().toString()) && !DateUtil.before(tv_start_time_value.getText().toString(), time, "yyyy-MM-dd HH:mm")) {
                        showPromptMessage("结束时间不能早于开始时间");
                    } else {
                        tv_end_time_value.setText(time);
                    }
                }

                // The popup closes whether the pick was accepted or rejected.
                mPopupWindow.dismiss();
                backgroundAlpha(1.0f);
            }
        });
    }

    // 设置屏幕透明度
    public void backgroundAlpha(float bgAlpha) {
        // Alpha is set on the activity window's attributes: 0.6 while a popup is open and 1.0
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    public void toRecordActivity() {
        // Resets the form after a successful submit, with the tag back to 0, so the next request
        // again starts with no type.
        tv_type_value.setTag(0);
        tv_type_value.setText("");
        tv_start_time_value.setText("");
        tv_end_time_value.setText("");
        ed_reason.setTextValue("");
        showPromptMessage("提交成功");
        toActivity("/LeaveRecord/LeaveRecordActivity");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the soft keyboard if the focused view has it open, then
        // dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && InputMethodUtils.isShow(v)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }
}
