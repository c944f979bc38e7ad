/*
 * Wraps one shared MediaPlayer behind a lazily created singleton. play() resets the player, loads
 * a file descriptor and prepares and starts it synchronously, while stop() halts and resets it
 * without notifying anyone. The player's completion and error callbacks both go through
 * notifyStop() to the single registered EventListener, and registering another listener replaces
 * the first.
 */
package cn.com.velveno.core.utils;

import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * 单例音频播放器。stop() 只停止播放，不回调监听器；监听器只在一段音频播放完或出错时收到 onStop()，
 * 因此监听器里可以放心调用 stop()。
 */
public class MediaUtil {

    private static MediaUtil sInstance;

    private final MediaPlayer mPlayer = new MediaPlayer();
    private EventListener mEventListener;

    /**
     * Being protected, the constructor lets a subclass create its own instance, with a separate
     * player and listener.
     */
    protected MediaUtil() {
        MediaPlayer.OnCompletionListener onEnd = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                notifyStop();
            }
        };
        mPlayer.setOnCompletionListener(onEnd);
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Reset returns the failed player to idle so the next play() can set a new source.
                // Returning true marks the error as handled, so the completion callback does not
                // also fire, and onStop() is called only once.
                mp.reset();
                notifyStop();
                return true;
            }
        });
    }

    public static synchronized MediaUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MediaUtil();
        }
        return sInstance;
    }

    /**
     * Never null, also before the first play.
     */
    public MediaPlayer getPlayer() {
        return mPlayer;
    }

    /**
     * Replaces the listener; the previous one is no longer called.
     */
    public void setEventListener(EventListener listener) {
        mEventListener = listener;
    }

    /**
     * 停止当前播放（如有）并播放该文件流
     */
    public void play(FileInputStream inputStream) throws IOException {
        mPlayer.reset();
        mPlayer.setDataSource(inputStream.getFD());
        mPlayer.prepare();
        mPlayer.start();
    }

    /**
     * 停止播放，不回调监听器
     */
    public void stop() {
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.reset();
    }

    private void notifyStop() {
        if (mEventListener != null) {
            mEventListener.onStop();
        }
    }

    /**
     * 播放结束监听
     */
    public interface EventListener {
        void onStop();
    }
}
