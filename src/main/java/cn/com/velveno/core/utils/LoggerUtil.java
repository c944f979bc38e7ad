/*
 * Wraps the Logger library: init() registers one Android adapter with a pretty format, and each
 * static method forwards its message under a per-call tag set through Logger.t(tag).
 */
package cn.com.velveno.core.utils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerUtil {

    private static final int LEVEL = 2;

    public static void init() {
        // Output shows the thread and two method frames after an offset of seven frames, under the
        // global tag CUNW.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(7)
                .tag("CUNW")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Returning false for every priority and tag means this adapter writes nothing to
                // logcat.
                return false;
            }
        });
    }

    public static void v(String tag, String msg) {
        Logger.t(tag).v(msg);
    }

    public static void d(String tag, String msg) {
        Logger.t(tag).d(msg);
    }

    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void w(String tag, String msg) {
        Logger.t(tag).w(msg);
    }

    public static void e(String tag, String msg) {
        Logger.t(tag).e(msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Logger.t(tag).e(msg, throwable);
    }

    public static void json(String tag, String msg) {
        Logger.t(tag).json(msg);
    }

    public static void xml(String tag, String msg) {
        Logger.t(tag).xml(msg);
    }

}
