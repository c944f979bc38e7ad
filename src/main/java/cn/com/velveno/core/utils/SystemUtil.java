/*
 * Static helpers that go through Android system services: hiding the soft keyboard for a view's
 * window, taking or giving up transient audio focus, and reading the package name.
 */
package cn.com.velveno.core.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统相关工具
 */
public class SystemUtil {

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token names the window whose keyboard is hidden, and flag 0 sets
            // no hide flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 音频焦点：bMute 为 true 时放弃焦点（恢复其他应用的播放），false 时申请焦点（暂停其他应用的播放）
     *
     * @return true when the audio manager granted the request
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return false;
        }
        int result;
        if (bMute) {
            // Both calls pass a null listener, so nothing here is told when focus later changes.
            result = am.abandonAudioFocus(null);
        } else {
            result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 应用包名
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
