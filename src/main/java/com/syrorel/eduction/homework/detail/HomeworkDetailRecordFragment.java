/*
 * Lets the user record a spoken answer by holding a button, then keep or discard it in a confirm
 * dialog that returns the result to the hosting activity. Touches on the record button start and
 * stop recording through the presenter. While recording, a popup shows a frame animation, and a
 * countdown runnable ends the take at the time limit. When the presenter reports a usable take
 * through submitRecitation, the dialog offers playback, returns the file path and duration as
 * extras, or finishes with the cancelled code. The popup and its views are built on the first
 * recording, so voiceStop relies on voiceStart having run.
 */
package com.syrorel.eduction.homework.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.utils.MediaUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;

import com.syrorel.educationcloud.R;
import com.syrorel.eduction.homework.R2;
import com.syrorel.eduction.homework.bean.RecitationBean;

import java.io.File;

public class HomeworkDetailRecordFragment extends BaseMvpFragment<HomeworkDetailRecordPresenter> implements HomeworkDetailRecordView {

    /**
     * Set by the generated binding; it is the hold-to-record target and also the anchor for the
     * popup and for the countdown posts.
     */
    @BindView(R.id.iv_record_start)
    ImageView mIvRecitation;

    private ImageView mIvVoice;
    private TextView mTvVoice;
    private RelativeLayout mRlWindowContent;
    private TextView mTvChatVoiceCountDown;
    private BasePopupWindow mVoicePopupWindow;
    /**
     * Taken from the popup icon's background, so it exists only after showVoiceWindow has run
     * once.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Set while the finger is dragged above the record button, and passed to the presenter on stop
     * so the take is dropped.
     */
    private boolean abandon; //是否放弃
    /**
     * Static, so every instance of this fragment shares it; it keeps a second DOWN from restarting
     * a recording and an UP from stopping one that never began.
     */
    public static boolean voiceRecord;
    private VoiceCountDown countDown = new VoiceCountDown();
    /**
     * Delay before the final countdown starts; the recording stops about ten seconds after that.
     */
    private int voiceLength = 290;//s
    private boolean isSchoolCard=false;
    /**
     * Must be called before the view is bound for the larger background to apply, and before
     * showDialog to pick the school-card dialog.
     */
    public void setSchoolCard(boolean schoolCard) {
        isSchoolCard = schoolCard;
    }


    /**
     * Takes effect at the next voiceStart, where it is turned into milliseconds.
     */
    public void setMaxLength(int maxLength) {
        voiceLength = maxLength;
    }

