/*
 * Shows one day's performance score for the student, the points added and deducted, and a list of
 * comment entries, and lets the user step between days up to today. The day is held in mCurrTime
 * as a yyyy-MM-dd string. onBindView sets it from the routed date or from today, and the arrow
 * handler moves it. Each move asks the presenter for that day, which answers through setScore and
 * showDetail. Tapping an entry opens a popup of student numbers, and the title's right icon opens
 * the weekly view.
 */
package com.syrorel.educationcloud.ui.dailyperformance;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.TitleLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.DailyPerformanceBean;
import com.syrorel.educationcloud.bean.DailyPerformanceDetailBean;
import com.syrorel.educationcloud.bean.DailyPerformanceStudentBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.Date;
import java.util.List;

/**
 * 描述：今日表现界面
 */

@Route(path = "/DailyPerformance/DailyPerformanceActivity")
public class DailyPerformanceActivity extends BaseMvpActivity<DailyPerformancePresenter> implements DailyPerformanceView {


    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_daily_performmance_left)
    ImageView mLeft;
    @BindView(R.id.tv_daily_performmance_date)
    TextView mDate;
    @BindView(R.id.iv_daily_performmance_right)
    ImageView mRight;
    @BindView(R.id.tv_daily_performmance_score)
    TextView mScore;
    @BindView(R.id.tv_daily_performmance_add)
    TextView mAdd;
    @BindView(R.id.tv_daily_performmance_subtraction)
    TextView mSubtraction;
    @BindView(R.id.rcv_daily_performmance)
    RecyclerView mRCvDetail;
    /**
     * Shown instead of the list when the day has no entries.
     */
    @BindView(R.id.no_data_info)
    RelativeLayout mRlNoData;


    /**
     * Action id given to the title's right image; the title reports it back through action(),
     * where 0 is the back action.
     */
    public static int ACTION_WEEK = 1;

    /**
     * Starting day from the item_data extra, filled by the autowired injector; null means the
     * screen opens on today.
     */
    @Autowired(name = "item_data")
    public String date;


    public static final String path = "/DailyPerformance/DailyPerformanceActivity";

    @Override
    protected DailyPerformancePresenter createPresenter() {
        return new DailyPerformancePresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public int getLayout() {
        // Both layouts must supply every bound id, since the bindings above are required.
        if (SystemSizeHelper.isBigLayout(getResources())) {
            return R.layout.activity_daily_performance_big;
        } else {
            return R.layout.activity_daily_performance;
        }
    }

    @OnClick({R.id.iv_daily_performmance_left, R.id.iv_daily_performmance_right})
    public void onClick(View v) {
        switch (v.getId()) {
            // Going back a day always makes a later day reachable, so the forward arrow is shown
            // again.
            case R.id.iv_daily_performmance_left:
                mRight.setVisibility(View.VISIBLE);
                mCurrTime = DateUtil.getSpecifiedDayBefore(mCurrTime, 1);
                String date = DateUtil.handlerTimeToTime(mCurrTime, "yyyy-MM-dd", "M月d日");
                mDate.setText(date);
                mPresenter.getDailyPerformance(mCurrTime);
                break;
            case R.id.iv_daily_performmance_right:
                // Today in the same yyyy-MM-dd format, so it can be compared with and tested for
                // equality against the stepped date.
                String currTime = DateUtil.formatDate(new Date(System.currentTimeMillis()), "yyyy-MM-dd");
                String dateTime = DateUtil.getSpecifiedDayAfter(mCurrTime);
                // The step is refused when it would pass today. For example, from yesterday the
                // next day equals today, so the screen moves and the arrow disappears.
                if (!DateUtil.after(dateTime, currTime, "yyyy-MM-dd")) {
                    if (dateTime.equals(currTime)) {
                        mRight.setVisibility(View.INVISIBLE);
                    }
                    mCurrTime = dateTime;
                    date = DateUtil.handlerTimeToTime(mCurrTime, "yyyy-MM-dd", "M月d日");
                    mDate.setText(date);
                    mPresenter.getDailyPerformance(mCurrTime);
                }
                break;
        }
    }

    /**
     * Day currently shown, as yyyy-MM-dd; only onBindView and onClick assign it.
     */
    private String mCurrTime;

    @Override
    public void onBindView() {
        // 标题点击监听
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_home_daily_performance)).addRightImage(R.drawable.ic_daily_performmance_week, ACTION_WEEK).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                // Action 0 closes the screen; the week icon opens the weekly view and ignores
                // rapid repeated taps.
                if (action == 0) {
                    finish();
                } else if (action == ACTION_WEEK) {
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        Postcard postcard = getPostcard("/WeekPerformance/WeekPerformanceActivity");
                        toActivity(postcard, false);
                    }
                }
            }
        });

        Date date = new Date(System.currentTimeMillis());
        // Without a routed date the screen opens on today, where there is no later day, so the
        // forward arrow starts hidden.
        if (this.date == null) {
            mCurrTime = DateUtil.formatDate(date, "yyyy-MM-dd");
            String d = DateUtil.handlerTimeToTime(mCurrTime, "yyyy-MM-dd", "M月d日");
            mDate.setText(d);
            mRight.setVisibility(View.INVISIBLE);
        } else {
            // A routed date equal to today also hides the forward arrow.
            if (DateUtil.formatDate(date, "yyyy-MM-dd").equals(this.date)) {
                mRight.setVisibility(View.INVISIBLE);
            }

            mCurrTime = this.date;
            String d = DateUtil.handlerTimeToTime(mCurrTime, "yyyy-MM-dd", "M月d日");
            mDate.setText(d);
        }
    }

    @Override
    public void lazyLoad() {
        // Requests the day in mCurrTime, which is null here unless onBindView has already run.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getDailyPerformance(mCurrTime);
    }


    @Override
    public void setScore(DailyPerformanceBean bean) {
        mScore.setText(bean.getScore() != null ? bean.getScore() : "0");
        mAdd.setText("加分:" + bean.getAddScore() + "分");
        mSubtraction.setText("减分:" + bean.getCutScore() + "分");
        try {
            // A deduction containing a minus sign is shown without its first character, so -3
            // becomes 3. A null deduction throws inside the try, and the label then shows 0.
            if (bean.getCutScore().contains("-")) {
                mSubtraction.setText("减分:" + bean.getCutScore().substring(1, bean.getCutScore().length()) + "分");
            } else {
                mSubtraction.setText("减分:" + bean.getCutScore() + "分");
            }
        } catch (Exception e){
            mSubtraction.setText("减分:" + "0" + "分");
        }

    }

    DailyPerformanceDetailAdapter mAdapter;

    @Override
    public void showDetail(List<DailyPerformanceDetailBean> list) {
        // The empty view covers null and empty lists alike, but the list is still passed on to the
        // adapter.
        if (list == null || list.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
        } else {
            mRlNoData.setVisibility(View.GONE);
        }
        // The adapter, divider and tap listener are set up only on the first call; later days swap
        // their data in with setNewData.
        if (mAdapter == null) {
            mAdapter = new DailyPerformanceDetailAdapter(list);
            mRCvDetail.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration dtd = new DividerItemDecoration();
            dtd.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.color_chart_grid))
                    .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                    .setMarginLeft(ScreenUtil.dip2px(DailyPerformanceActivity.this, 1))
                    .setMarginRight(ScreenUtil.dip2px(DailyPerformanceActivity.this, 1))
                    .build());
            mRCvDetail.addItemDecoration(dtd);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only taps on the entry's row container open the popup.
                    if (view.getId() != R.id.ll_item_daily) {
                        return;
                    }
                    if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
                        StringBuffer sb = new StringBuffer();
                        boolean isNoData = false;
                        // Student numbers are joined with two tabs between them and none after the
                        // last, so three students give A, two tabs, B, two tabs, C. With no
                        // students, a fixed message is shown and the popup title is hidden.
                        if (mAdapter.getData().get(position).getStudentVOS().size() < 1) {
                            sb.append("暂无其他同学被点评");
                            isNoData = true;
                        } else {
                            int l = mAdapter.getData().get(position).getStudentVOS().size();
                            for (int i = 0; i < l; i++) {
                                if (i == l - 1) {
                                    sb.append(mAdapter.getData().get(position).getStudentVOS().get(i).getStudentNo());
                                } else {
                                    sb.append(mAdapter.getData().get(position).getStudentVOS().get(i).getStudentNo());
                                    sb.append("\t\t");
                                }
                            }
                        }
                        showPopWindow(view, sb.toString(), isNoData);
                    }
                }
            });
            mRCvDetail.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(list);
        }
    }

    private BasePopupWindow mPopupWindow;

    /**
     * Builds a focusable popup that closes on outside taps, dims the activity while open and
     * restores it on dismiss.
     */
    private void showPopWindow(View v, String content, boolean isNoData) {
        // 加载布局
        View view = LinearLayout.inflate(DailyPerformanceActivity.this, R.layout.popup_daily_performance, null);
        // 创建弹出窗口
        final PopupWindow win = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 确定父布局弹出窗口无法触及的地方，自动取消
        win.setOutsideTouchable(true);
        // 设置背景
        win.setBackgroundDrawable(new BitmapDrawable());
        // 0.618 is the window alpha while the popup is shown; onDismiss sets it back to 1.
        darkenBackground(0.618f);// 变黑
        win.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // 为弹出窗口中的元素赋值
        TextView tv = (TextView) view.findViewById(R.id.tv_title);
        // The title above the list is hidden when there are no student numbers to show.
        if (isNoData) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        TextView tvContent = (TextView) view.findViewById(R.id.tv_showname);
        // The scrolling movement method lets a long list of numbers scroll inside the text view.
        tvContent.setMovementMethod(new ScrollingMovementMethod());
        tvContent.setText(content);
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // The popup is placed 20 px from the left at the tapped row's top, raised by 70 px when it
        // lists numbers. The popup holding only the fixed message sits at the row's top.
        if (content.contains("暂无其他同学被点评")){
            win.showAtLocation(v, Gravity.NO_GRAVITY, 20, location[1]);
        }else{
            win.showAtLocation(v, Gravity.NO_GRAVITY, 20, location[1] - 70);
        }


    }

    /**
     * 设置阴影
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the whole activity window's alpha; the dim-behind flag is added on each call, and
        // passing 1 restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
