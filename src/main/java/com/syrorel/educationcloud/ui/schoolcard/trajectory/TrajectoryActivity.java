/*
 * Shows the saved trajectory settings, a row for choosing the frequency and an add/edit panel with
 * begin time, end time and repeat choices, all driven by TrajectoryPresenter. lazyLoad requests
 * the list, and the presenter replies through the show callbacks. Each callback builds its adapter
 * and listeners on the first call and afterwards only swaps the data. A setting is a string of the
 * form type-begin-end. The panel mLlAdd opens in showTrajectoryRepeatList and closes on save
 * success, save failure or cancel, and each change scrolls to the matching end of the screen.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.SwipeMenuLayout;
import cn.com.velveno.core.views.TimePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TrajectoryFrequencyBean;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = TrajectoryActivity.path)
public class TrajectoryActivity extends BaseMvpActivity<TrajectoryPresenter> implements TrajectoryView {
    public static final String path = "/Trajectory/TrajectoryActivity";

    private static final int ACTION_ADD = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_trajectory_frequency)
    RecyclerView mRcvTrajectoryFrequency;
    @BindView(R.id.rcv_trajectory_list)
    RecyclerView mRcvTrajectoryList;
    @BindView(R.id.ll_add)
    LinearLayout mLlAdd;
    @BindView(R.id.Sv)
    ScrollView mSv;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_trajectory_ok)
    TextView mTvOk;
    @BindView(R.id.tv_trajectory_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_mysetting)
    TextView tv_mysetting;

    private TrajectoryFrequencyAdapter mTrajectoryFrequencyAdapter;
    private TrajectoryAdapter mAdapter;

    /**
     * Built on first use and then shared by the begin and end fields.
     */
    private BasePopupWindow mPopupTimePickWindow;

    TrajectoryRepeatAdapter mtrajectoryRepeatAdapter;
    @BindView(R.id.rcv_trajectory_repeat)
    RecyclerView mRcvTrajectoryRepeat;
    @Override
    protected TrajectoryPresenter createPresenter() {
        return new TrajectoryPresenter(this);
    }

    /**
     * Passes the saved state to PermissionsDialogHelper when the activity is recreated.
     */
    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_trajectory;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_school_card_trajectory));
    }

    @Override
    public void lazyLoad() {
        // The result is discarded, so the list is requested whatever the check reports.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getTrajectoryList();
    }

    @Override
    public void showTrajectoryFrequency(List<TrajectoryFrequencyBean> trajectoryFrequencyList) {
        // The first call creates the adapter, layout manager and listener; later calls only
        // replace the data, so listeners never pile up.
        if (mTrajectoryFrequencyAdapter == null) {
            mTrajectoryFrequencyAdapter = new TrajectoryFrequencyAdapter(trajectoryFrequencyList);
            mRcvTrajectoryFrequency.setLayoutManager(new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false));
            mTrajectoryFrequencyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                        //点击事件 修改频率
                        if(!"".equals(mPresenter.getGisTimeSwitch())){
                            // Sends the tapped bean's value, not its position.
                            mPresenter.editFrequency(mTrajectoryFrequencyAdapter.getItem(position).getValue());
                        }else {
                            showPromptMessage("请先添加轨迹设置");
                        }
                    }

                }
            });
            mRcvTrajectoryFrequency.setAdapter(mTrajectoryFrequencyAdapter);
        } else {
            mTrajectoryFrequencyAdapter.setNewData(trajectoryFrequencyList);
        }
    }

    @Override
    public void showTrajectoryList(List<String> trajectoryList) {
        // The heading and the list are shown or hidden together.
        if(CheckUtil.isNotEmpty(trajectoryList)){
            tv_mysetting.setVisibility(View.VISIBLE);
            mRcvTrajectoryList.setVisibility(View.VISIBLE);
        }else {
            tv_mysetting.setVisibility(View.GONE);
            mRcvTrajectoryList.setVisibility(View.GONE);
        }
        if (mAdapter == null) {
            mAdapter = new TrajectoryAdapter(trajectoryList);
            mRcvTrajectoryList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                        // Tapping the row body or the edit button both start editing that row; the
                        // delete button removes it.
                        if (view.getId() == R.id.rt_content) {

                            mPresenter.editTrajectory(position);
                        } else if (view.getId() == R.id.tv_trajectory_edit) {
                            //点击事件 显示点按生成轨迹的时间窗口
                            mPresenter.editTrajectory(position);
                        } else if (view.getId() == R.id.tv_trajectory_delete) {
                            //点击事件 删除轨迹设置
                            mPresenter.deleteTrajectory(position);
                        }
                    }

                    // The swipe menu closes after every child tap, even when the status check
                    // blocked the action.
                    SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) mAdapter.getViewByPosition(mRcvTrajectoryList, position, R.id.sml_content);
                    swipeMenuLayout.quickClose();
                }
            });
            mRcvTrajectoryList.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(trajectoryList);
        }
    }


    @Override
    public void showPopWindow(int action, String trajectoryData, List<String> existTrajectoryList) {
        // Expects the type-begin-end form; for example, "1-08:00-18:00" sets the begin field to
        // 08:00 and the end field to 18:00, and a string with fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] strArray = trajectoryData.split("-");
        mTvBeginTime.setText(strArray[1]);
        mTvEndTime.setText(strArray[2]);
        // The presenter gets the action and the whole string back, so adding and editing go
        // through the same panel.
        mPresenter.initData(existTrajectoryList,action, trajectoryData);
    }

    @Override
    public void showTrajectoryRepeatList(final List<TrajectoryRepeatBean> trajectoryRepeatList) {
        if (mtrajectoryRepeatAdapter == null) {
            mtrajectoryRepeatAdapter = new TrajectoryRepeatAdapter(trajectoryRepeatList);
            // Three columns; vertical scrolling is turned off so the grid lays out inside the
            // outer ScrollView instead of scrolling by itself.
            mRcvTrajectoryRepeat.setLayoutManager(new GridLayoutManager(this, 3){
                @Override
                public boolean canScrollVertically() {
                        return false;//禁止列表滑动
                }
            });
            mtrajectoryRepeatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped position and the list to the presenter, which updates the
                    // repeat selection.
                    mPresenter.editTrajectoryRepeat(position,trajectoryRepeatList);
                }
            });
            mRcvTrajectoryRepeat.setAdapter(mtrajectoryRepeatAdapter);
        } else {
            mtrajectoryRepeatAdapter.setNewData(trajectoryRepeatList);
        }
        // This is the only place where the add/edit panel becomes visible.
        mLlAdd.setVisibility(View.VISIBLE);
        // The scroll is posted so it runs after layout has measured the newly shown panel; a
        // direct fullScroll would use the old height.
        mSv.post(new Runnable() {
            @Override
            public void run() {
                mSv.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void showSaveSuccess(String message) {
        // Success and failure both close the panel and scroll back to the top; only success shows
        // a message.
        showPromptMessage(message);
        mLlAdd.setVisibility(View.GONE);
        mSv.post(new Runnable() {
            @Override
            public void run() {
                mSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Closes the panel the same way as success, but the error text is not shown.
     */
    @Override
    public void showSaveFail(String error){
        mLlAdd.setVisibility(View.GONE);
        mSv.post(new Runnable() {
            @Override
            public void run() {
                mSv.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    /**
     * Bound through TrajectoryActivity_ViewBinding with debounced listeners; the save id has this
     * handler but no field.
     */
    @OnClick({R.id.tv_begin_time, R.id.tv_end_time,  R.id.tv_trajectory_ok, R.id.tv_trajectory_cancel,
            R.id.tv_trajectory_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_begin_time:
                //点击事件 显示开始时间选择窗口
                showTimePickerWindow(mTvBeginTime);
                break;
            case R.id.tv_end_time:
                //点击事件 显示结束时间选择窗口
                showTimePickerWindow(mTvEndTime);
                break;
            case R.id.tv_trajectory_ok:
                //保存点按生成轨迹
                mPresenter.saveTrajectory(mTvBeginTime.getText().toString(), mTvEndTime.getText().toString());
                break;
            case R.id.tv_trajectory_cancel:
                //点击事件 取消设置
                mLlAdd.setVisibility(View.GONE);
                mSv.post(new Runnable() {
                    @Override
                    public void run() {
                        mSv.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
                break;
            case R.id.tv_trajectory_save:
                //点击事件 添加
                if(!ArrearsHelper.getInstance().toastWithSimStatus(true)){
                    // The panel is not opened here; it becomes visible only when
                    // showTrajectoryRepeatList is called.
                    mPresenter.toAddTrajectorynew();
                }
                break;
        }
    }

    /**
     * The same popup serves both fields, and its buttons are rebound on every call so that confirm
     * writes into the field tapped last.
     */
    private void showTimePickerWindow(final TextView mTvTime) {
        if (mPopupTimePickWindow == null) {
            mPopupTimePickWindow = new BasePopupWindow.Builder(this)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setContentViewId(R.layout.popup_trajectory_repeat_time_picker)
                    .setBackgroundDim(true).build();
        }

        String timeText = mTvTime.getText().toString();
        final TimePicker mTpTrajectoryTime = (TimePicker) mPopupTimePickWindow.getView(R.id.tp_trajectory_time);
        // Opens the picker at the field's current HH:mm text; for example, "07:30" starts it at
        // 07:30.
        mTpTrajectoryTime.setDate(DateUtil.parseDate(timeText, "HH:mm"));
        mTpTrajectoryTime.setDividerColor(getResources().getColor(R.color.gray));
        mPopupTimePickWindow.getView(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupTimePickWindow.dismiss();
            }
        });
        mPopupTimePickWindow.getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writing back in HH:mm keeps the text in the format that the next picker opening
                // and saveTrajectory read.
                mTvTime.setText(DateUtil.formatDate(mTpTrajectoryTime.getDate(), "HH:mm"));
                mPopupTimePickWindow.dismiss();
            }
        });

        // The popup is shown centered with no offset.
        mPopupTimePickWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }
}
