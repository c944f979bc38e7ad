package cn.com.velveno.im.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.velveno.core.app.BaseApplication;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;

/**
 * Voice message: a voice icon that animates while the clip plays, and the clip's length in
 * seconds. Playback goes through IMManager, which plays one clip at a time.
 */
public class VoiceMessage extends Message {
    /**
     * The icon's animation from the last bind; null until the message is shown.
     */
    private AnimationDrawable animation;

    public VoiceMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 构造一个语音消息
     *
     * @param duration 时长(秒)
     * @param filePath 语音文件路径
     */
    public VoiceMessage(long duration, String filePath) {
        message = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        elem.setPath(filePath);
        elem.setDuration(duration);
        message.addElement(elem);
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TIMSoundElem elem = (TIMSoundElem) message.getElement(0);
        LinearLayout layout = new LinearLayout(BaseApplication.getInstance());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        ImageView voice = new ImageView(BaseApplication.getInstance());
        voice.setBackgroundResource(R.drawable.animation_voice);
        animation = (AnimationDrawable) voice.getBackground();
        TextView time = new TextView(BaseApplication.getInstance());
        time.setTextColor(Color.BLACK);
        time.setPadding(ScreenUtil.dip2px(context, 6), 0, ScreenUtil.dip2px(context, 6), 0);
        time.setText(elem.getDuration() + "\"");
        // 自己的消息时长在图标左侧
        if (isSelf()) {
            layout.addView(time);
            layout.addView(voice);
        } else {
            layout.addView(voice);
            layout.addView(time);
        }
        getBubbleView(viewHolder).addView(layout);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revoke = getRevokeSummary();
        if (revoke != null) {
            return revoke;
        }
        return "[语音]";
    }

    public boolean isPlaying() {
        return animation != null && animation.isRunning();
    }

    public void playAudio() {
        if (animation != null) {
            IMManager.playSound(animation, (TIMSoundElem) message.getElement(0));
        }
    }

    /**
     * IMManager.playSound with the clip that is playing only stops it (and lets the next tap play
     * it again), so stopping goes through it too.
     */
    public void stopAudio() {
        if (animation != null) {
            IMManager.playSound(animation, (TIMSoundElem) message.getElement(0));
        }
    }
}
