/*
 * Displays weekly performance as a two-column grid of week cards. On lazy load it asks the
 * presenter for the weeks, and the presenter returns them through showWeekList. Tapping a card
 * requests that week's details. showPopWindow then shows those details in a bottom popup, or a
 * prompt when there are none. The adapters and the popup are created on first use and reused
 * afterwards, with only their data replaced.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = WeekPerformanceActivity.path)
public class WeekPerformanceActivity extends BaseMvpActivity<WeekPerformancePresenter> implements WeekPerformanceView {
    /**
     * Route key under which ARouter finds this activity.
     */
    public static final String path = "/WeekPerformance/WeekPerformanceActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_week_performmance)
    RecyclerView mRCvWeek;

    private WeekPerformanceListAdapter mAdapter;
    private WeekPerformanceDetailAdapter mDetail;
    private BasePopupWindow mPopupWindow;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_week_performance));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_week_performance;
    }

    @Override
    protected WeekPerformancePresenter createPresenter() {
        return new WeekPerformancePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Passes any restored state to PermissionsDialogHelper when the activity is recreated.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // The week list request is issued here and not in onCreate, so loading follows the base
        // class's lazy-load timing.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getWeekPerformance();
    }

    @Override
    public void showWeekList(List<DailyPerformanceBean> data) {
        // Only the first call sets up the layout manager, adapter, click listener and empty view.
        // Later calls only swap the data, so the setup is never repeated.
        if (mAdapter == null) {
            mRCvWeek.setLayoutManager(new GridLayoutManager(this, 2));
            mAdapter = new WeekPerformanceListAdapter(data);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DailyPerformanceBean item = (DailyPerformanceBean) adapter.getItem(position);
                    // The popup title puts the week number inside fixed text: week 5 gives "第5周".
                    // The week's start and end dates define the range of the detail request.
                    mPresenter.getWeekPerformanceDetail("第" + item.getWeekNum() + "周", item.getWeekStartDate(), item.getWeekEndDate());
                }
            });
            // The empty layout is shown when the week list has no items.
            mAdapter.setEmptyView(R.layout.layout_empty, mRCvWeek);
            mRCvWeek.setAdapter(mAdapter);

        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void showPopWindow(String title, List<DailyPerformanceDetailBean> detail) {
        // An empty detail list shows a prompt and opens no popup.
        if (detail.size() > 0) {
            if (mPopupWindow == null) {
                // The popup is built once: width is the screen width less 16dp, height is half the
                // screen height, and the background is dimmed.
                mPopupWindow = new BasePopupWindow.Builder(this)
                        .setContentViewId(R.layout.popup_week_performance)
                        .setBackgroundDim(true)
                        .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 16))
                        .setHeight(ScreenUtil.getScreenHeight() / 2)
                        .build();
            }
            // The popup is shown before its views are read. It is anchored to the bottom of the
            // window and raised 38dp.
            mPopupWindow.showAtLocation(mRlTitle, Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 38));
            TextView tvTitle = (TextView) mPopupWindow.getView(R.id.tv_title);
            tvTitle.setText(title);
            RecyclerView mRCvDetail = (RecyclerView) mPopupWindow.getView(R.id.rcv_week_performmance_detail);
            // The detail adapter and the divider are set up on the first popup only. Because the
            // popup and its RecyclerView are reused, adding the decoration again would stack
            // dividers.
            if (mDetail == null) {
                mRCvDetail.setLayoutManager(new LinearLayoutManager(this));
                mDetail = new WeekPerformanceDetailAdapter(detail);
                DividerItemDecoration itemDecoration = new DividerItemDecoration();
                // The dividers are horizontal lines in the chart-grid color, inset 1dp on both
                // sides.
                HorizontalDividerLookup lookup = new HorizontalDividerLookup
                        .Builder()
                        .setColor(getResources().getColor(R.color.color_chart_grid))
                        .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                        .setMarginLeft(ScreenUtil.dip2px(this, 1))
                        .setMarginRight(ScreenUtil.dip2px(this, 1))
                        .build();
                itemDecoration.setDividerLookup(lookup);
                mRCvDetail.addItemDecoration(itemDecoration);
                mRCvDetail.setAdapter(mDetail);

            } else {
                mDetail.setNewData(detail);
            }


        } else {
            showPromptMessage("暂无数据");
        }

    }
}
