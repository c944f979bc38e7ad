/*
 * Shows the scan-away screen: a horizontal subject row, a list of entries grouped by date, a
 * search box, a date-picker popup and a multi-select delete mode. The presenter answers requests
 * through the view callbacks: getSweepCodeSubject leads to showSubjectList, loadBlackboardList to
 * showBlackboardList, and paging to appendBlackboardList and setCanLoadMore. The static choosedate
 * is set to today on bind, replaced by the picker, and passed to every subject request. The
 * islongclick flag marks multi-select mode; while it is set, taps on the search box, a subject or
 * the title show a prompt instead. setHide is the one place that enters or leaves that mode and
 * clears the selection flags held on the child beans.
 */
package com.syrorel.educationcloud.ui.sweepcodeaway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BlackboardBean;
import com.syrorel.educationcloud.bean.SweepCodeSubjectBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 扫码走清除数据
 */
@Route(path = SweepCodeActivity.path)
public class SweepCodeActivity extends BaseMvpActivity<SweepCodePresenter> implements SweepCodeView {
    public final static String path = "/SweepCode/SweepCodeActivity";
    /**
     * Static, so its value is shared by every instance of this screen; it always holds a
     * yyyy-MM-dd string once onBindView has run.
     */
    public static String choosedate;

    /**
     * True while multi-select mode is on; it is set by setHide and also cleared by but_delete when
     * at least one entry is checked.
     */
    boolean islongclick = false;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_title)
    TextView tx;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Groups currently shown by mAdapter; showBlackboardList replaces it and appendBlackboardList
     * extends it, and the per-item selection flags live on its children.
     */
    List<BlackboardBean> sclist = new ArrayList<>();
    /**
     * The click listener reads this field rather than the list captured at adapter creation, so
     * positions map to the newest subject list.
     */
    List<SweepCodeSubjectBean> scsubject = new ArrayList<>();

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_subject)
    RecyclerView mRcvSubject;
    @BindView(R.id.rcv_paper)
    RecyclerView mRcvPaperList;

    private SweepCodeSubjectAdapter subjectAdapter;
    private SweepCodeAdapter        mAdapter;

    /**
     * The popup and the four views below are created on the first showDatePicker call and reused;
     * until then they are null.
     */
    BasePopupWindow mPopupWindow;
    TextView mTvMonth;
    ImageView mIvMonthLeft;
    ImageView mIvMonthRight;
    CalendarView mCvHomework;

    @Override
    protected SweepCodePresenter createPresenter() {
        return new SweepCodePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_sweepcode;
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindView() {
        // The date is reset to today each time the views are bound, dropping any date picked
        // earlier.
        choosedate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // In multi-select mode the touch is consumed, so the field cannot take focus; otherwise
        // focus and cursor are restored, since other paths switch them off.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (islongclick) {
                    showPromptMessage("请先取消多选操作！");
                    return true;
                } else {
                    et_search.setCursorVisible(true);// 再次点击显示光标
                    et_search.setFocusable(true);
                    et_search.setFocusableInTouchMode(true);
                    et_search.requestFocus();
                }

                // Index 2 of getCompoundDrawables is the right-hand drawable, which acts as a
                // clear button.
                Drawable drawable = et_search.getCompoundDrawables()[2];
                // 如果右边没有图片，不再处理
                if (drawable == null) {
                    return false;
                }
                // 如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // Hit test for the clear icon, e.g. width 600, right padding 20, icon 40 gives x >
                // 540 as a tap on the icon.
                if (event.getX() > et_search.getWidth()
                        - et_search.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    if (!"".equals(et_search.getText().toString())) {
                        // Clearing the text fires afterTextChanged below, which reloads the
                        // subjects.
                        et_search.setText("");
                        et_search.setCursorVisible(false);
                    }
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }

        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box does anything here; typing does not search, which happens on
                // the keyboard's search action. It brings the subject row back, refetches subjects
                // for choosedate and resets the presenter's search key.
                if ("".equals(s.toString())) {
                    mRcvSubject.setVisibility(View.VISIBLE);
                    mPresenter.getSweepCodeSubject(choosedate);
                    mPresenter.search("");
                    et_search.setCursorVisible(false);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The action is consumed (true) whether or not a search runs; other actions fall
                // through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    closeSoftInputFromWindow(et_search);
                    if ("".equals(et_search.getText().toString())) {
                        showPromptMessage("请输入要搜索的标题");
                    } else {
                        // In multi-select mode a non-empty search is ignored apart from closing
                        // the keyboard.
                        if (!islongclick) {
                            mPresenter.search(et_search.getText().toString());
                            // Called after search has set the key, with an empty directory id.
                            mPresenter.loadBlackboardList("");
                            et_search.setCursorVisible(false);
                            et_search.setFocusable(false);
                            closeSoftInputFromWindow(et_search);
                        }

                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        // Fetches the subjects for the current choosedate.
        mPresenter.getSweepCodeSubject(choosedate);
    }

    /**
     * Builds the popup only once; the month arrows scroll the calendar, and each month change
     * updates the label and reports the month to the presenter.
     */
    public void showDatePicker() {
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_date_picker)
                    .setBackgroundDim(true)
                    .setAnimationStyle(R.style.anim_panel_fade_in_fade_out)
                    .build();
            mTvMonth = mPopupWindow.getView(R.id.tv_month);
            mIvMonthLeft = mPopupWindow.getView(R.id.iv_month_left);
            mIvMonthLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mCvHomework.scrollToPre();
                }
            });
            mIvMonthRight = mPopupWindow.getView(R.id.iv_month_right);
            mIvMonthRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mCvHomework.scrollToNext();
                }
            });
            // The arrow listeners above read mCvHomework only when clicked, so assigning it after
            // them is fine.
            mCvHomework = mPopupWindow.getView(R.id.cv_homework);
            mCvHomework.setCalendarItemHeight(ScreenUtil.dip2px(this, 30f));
            mCvHomework.setSelectSingleMode();
            mCvHomework.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {

                @Override
                public void onMonthChange(int year, int month) {
                    mTvMonth.setText(DateUtil.getFormatMonth(year, month, "yyyy年MM月"));
                    mPresenter.checkMonthChange(year, month);
                }
            });
            mPopupWindow.getView(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The selected day's toString is read as yyyyMMdd and rewritten as yyyy-MM-dd,
                    // so an eight-digit value becomes the dashed form used in requests.
                    choosedate = DateUtil.handlerTimeToTime(mCvHomework.getSelectedCalendar().toString(), "yyyyMMdd", "yyyy-MM-dd");
                    mPopupWindow.dismiss();
                    // setText notifies the TextWatcher, whose empty-text branch refetches the
                    // subjects for the new choosedate.
                    et_search.setText("");
                }
            });
            // Runs after mCvHomework is assigned, because setRange writes to it.
            mPresenter.initRange();
        }
        mPopupWindow.showAtLocation(mRlTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void setRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        // Needs showDatePicker to have built the popup, since mCvHomework is assigned there.
        mCvHomework.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    @Override
    public void setNextMonthVisibility(int visibility) {
        mIvMonthRight.setVisibility(visibility);
    }

    @Override
    public void setPreMonthVisibility(int visibility) {
        mIvMonthLeft.setVisibility(visibility);
    }

    /**
     * The first call creates the adapter and layout; later calls only swap the data. A non-empty
     * list always has item 0 marked, but that does not load any entries.
     */
    @Override
    public void showSubjectList(final List<SweepCodeSubjectBean> scsubject) {
        this.scsubject = scsubject;
        if (subjectAdapter == null) {
            subjectAdapter = new SweepCodeSubjectAdapter(scsubject);
            mRcvSubject.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mRcvSubject.setAdapter(subjectAdapter);
            subjectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Subject changes are blocked in multi-select mode so the checked entries stay
                    // in view.
                    if (islongclick) {
                        showPromptMessage("请先取消多选操作！");
                    } else {
                        subjectAdapter.setChoosePosition(position);
                        mPresenter.loadBlackboardList(SweepCodeActivity.this.scsubject.get(position).getDirId());
                    }

                }
            });
        } else {
            subjectAdapter.setNewData(scsubject);
        }
        if (scsubject != null && scsubject.size() > 0)
            subjectAdapter.setChoosePosition(0);
    }

    /**
     * The first call creates the adapter, click callback, empty view and load-more hook; later
     * calls only replace the data.
     */
    @Override
    public void showBlackboardList(List<BlackboardBean> sclist) {
        this.sclist = sclist;
        if (mAdapter == null) {
            mAdapter = new SweepCodeAdapter(sclist);
            mRcvPaperList.setLayoutManager(new LinearLayoutManager(this));
            mAdapter.setonClickCallBack(new SweepCodeAdapter.onClickCallBack() {
                @Override
                public void onClick(int groupPosition, int childPosition, ImageView v, boolean ifLock) {
                    if (!islongclick) {
                        mPresenter.goToPage(SweepCodeActivity.this.sclist.get(groupPosition).getList(), childPosition, ifLock);
                    } else {
                        if (!SweepCodeActivity.this.sclist.get(groupPosition).getList().get(childPosition).isIfChoose()) {
                            v.setImageResource(R.drawable.bt_choose_on);
                            SweepCodeActivity.this.sclist.get(groupPosition).getList().get(childPosition).setIfChoose(true);
                        } else {
                            v.setImageResource(R.drawable.bt_choose_off);
                            SweepCodeActivity.this.sclist.get(groupPosition).getList().get(childPosition).setIfChoose(false);
                        }
                    }
                }
            });

            mAdapter.setEmptyView(R.layout.layout_empty, mRcvPaperList);
            // Further pages come from the presenter, which reports back through
            // appendBlackboardList and setCanLoadMore.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                @Override
                public void onLoadMoreRequested() {
                    mPresenter.loadMoreBlackboardList();
                }
            }, mRcvPaperList);
            mRcvPaperList.setAdapter(mAdapter);

        } else {
            mAdapter.setNewData(sclist);
        }
    }

    /**
     * A page that arrives before the first list has created mAdapter is dropped.
     */
    @Override
    public void appendBlackboardList(List<BlackboardBean> blackboardBeanList) {
        if (mAdapter != null) {
            sclist.addAll(blackboardBeanList);
            mAdapter.setNewData(sclist);
        }

    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if (mAdapter != null) {
            mAdapter.setEnableLoadMore(canLoadMore);
        }
    }

    @Override
    public void showSearchBlackboardList() {
        mRcvSubject.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard for the given view's window; a missing input service is skipped.
     */
    public void closeSoftInputFromWindow(View editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * setHide(true) leaves multi-select mode, clears every child's selection flag and hides the
     * check icons. setHide(false) enters the mode and shows the bottom delete and cancel bar. Both
     * branches need mAdapter to exist.
     */
    @Override
    public void setHide(boolean ifhide) {
        if (ifhide) {
            islongclick = false;
            tv_delete.setText("删除");
            tv_delete.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.GONE);
            for (int i = 0; i < sclist.size(); i++) {
                for (int j = 0; j < sclist.get(i).getList().size(); j++) {
                    sclist.get(i).getList().get(j).setIfChoose(false);
                }
            }
            mAdapter.setShowChoose(false);
        } else {
            islongclick = true;
            tv_delete.setText("取消");
            tv_delete.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);

            mAdapter.setShowChoose(true);
        }
    }


    /**
     * Handles the five click ids wired by the binding class.
     */
    @OnClick({R.id.tv_delete, R.id.ll_title, R.id.but_delete, R.id.but_cancel, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_title:
                if (!islongclick)
                    showDatePicker();
                else
                    showPromptMessage("请先取消多选操作！");
                break;
            case R.id.tv_delete:   //多选
                // When the helper returns true, the multi-select toggle is skipped.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                    return;
                }
                // The mode only toggles when at least one group is loaded.
                if (sclist != null && mAdapter != null && sclist.size() > 0) {
                    if (!islongclick) {
                        setHide(false);
                    } else {
                        setHide(true);
                    }
                    et_search.setCursorVisible(false);
                    et_search.setFocusable(false);
                    closeSoftInputFromWindow(et_search);
                }
                break;

            case R.id.but_cancel: //多选取消
                setHide(true);
                break;

            case R.id.but_delete:  //多选删除
                // Joins the ids of checked children with commas, e.g. checked a and b give "a,b"
                // once the trailing comma is cut. With nothing checked, an empty string is still
                // sent.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < sclist.size(); i++) {
                    for (int j = 0; j < sclist.get(i).getList().size(); j++) {
                        if (sclist.get(i).getList().get(j).isIfChoose()) {
                            sb.append(sclist.get(i).getList().get(j).getId());
                            sb.append(",");
                        }
                    }
                }
                if (sb.length() > 0) {
                    // The mode flag is only cleared here when something was selected.
                    islongclick = false;
                }
                mPresenter.delBlackboardList(sb.length() > 0 ? sb.toString().substring(0, sb.length() - 1) : sb.toString());
                break;

        }
    }
}
