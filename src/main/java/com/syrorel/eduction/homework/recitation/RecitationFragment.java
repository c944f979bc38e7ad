/*
 * Lets a user browse homework recitation subjects in a horizontal list, see the recordings for the
 * chosen subject, record new audio by pressing and holding a button, and play, revoke, delete or
 * multi-select recordings. Requests such as loading subjects, loading or paging recordings,
 * playing, revoking, deleting and submitting go out through the option listener. Results come back
 * through showSubjectList, showRecitationList, appendRecitationList and playRecitation, and the
 * presenter handles sound, recording and list processing. Three flags gate user actions: the
 * static voiceRecord during recording, mMultipling during multi-select, and a non-blank simStatus,
 * which blocks actions and shows that text as a toast instead.
 */
package com.syrorel.eduction.homework.recitation;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.R2;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class RecitationFragment extends BaseMvpFragment<RecitationPresenter> implements RecitationView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R2.id.rcv_homework_subject)
    RecyclerView mRcvHomeworkSubject;
    @BindView(R2.id.rcv_homework_recitation)
    RecyclerView mRcvHomeworkRecitation;
    @BindView(R2.id.srl_recitation)
    SwipeRefreshLayout mSrlRecitation;
    @BindView(R2.id.iv_recitation)
    ImageView mIvRecitation;
    @BindView(R2.id.iv_bg)
    ImageView mIvBg;
    @BindView(R2.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R2.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R2.id.txt_div_null_n)
    TextView mNoTvDataInfo;
    @BindView(R2.id.iv_NoData)
    ImageView mImNoDataInfo;
    @BindView(R2.id.rl_nodata)
    RelativeLayout mRlNodata;

    /**
     * Both adapters are created only once, in onBindView, so the school-card and class flags must
     * be set before the view is first bound.
     */
    HomeworkRecitationAdapter mAdapter;
    HomeworkRecitationSubjectAdapter mSubjectAdapter;
    HomeworkRecitationOptionListener listener;//通讯回调

    private BasePopupWindow mPopupWindow;
    private BasePopupWindow mVoicePopupWindow;
    private RelativeLayout mRlWindowContent;
    private ImageView mIvVoice;
    private TextView mTvVoice;
    private TextView mTvChatVoiceCountDown;


    private AnimationDrawable frameAnimation;
    private AnimationDrawable recitationDrawable;
    /**
     * Runnable that starts the final ten-second countdown of a recording and then stops it; it is
     * posted on mIvRecitation and removed in voiceStop.
     */
    private VoiceCountDown countDown = new VoiceCountDown();
    /**
     * Seconds of recording before the countdown begins; voiceStart multiplies it by 1000 for
     * postDelayed, so 290 becomes 290000 ms.
     */
    private final int voiceLength = 290;
    /**
     * Set while the finger is dragged above the record button, or on back press; voiceStop passes
     * it to the presenter so the recording is discarded instead of kept.
     */
    private boolean abandon;

    /**
     * Static, so the recording state is shared by every instance of this fragment; it blocks item
     * taps, long presses, subject switching and load-more while it is true.
     */
    public static boolean voiceRecord;
    /**
     * Holds the side the option popup was last built for, so the popup is rebuilt only when that
     * side changes.
     */
    private boolean mLastRevoke;
    private boolean isSchoolCard = false;
    private boolean isClass = false;
    /**
     * Starts blank, so actions are allowed until a non-blank status is set, after which taps and
     * record presses only show this text.
     */
    private String simStatus = "";//Sim卡状态提示
    RecitationUiListener uiListener;//回调
    /**
     * Ids of rows ticked in multi-select mode; a tap toggles an id in or out, so duplicates cannot
     * build up, and cancelView empties the set.
     */
    private HashSet<String> ids = new HashSet<>();
    private boolean mMultipling;
    /**
     * Path of the file last passed to playRecitation, used to tell a repeated tap on the same
     * recording from a tap on a new one.
     */
    private String oldfile = "";

    public void setSchoolCard(boolean schoolCard) {
        isSchoolCard = schoolCard;
    }

    public void setClass(boolean aClass) {
        isClass = aClass;
    }

    public void setsimStatus(String simStatus) {
        this.simStatus = simStatus;
    }

    @Override
    protected RecitationPresenter createPresenter() {
        return new RecitationPresenter(getContext());
    }

    /**
     * 回调接口
     *
     * @param listener
     */
    public void setRecitationListener(HomeworkRecitationOptionListener listener) {
        this.listener = listener;
    }

    private int mPopupWindowWidth;
    private int mPopupWindowHeight;
    /**
     * Computed once when the fragment is created; it is the fixed x offset of the option popup,
     * e.g. 108 px on a 1080 px wide screen.
     */
    private int mPopupWindowLeft = ScreenUtil.getScreenWidth() / 10;


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        if (isSchoolCard) {
            mIvRecitation.setBackground(getResources().getDrawable(R.drawable.bg_recitation_voice_big));
        }
        mSrlRecitation.setOnRefreshListener(this);
        mRcvHomeworkSubject.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (mSubjectAdapter == null) {
            mSubjectAdapter = new HomeworkRecitationSubjectAdapter(null, isSchoolCard, isClass);
            mSubjectAdapter.setMyListener(new HomeworkRecitationSubjectAdapter.MyListener() {
                // The returned boolean tells the subject adapter whether to accept the selection.
                // While recording it is always false, and during multi-select it is false with a
                // toast. Otherwise it is true, and playback stops before the subject's recordings
                // are requested.
                @Override
                public boolean onClickItem(int position) {
                    if (!voiceRecord) {
                        if (!mMultipling) {
                            mPresenter.stopSound();
                            listener.loadHomeworkRecitation(mSubjectAdapter.getData().get(position).getDirId());
                        } else {
                            ToastUtil.show("请先取消多选操作！");
                        }
                        return !mMultipling;
                    } else {
                        return !voiceRecord;
                    }
                }
            });
        }
        mRcvHomeworkSubject.setAdapter(mSubjectAdapter);

        mRcvHomeworkRecitation.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration();
        decoration.setDividerLookup(new HorizontalDividerLookup.Builder().setColor(Color.TRANSPARENT).setDividerSize(ScreenUtil.dip2px(getContext(), 5)).build());
        mRcvHomeworkRecitation.addItemDecoration(decoration);

        if (mAdapter == null) {
            mAdapter = new HomeworkRecitationAdapter(null, isSchoolCard, isClass);
            mAdapter.setMyListener(new HomeworkRecitationAdapter.MyListener() {
                // With a non-blank SIM status only the toast shows. While recording, a tap does
                // nothing. In normal mode the tapped row's animation drawable is kept so
                // playRecitation can animate it, and then playback is requested. In multi-select
                // mode the tap toggles both the id set and the row's chosen flag, so the two stay
                // in step.
                @Override
                public void onClickItem(BaseQuickAdapter adapter, View view, int position) {
                    if (isEmpty(simStatus)) {
                        if (!voiceRecord) {

                            if (!mAdapter.isShowChoose()) {
                                RecitationListBean bean = mAdapter.getData().get(position);
                                if (listener != null) {
                                    recitationDrawable = (AnimationDrawable) ((ImageView) view.findViewById(R.id.iv_recitation)).getDrawable();
                                    listener.playRecitation(bean.getId(), bean.getDownloadUrl());
                                }
                            } else {
                                RecitationListBean bean = mAdapter.getData().get(position);
                                if (ids.contains(bean.getId())) {
                                    ids.remove(bean.getId());
                                } else {
                                    ids.add(bean.getId());
                                }
                                bean.setChoose(!bean.isChoose());
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        ToastUtil.show(simStatus, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
                    }
                }

                // Returns true after showing the option popup. If recording or multi-select blocks
                // the popup, it returns !voiceRecord, i.e. false only while recording. With a SIM
                // status toast and no recording it also returns true.
                @Override
                public boolean onItemLongClick(boolean left, View view, int position) {

                    if (isEmpty(simStatus)) {
                        if (!voiceRecord && !mMultipling) {
                            RecitationListBean bean = mAdapter.getData().get(position);
                            showOptionWindow(left, view, bean);
                            return true;
                        }
                    } else {
                        ToastUtil.show(simStatus, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
                    }

                    return !voiceRecord;
                }
            });
            // Paging is suppressed during multi-select or recording so the list does not change
            // under a selection or a recording.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (listener != null && !mMultipling && !voiceRecord) {
                        listener.loadMoreHomeworkRecitation();
                    }
                }
            }, mRcvHomeworkRecitation);
        }
        mRcvHomeworkRecitation.setAdapter(mAdapter);
    }

    /**
     * Positions the popup just above the pressed row. Its width is half the screen for the
     * left-hand variant, which also shows the revoke button, and two thirds of that otherwise,
     * e.g. 540 px or 360 px on a 1080 px screen. Its height is 46 dp, and y is the row's top minus
     * that height plus 2 px.
     */
    private void showOptionWindow(boolean left, View view, RecitationListBean recitationListBean) {
        if (mPopupWindow == null || mLastRevoke != left) {
            mLastRevoke = left;
            mPopupWindowWidth = ScreenUtil.getScreenWidth() / 2;
            if (!left) {
                mPopupWindowWidth = mPopupWindowWidth * 2 / 3;
            }
            mPopupWindowHeight = ScreenUtil.dip2px(getContext(), 46);
            View popupContentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_recitation, null);
            popupContentView.findViewById(R.id.tv_recitation_revoke).setVisibility(left ? View.VISIBLE : View.GONE);
            mPopupWindow = new BasePopupWindow.Builder(getContext()).setContentView(popupContentView).setWidth(mPopupWindowWidth).setHeight(mPopupWindowHeight).setBackgroundDim(false).build();
        }
        if (!isSchoolCard) {
            mPopupWindow.getView(R.id.ll_btns).setBackground(getResources().getDrawable(R.drawable.rect_5_class_popup_bg));
            ((ImageView) mPopupWindow.getView(R.id.iv_horn)).setImageDrawable(getResources().getDrawable(R.drawable.ic_down_black_icon));
        }

        // Listeners are set on every call, not only when the popup is built, so each click acts on
        // the bean of the row just long-pressed.
        mPopupWindow.getView(R.id.tv_recitation_revoke).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                if (listener != null) {
                    listener.revokeRecitation(recitationListBean);
                }
            }
        });
        mPopupWindow.getView(R.id.tv_recitation_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                if (listener != null) {
                    listener.deleteRecitation(recitationListBean.getId());
                }
            }
        });
        mPopupWindow.getView(R.id.tv_recitation_multiple).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                multipleView();
            }
        });

        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, mPopupWindowLeft, ints[1] - mPopupWindowHeight + 2);
        // Any playing sound is stopped once the menu opens.
        mPresenter.stopSound();
    }

    /**
     * The flag is set first so every other handler is blocked from the moment recording begins.
     * The countdown is first posted 290 s later, and showVoiceWindow creates the popup and
     * animation that voiceStop later uses.
     */
    private void voiceStart() {
        voiceRecord = true;
        abandon = false;
        mPresenter.startRecording();
        countDown.init();
        mIvRecitation.postDelayed(countDown, voiceLength * 1000);
        showVoiceWindow();
    }

    /**
     * Relies on voiceStart having already run, since it uses the animation and popup that
     * showVoiceWindow creates. It clears the flag, stops the animation, cancels any pending
     * countdown, hides the popup, and then hands the abandon choice to the presenter.
     */
    private void voiceStop() {
        voiceRecord = false;
        frameAnimation.stop();
        mIvRecitation.removeCallbacks(countDown);
        mVoicePopupWindow.dismiss();
        mPresenter.stopRecording(abandon);
    }

    @Override
    public void onLazyInitData() {
        if (listener != null) {
            listener.getHomeworkSubject();
        }
    }

    public void setBackground(int res) {
        mIvBg.setImageResource(res);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_recitation;
    }

    /**
     * Delete sends all ticked ids as one comma-joined string and shows a toast if nothing is
     * ticked; cancel leaves multi-select mode.
     */
    @OnClick({R2.id.iv_cancel, R2.id.iv_delete})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_delete) {
            if (ids != null && ids.size() > 0) {
                listener.deleteRecitation(getIDs());
            } else {
                ToastUtil.show("请选择要删除的内容");
            }
        } else {
            cancelView();
        }
    }

    /**
     * Enters multi-select mode by showing the cancel and delete buttons and checkboxes. It also
     * hides the record button and turns off pull-to-refresh, so neither recording nor reloading
     * can start while a selection is open.
     */
    private void multipleView() {
        mIvCancel.setVisibility(View.VISIBLE);
        mIvDelete.setVisibility(View.VISIBLE);
        mAdapter.setShowChoose(true);
        mIvRecitation.setVisibility(View.GONE);
        mSrlRecitation.setEnabled(false);
        mMultipling = true;
    }

    private void cancelView() {
        mIvCancel.setVisibility(View.GONE);
        mIvDelete.setVisibility(View.GONE);
        mAdapter.setShowChoose(false);
        mIvRecitation.setVisibility(View.VISIBLE);
        mSrlRecitation.setEnabled(true);
        mMultipling = false;
        ids.clear();
    }

    /**
     * Joins the ids with commas and trims the trailing comma, so {"a","b"} gives "a,b" in the
     * set's iteration order, and an empty set gives an empty string.
     */
    private String getIDs() {
        StringBuffer sb = new StringBuffer();
        for (String query : ids) {
            sb.append(query + ",");
        }
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Press-and-hold recording: down starts it unless a SIM status blocks it, and up or cancel
     * stops it. Moving above the button's top edge (y < 0) marks the take for discarding and turns
     * the hint red, while moving back clears the mark. It always returns true so the button keeps
     * receiving the move and up events.
     */
    @OnTouch(R2.id.iv_recitation)
    public boolean onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isEmpty(simStatus)) {
                    if (!voiceRecord) voiceStart();
                } else {
                    ToastUtil.show(simStatus, Toast.LENGTH_LONG, 0, Gravity.BOTTOM);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (voiceRecord) voiceStop();
                break;
            case MotionEvent.ACTION_MOVE:
                if (voiceRecord) {
                    if (event.getY() < 0) {
                        abandon = true;
                        mTvVoice.setTextColor(Color.RED);
                    } else {
                        abandon = false;
                        mTvVoice.setTextColor(Color.WHITE);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Runs first 290 s into a recording and then once a second. Starting from 10, it shows 9, 8 …
     * 0, and on the next run shows -1 and stops, so recording ends about 300 s after the press.
     */
    class VoiceCountDown implements Runnable {

        int second;

        public void init() {
            second = 10;
        }

        @Override
        public void run() {
            mTvChatVoiceCountDown.setText(--second + "秒");
            mTvChatVoiceCountDown.setVisibility(View.VISIBLE);
            if (second < 0) {
                voiceStop();
            } else {
                mIvRecitation.postDelayed(this, 1000);
            }
        }
    }

    /**
     * The voice popup and its views are built only on first use and then reused; each showing
     * resets the hint colour, hides the countdown and restarts the animation.
     */
    private void showVoiceWindow() {
        if (mVoicePopupWindow == null) {
            mVoicePopupWindow = new BasePopupWindow.Builder(getContext())
                    .setContentViewId(R.layout.popup_chat_voice).setBackgroundDim(false).setOutSideTouchable(false).build();
            mIvVoice = (ImageView) mVoicePopupWindow.getView(R.id.iv_voice);
            mTvVoice = (TextView) mVoicePopupWindow.getView(R.id.tv_voice);
            mRlWindowContent = (RelativeLayout) mVoicePopupWindow.getView(R.id.rl_window_content);
            mTvChatVoiceCountDown = (TextView) mVoicePopupWindow.getView(R.id.tv_chat_voice_count_down);
            mIvVoice.setBackgroundResource(R.drawable.animation_voice);
            frameAnimation = (AnimationDrawable) mIvVoice.getBackground();
        }

        mTvVoice.setTextColor(Color.WHITE);
        mTvChatVoiceCountDown.setVisibility(View.GONE);
        frameAnimation.start();
        mVoicePopupWindow.showAtLocation(mRcvHomeworkSubject, Gravity.CENTER, 0, 0);
    }

    @Override
    public void submitRecitation(RecitationBean recitationBean) {
        showDialog(recitationBean);
    }

    /**
     * Dialog size depends on layout, e.g. on a 1080×1920 screen: 900×960 for school card, and
     * 900×640 or 900×480 for the app layout depending on whether the big layout applies.
     */
    private void showDialog(RecitationBean recitationBean) {
        AppDialog currentDialog = null;
        int[] buttonIds = {R.id.but_ok, R.id.but_cancel, R.id.ll_center};
        if (isSchoolCard) {
            currentDialog = new AppDialog(getContext(), R.layout.dialog_confirm, buttonIds, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 2, false, false);
        } else {
            if (SystemSizeHelper.isBigLayout((getResources()))) {
                currentDialog = new AppDialog(getContext(), R.layout.dialog_confirm_app, buttonIds, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3, false, false);
            } else {
                currentDialog = new AppDialog(getContext(), R.layout.dialog_confirm_app, buttonIds, ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4, false, false);
            }

        }

        final AppDialog finalDialog = currentDialog;
        currentDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                // OK and cancel both stop the preview sound before closing. Only OK forwards the
                // recording to the listener for submission.
                if (v.getId() == R.id.but_ok) {
                    mPresenter.stopSound();
                    if (listener != null) {
                        listener.submitRecitation(recitationBean);
                    }
                    finalDialog.dismiss();

                } else if (v.getId() == R.id.but_cancel) {
                    mPresenter.stopSound();
                    finalDialog.dismiss();
                } else if (v.getId() == R.id.ll_center) {
                    // A preview starts only when nothing is playing, so repeated taps do not
                    // restart playback; the audition view gets a fresh animation background that
                    // the presenter drives.
                    if (!MediaUtil.getInstance().getPlayer().isPlaying()) {
                        finalDialog.findViewById(R.id.iv_audition).setBackgroundResource(R.drawable.animation_audition);
                        mPresenter.playVoice((AnimationDrawable) finalDialog.findViewById(R.id.iv_audition).getBackground(), new File(recitationBean.getPath()));
                    }
                }
            }
        });
        currentDialog.show();

    }

    public void showSubjectList(List<HomeworkRecitationSubjectBean> subjectList) {
        mSubjectAdapter.setNewData(subjectList);
    }

    public void setCanLoadMore(boolean canLoadMore) {
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void showRecitation(List<RecitationListBean> recitationList) {
        // A null list shows the no-data panel, with white text and a different image in
        // school-card mode, but is still passed to the adapter so old rows are cleared.
        if (recitationList == null) {
            mRlNodata.setVisibility(View.VISIBLE);
            if (isSchoolCard) {
                mImNoDataInfo.setBackgroundResource(R.drawable.no_data);
                mNoTvDataInfo.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        } else {
            mRlNodata.setVisibility(View.GONE);
        }
        mAdapter.setNewData(recitationList);
    }

    /**
     * A fresh list ends the refresh spinner and leaves multi-select mode, which empties the
     * selected ids, before the presenter processes the rows.
     */
    public void showRecitationList(List<RecitationListBean> recitationList) {
        mSrlRecitation.setRefreshing(false);
        cancelView();
        mPresenter.dealData(recitationList);
    }

    public void appendRecitationList(List<RecitationListBean> recitationList) {
        mPresenter.dealAppendData(recitationList);
    }

    /**
     * Tapping the same file again toggles it: stop if it is playing, replay if not. A different
     * file always plays. The drawable is the one kept from the tapped row.
     */
    public void playRecitation(File recitationFile) {
        if (oldfile.equals(recitationFile.getPath())) {
            if (MediaUtil.getInstance().getPlayer().isPlaying()) {
                mPresenter.stopSound();
            } else {
                mPresenter.playVoice(recitationDrawable, recitationFile);
            }
        } else {
            mPresenter.playVoice(recitationDrawable, recitationFile);
        }
        oldfile = recitationFile.getPath();

    }

    public void setUiListener(RecitationUiListener uiListener) {
        this.uiListener = uiListener;
    }

    @Override
    public void onRefresh() {
        // Reloads only the first selected subject. If no subject is selected or its dirId is empty,
        // nothing loads and the spinner stops.
        List<HomeworkRecitationSubjectBean> data = mSubjectAdapter.getData();
        if (data != null) {
            for (HomeworkRecitationSubjectBean bean : data) {
                if (bean.isSelect()) {
                    if (listener != null && bean != null && !TextUtils.isEmpty(bean.getDirId())) {
                        listener.loadHomeworkRecitation(bean.getDirId());
                        return;
                    }
                    break;
                }
            }
        }
        mSrlRecitation.setRefreshing(false);
    }


    @Override
    public void doHiddenFragment() {
        super.doHiddenFragment();
        mPresenter.stopSound();
    }

    /**
     * A back press during recording discards the take and stops it before normal back handling.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (voiceRecord) {
            abandon = true;
            voiceStop();
        }
        return super.onBackPressedSupport();
    }

    /**
     * Treats null and whitespace-only text as empty; the SIM-status checks use it, so " " counts
     * as no status.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