    @Override
    protected HomeworkDetailRecordPresenter createPresenter() {
        return new HomeworkDetailRecordPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        if(isSchoolCard){
            mIvRecitation.setBackground(getResources().getDrawable(R.drawable.bg_recitation_voice_big));
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_homework_detail_record;
    }

    @OnClick(R2.id.iv_record_back)
    void onViewClick(View view) {
        if (view.getId() == R.id.iv_record_back) {
            getActivity().finish();
        }
    }

    @OnTouch(R2.id.iv_record_start)
    public boolean onTouch(MotionEvent motionEvent) {
        // CANCEL is handled like UP, so a recording does not keep running after the gesture ends.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (voiceRecord) {
                    voiceStop();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (!voiceRecord) {
                    voiceStart();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (voiceRecord) {
                    // Y is measured from the button's top edge, so a negative value means the
                    // finger slid above it; red text shows that releasing now discards the take.
                    if (motionEvent.getY() < 0) {
                        abandon = true;
                        mTvVoice.setTextColor(Color.RED);
                    } else {
                        abandon = false;
                        mTvVoice.setTextColor(Color.WHITE);
                    }
                }
            default:
                break;
        }
        // Returning true consumes DOWN, which lets this view keep getting the MOVE and UP events
        // of the same gesture.
        return true;
    }

    /**
     * 开始录音
     */
    private void voiceStart() {
        voiceRecord = true;
        abandon = false;
        mPresenter.startRecording();
        countDown.init();
        // Example: with the default 290, the countdown's first tick runs after 290000 ms.
        mIvRecitation.postDelayed(countDown, voiceLength * 1000);
        showVoiceWindow();
    }

    /**
     * 停止录音
     */
    private void voiceStop() {
        voiceRecord = false;
        frameAnimation.stop();
        // Cancels any pending countdown tick, whether the finger or the countdown itself ended the
        // take.
        mIvRecitation.removeCallbacks(countDown);
        mVoicePopupWindow.dismiss();
        // Called last, so any submitRecitation callback arrives after the popup has closed.
        mPresenter.stopRecording(abandon);
    }

    /**
     * 录音时长
     */
    class VoiceCountDown implements Runnable {
        /**
         * Seconds left in the final countdown; init resets it before each recording.
         */
        int second;

        public void init() {
            second = 10;
        }

        @Override
        public void run() {
            // Pre-decrement: the first tick shows 9 and the tenth shows 0; the eleventh, ten
            // seconds after the first, shows -1 and stops.
            mTvChatVoiceCountDown.setText((--second) + "秒");
            mTvChatVoiceCountDown.setVisibility(View.VISIBLE);
            if (second < 0) {
                voiceStop();
            } else {
                mIvRecitation.postDelayed(this, 1000);
            }
        }
    }

    @Override
    public void submitRecitation(RecitationBean recitationBean) {
        showDialog(recitationBean);
    }

    private void showDialog(RecitationBean recitationBean) {
        // Views whose clicks reach the listener below: confirm, cancel and the audition area.
        int[] ids = new int[]{R.id.but_ok, R.id.but_cancel, R.id.ll_center};

        final AppDialog confirmDialog ;
        // Sizes are pixels computed by multiplying before dividing; on a 1080x1920 screen the
        // width is 900 and the height is 960 for school cards, otherwise 640 on big layouts or
        // 480.
        if(isSchoolCard){
            confirmDialog = new AppDialog(getContext(),
                    R.layout.dialog_confirm, ids,
                    ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 2,false,false);
        }else {
            if(SystemSizeHelper.isBigLayout(getResources())) {
                confirmDialog = new AppDialog(getContext(),
                        R.layout.dialog_confirm_app, ids,
                        ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 3,false,false);
            }else{
                confirmDialog = new AppDialog(getContext(),
                        R.layout.dialog_confirm_app, ids,
                        ScreenUtil.getScreenWidth() * 5 / 6, ScreenUtil.getScreenHeight() * 1 / 4,false,false);
            }
        }
        confirmDialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View v) {
                if (v.getId() == R.id.but_ok) {
                    HomeworkDetailRecordPresenter.stopSound();
                    Intent intent = new Intent();
                    // The caller reads the recording back under these extra keys.
                    intent.putExtra("rPath", recitationBean.getPath());
                    intent.putExtra("rDuration", recitationBean.getDuration());
                    confirmDialog.dismiss();
                    setResultFinish(intent, Activity.RESULT_OK);
                } else if (v.getId() == R.id.but_cancel) {
                    HomeworkDetailRecordPresenter.stopSound();
                    confirmDialog.dismiss();
                    // 0 equals Activity.RESULT_CANCELED.
                    setResultFinish(0);
                } else if (v.getId() == R.id.ll_center) {
                    // Taps while the player is busy are ignored; otherwise the audition icon gets
                    // a fresh animation, which the presenter starts with playback and resets when
                    // it stops.
                    if (!MediaUtil.getInstance().getPlayer().isPlaying()) {
                        confirmDialog.findViewById(R.id.iv_audition).setBackgroundResource(R.drawable.animation_audition);
                        mPresenter.playVoice((AnimationDrawable) confirmDialog.findViewById(R.id.iv_audition).getBackground(), new File(recitationBean.getPath()));
                    }
                }
            }
        });
        confirmDialog.show();
    }

    private void showVoiceWindow() {
        // Built once and reused for later recordings.
        if (mVoicePopupWindow == null) {
            mVoicePopupWindow = new BasePopupWindow.Builder(getContext())
                    .setContentViewId(R.layout.popup_chat_voice)
                    .setBackgroundDim(false)
                    .setOutSideTouchable(false)
                    .build();

            mIvVoice = (ImageView) mVoicePopupWindow.getView(R.id.iv_voice);
            mTvVoice = (TextView) mVoicePopupWindow.getView(R.id.tv_voice);
            mRlWindowContent = (RelativeLayout) mVoicePopupWindow.getView(R.id.rl_window_content);
            mTvChatVoiceCountDown = (TextView) mVoicePopupWindow.getView(R.id.tv_chat_voice_count_down);
            mIvVoice.setBackgroundResource(R.drawable.animation_voice);
            frameAnimation = (AnimationDrawable) mIvVoice.getBackground();

        }
        // Clears what a previous take may have left behind, such as red abandon text or a visible
        // countdown.
        mTvVoice.setTextColor(Color.WHITE);
        mTvChatVoiceCountDown.setVisibility(View.GONE);
        frameAnimation.start();
        mVoicePopupWindow.showAtLocation(mIvRecitation, Gravity.CENTER, 0, 0);
    }

}
