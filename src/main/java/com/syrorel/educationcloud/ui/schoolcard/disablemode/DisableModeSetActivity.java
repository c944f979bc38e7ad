/*
 * Screen for adding or editing one disable mode: a daily begin and end time plus the weekdays it
 * repeats on. The injected disableModeBean picks the mode: when CheckUtil.isEmpty finds it empty
 * the screen starts blank, otherwise it is prefilled and offers deletion. lazyLoad asks the
 * presenter to build the seven-day list, which comes back through showModeRepeatList. The time
 * fields are filled from one shared popup picker, and submitBtn checks both times and the selected
 * days before asking the presenter to save or update. The presenter reports results through
 * showSuccess, which closes the screen.
 */
package com.syrorel.educationcloud.ui.schoolcard.disablemode;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TimePicker;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ClockRepeatBean;
import com.syrorel.educationcloud.bean.DisableModeBean;
import com.syrorel.educationcloud.ui.schoolcard.clock.ClockRepeatAdapter;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = DisableModeSetActivity.path)
public class DisableModeSetActivity extends BaseMvpActivity<DisableModeSetPresenter> implements DisableModeSetView {
    public static final String path = "/DisableModeSet/DisableModeSetActivity";
    @Autowired(name = "item_data")
    public DisableModeBean disableModeBean;
    /**
     * Action id given to the delete icon in edit mode and matched in the title layout's action
     * listener.
     */
    private static final int ACTION_DELETED = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_mode_repeat)
    RecyclerView mRcvModekRepeat;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    private ClockRepeatAdapter mAdapter;
    private BasePopupWindow mPopupWindow;

    @Override
    public int getLayout() {
        return R.layout.activity_disable_mode_set;
    }

    @Override
    protected DisableModeSetPresenter createPresenter() {
        return new DisableModeSetPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // The list built here is what submitBtn later reads; in edit mode the stored
        // comma-separated weeks string preselects its days.
        if (CheckUtil.isEmpty(disableModeBean))
            mPresenter.initModeRepeatData();
        else
            mPresenter.editModeRepeatData(disableModeBean.getWeeks());
    }

    @Override
    public void onBindView() {
        // Add mode only sets the title; edit mode also shows the stored times and adds a delete
        // icon under ACTION_DELETED.
        if (CheckUtil.isEmpty(disableModeBean))
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_disable_mode_add));
        else {
            mTvBeginTime.setText(disableModeBean.getDayBegTime());
            mTvEndTime.setText(disableModeBean.getDayEndTime());
            TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_disable_mode_updata))
                    .addRightIcon(R.drawable.ic_trajectory_delete, ACTION_DELETED)
                    .setActionListener(new TitleLayout.onActionListener() {
                        @Override
                        public void action(int action) {
                            // 0 is the back action of the title layout
                            if (action == 0) {
                                finish();
                            } else if (action == ACTION_DELETED) {
                                // The delete request is skipped on a quick repeated tap or when
                                // ArrearsHelper.toastWithSimStatus(true) returns true.
                                if (ButCommonUtils.isFastDoubleClick() || ArrearsHelper.getInstance().toastWithSimStatus(true))
                                    return;
                                mPresenter.deleteDisabelMode(disableModeBean.getId());
                            }
                        }
                    });
        }

    }

    @Override
    public void showModeRepeatList(List<ClockRepeatBean> clockRepeat) {
        // The first delivery builds the adapter, divider and layout manager; later deliveries only
        // swap the data, so the decoration is added once.
        if (mAdapter == null) {
            mAdapter = new ClockRepeatAdapter(clockRepeat);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ClockRepeatBean item = mAdapter.getItem(position);
                    // Toggles selection: 1 becomes 0 and any other value becomes 1; submitBtn
                    // sends only items at 1.
                    item.clockRepeatValue = item.clockRepeatValue == 1 ? 0 : 1;
                    mAdapter.notifyItemChanged(position);
                }
            });
            DividerItemDecoration itemDecoration = new DividerItemDecoration();
            itemDecoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.gray))
                    .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                    .build());
            mRcvModekRepeat.addItemDecoration(itemDecoration);
            mRcvModekRepeat.setLayoutManager(new LinearLayoutManager(this));
            mRcvModekRepeat.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(clockRepeat);
        }
    }

    @Override
    public void showSuccess(String s) {
        // Shows the given message and closes the screen; the presenter also calls this with an
        // empty string when a request fails with HTTP_CODE_WAITING_SYNC.
        showPromptMessage(s);
        finish();
    }

    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_mode_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                showTimePickerWindow(mTvBeginTime);
                break;
            case R.id.tv_end_time:
                showTimePickerWindow(mTvEndTime);
                break;
            case R.id.tv_mode_ok:
                submitBtn();
                break;
            default:
                break;
        }
    }

    private void showTimePickerWindow(TextView tvTime) {
        // One popup is built on first use and reused; its buttons get fresh listeners on every
        // call, so confirm writes into the text view passed this time.
        if (mPopupWindow == null)
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setContentViewId(R.layout.popup_trajectory_repeat_time_picker)
                    .setBackgroundDim(true)
                    .build();

        String date;
        // The picker starts at the field's current text, or at 08:00 when the field is empty; both
        // are read and written in HH:mm.
        if (CheckUtil.isNotEmpty(tvTime.getText().toString())) {
            date = tvTime.getText().toString();
        } else {
            date = "08:00";
        }
        TimePicker tpTrajectoryTime = (TimePicker) mPopupWindow.getView(R.id.tp_trajectory_time);
        tpTrajectoryTime.setDate(DateUtil.parseDate(date, "HH:mm"));
        mPopupWindow.getView(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a picker set to 21:30 writes "21:30" into the field, which submitBtn
                // later compares both as text and as a time.
                String selectedDate = DateUtil.formatDate(tpTrajectoryTime.getDate(), "HH:mm");
                tvTime.setText(selectedDate);
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }

    /**
     * Checks run in this order: begin time set, end time set, times differ, begin not after end,
     * at least one day selected; the first failure shows a prompt and stops. It relies on mAdapter
     * having been created by showModeRepeatList.
     */
    private void submitBtn() {
        String beginTime = mTvBeginTime.getText().toString();
        String endTime = mTvEndTime.getText().toString();
        if (CheckUtil.isEmpty(beginTime)) {
            showPromptMessage("请选择开始时间");
            return;
        }
        if (CheckUtil.isEmpty(endTime)) {
            showPromptMessage("请选择结束时间");
            return;
        }
        // Equal times are caught here as text, before the DateUtil.after comparison.
        if (endTime.equals(beginTime)) {
            showPromptMessage("开始时间不能与结束时间一样");
            return;
        }
        if (DateUtil.after(beginTime, endTime, "HH:mm")) {
            showPromptMessage("开始时间不能在结束时间之后");
            return;
        }
        // Builds a comma list of the selected week values, writing week 0 as 7; with weeks 0, 1
        // and 3 selected this gives "7,1,3,", and the trailing comma is then cut to give "7,1,3".
        // editModeRepeatData maps 7 back to index 0.
        String weekData = "";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i).clockRepeatValue == 1) {
                if (mAdapter.getData().get(i).week == 0) {
                    weekData += 7 + ",";
                } else {
                    weekData += mAdapter.getData().get(i).week + ",";
                }
            }
        }
        if (CheckUtil.isEmpty(weekData)) {
            showPromptMessage("请选择重复周期");
            return;
        }
        weekData = weekData.substring(0, weekData.length() - 1);
        // Add mode saves a new mode; edit mode updates by id and sends back the bean's own name
        // and grades unchanged.
        if(CheckUtil.isEmpty(disableModeBean)){
            mPresenter.saveDisabelMode(beginTime, endTime, weekData);
        }else {
            mPresenter.updataDisabelMode(disableModeBean.getId(), beginTime, endTime, weekData,
                    disableModeBean.getName(), disableModeBean.getGrades());
        }
    }
}
