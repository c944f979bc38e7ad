/*
 * Edit screen for one schedule entry, opened by route with the entry, its index and a copy of the
 * whole list. It hands those values to its presenter in lazyLoad, shows begin and end times that a
 * shared popup time picker rewrites, and lists the repeat choices in a three-column grid. Saving
 * passes the two displayed times to the presenter, and the title bar's extra button asks the
 * presenter to delete the entry at position.
 */
package com.syrorel.educationcloud.ui.schoolcard.trajectory;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.TimePicker;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.TrajectoryRepeatBean;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：轨迹设置</p>
 */
@Route(path = TrajectorySetActivity.path)
public class TrajectorySetActivity extends BaseMvpActivity<TrajectorySetPresenter> implements TrajectorySetView {
    public static final String path = "/TrajectorySet/TrajectorySetActivity";
    /**
     * Filled by the router from the extras item_position, item_data and item_list that
     * TrajectoryPresenter puts on the postcard; when a new entry is added, position equals the
     * list size.
     */
    @Autowired(name = "item_position")
    public int position;
    @Autowired(name = "item_data")
    public String trajectoryData;
    @Autowired(name = "item_list")
    public ArrayList<String> trajectoryDataList;
    /**
     * Action id of the delete image; action 0 is handled below as going back.
     */
    private static final int ACTION_DELETE = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.rcv_trajectory_repeat)
    RecyclerView mRcvTrajectoryRepeat;

    private BasePopupWindow mPopupWindow;
    private TrajectoryRepeatAdapter mAdapter;


    @Override
    protected TrajectorySetPresenter createPresenter() {
        return new TrajectorySetPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_trajectory_edit))
                .addRightImage(R.drawable.ic_trajectory_delete, ACTION_DELETE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (action == 0) {
                            finish();
                        } else if (action == ACTION_DELETE) {
                            mPresenter.delTrajectory(position);
                        }
                    }
                });
    }


    @Override
    public int getLayout() {
        return R.layout.activity_trajectory_set;
    }

    @Override
    public void lazyLoad() {
        mPresenter.initData(trajectoryDataList, position, trajectoryData);
    }

    @Override
    public void setBeginTime(String beginTime) {
        mTvBeginTime.setText(beginTime);
    }

    @Override
    public void setEndTime(String endTime) {
        mTvEndTime.setText(endTime);
    }

    @OnClick({R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_trajectory_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_trajectory_save:
                // Sends the text currently displayed, so both times must be in the HH:mm form that
                // the picker writes.
                mPresenter.saveTrajectory(mTvBeginTime.getText().toString(), mTvEndTime.getText().toString());
                break;
            case R.id.tv_begin_time:
                showTimePickerWindow(mTvBeginTime);
                break;
            case R.id.tv_end_time:
                showTimePickerWindow(mTvEndTime);
                break;
            default:
                break;
        }
    }

    private void showTimePickerWindow(final TextView mTvTime) {
        // Built once and reused for both time fields.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setContentViewId(R.layout.popup_trajectory_repeat_time_picker)
                    .setBackgroundDim(true)
                    .build();
        }
        // The field's current text, parsed as HH:mm, sets the picker's starting value.
        final String time = mTvTime.getText().toString();
        final TimePicker mTpTrajectoryTime = (TimePicker) mPopupWindow.getView(R.id.tp_trajectory_time);
        mTpTrajectoryTime.setDate(DateUtil.parseDate(time, "HH:mm"));
        // Listeners are set again on every show, so confirm writes into the field tapped this time
        // rather than the one tapped first.
        mPopupWindow.getView(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        }); // 取消
        mPopupWindow.getView(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Formats back to HH:mm, the same pattern the save compares.
                mTvTime.setText(DateUtil.formatDate(mTpTrajectoryTime.getDate(), "HH:mm"));
                mPopupWindow.dismiss();
            }
        }); // 确定
        // The grid serves only as the anchor view that supplies the window; Gravity.BOTTOM places
        // the popup at the bottom edge of the screen.
        mPopupWindow.showAtLocation(mRcvTrajectoryRepeat, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showTrajectoryRepeatList(List<TrajectoryRepeatBean> mTrajectoryRepeatList) {
        // The first call creates the adapter and a three-column grid that does not scroll
        // vertically, which fits the three repeat choices; later calls only swap the data.
        if (mAdapter == null) {
            mAdapter = new TrajectoryRepeatAdapter(mTrajectoryRepeatList);
            mRcvTrajectoryRepeat.setLayoutManager(new GridLayoutManager(this, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the tapped index to the presenter to change the entry's repeat
                    // choice.
                    mPresenter.editTrajectoryRepeat(position);
                }
            });
            mRcvTrajectoryRepeat.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(mTrajectoryRepeatList);
        }

    }
}
