/*
 * Shows custom-layout toasts from anywhere in the app. Each text overload resolves its string and
 * funnels into show(String, int, int, int), which hops to the main thread when called without a
 * Looper, drops a repeat of the last message within two seconds, inflates layout_toast and applies
 * text, optional icon, gravity and duration. showByIcon shows a full-screen image toast without
 * that filter.
 */
package cn.com.velveno.core.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.com.velveno.core.R;
import cn.com.velveno.core.app.BaseApplication;

/**
 * toast 统一实现
 * ToastUtil.show(message);ToastUtil.show(resId);
 * <p>
 * Toast统一管理类
 */
public class ToastUtil {
    /**
     * 上下文
     */
    private static synchronized Context getContext() {
        return BaseApplication.getInstance().getApplicationContext();
    }

    /**
     * 短时间显示Toast
     *
     * @param redId 资源id
     */
    public static void show(@StringRes int redId) {
        // Duration 0 equals Toast.LENGTH_SHORT, and icon 0 leaves the icon view untouched.
        show(redId,0,0,Gravity.CENTER);
    }

    /**
     * 短时间显示Toast
     */
    public static void show(String message) {
        show(message,0,0,Gravity.CENTER);
    }

    /**
     * 长时间显示Toast带图标
     *
     * @param redId 资源id
     */
    public static void show(@StringRes int redId,int resIcon) {
        show(redId, Toast.LENGTH_LONG,resIcon);
    }

    /**
     * 长时间显示Toast带图标
     *
     * @param message 消息
     */
    public static void show(String message,int resIcon) {
        show(message, Toast.LENGTH_LONG,resIcon,Gravity.CENTER);
    }

    /**
     * 短时间显示Toast
     *
     * @param redId 资源id
     * @param args  格式化参数
     */
    public static void show(int redId, Object... args) {
        // Calls with one to three extra int arguments bind to the fixed overloads first, so this
        // form takes other argument types or longer lists, formatted by getString.
        show(getContext().getResources().getString(redId, args),0,0,Gravity.CENTER);
    }

    /**
     * 显示Toast
     *
     * @param redId    资源id
     * @param duration 显示时长
     * @param resIcon  图标资源id
     */
    public static void show(int redId, int duration, int resIcon) {
        show(redId,duration,resIcon,Gravity.CENTER);
    }

    /**
     * 显示Toast
     *
     * @param redId    资源id
     * @param duration 显示时长
     * @param resIcon  图标资源id
     * @param gravity  显示位置
     */
    public static void show(@StringRes int redId, int duration, @DrawableRes int resIcon,int gravity) {
        String redString = getContext().getResources().getString(redId);
        show(redString,duration,resIcon,gravity);
    }

    /**
     * lastToast starts empty and empty messages return early, so the first shown message always
     * passes the filter.
     */
    private static final long MINIMUM_TIME_INTERVAL = 2000;
    private static long lastToastTime;// 记录上次发Toast的时间
    private static String lastToast = "";// 记录上次Toast的内容

    public static void show(String message,  int duration,@DrawableRes int resIcon,int gravity) {
        if (message == null || message.equalsIgnoreCase("")) {
            return;
        }
        // A thread without a Looper cannot build a Toast, so the call is posted to the main thread.
        if (Looper.myLooper() == null) {
            new Handler(Looper.getMainLooper()).post(() -> show(message, duration, resIcon, gravity));
            return;
        }

        // Comparison ignores case: after "Saved" at 0 ms, "saved" at 1500 ms is dropped but at
        // 2100 ms is shown, while a different text always shows.
        long curTime = System.currentTimeMillis();
        // 不是同样的Toast、两次时间间隔大于最小时间间隔
        if (!message.equalsIgnoreCase(lastToast) || Math.abs(curTime - lastToastTime) >= MINIMUM_TIME_INTERVAL) {

            Context context = getContext();
            final View toastView = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);
            TextView tvTitle = toastView.findViewById(R.id.tv_title);

            tvTitle.setText(message);

            // With icon 0 the icon view keeps whatever visibility the layout gives it.
            if (resIcon != 0) {
                ((ImageView) toastView.findViewById(R.id.iv_icon)).setImageResource(resIcon);
                ((ImageView) toastView.findViewById(R.id.iv_icon)).setVisibility(View.VISIBLE);
            }

            Toast toast = new Toast(context);
            toast.setView(toastView);
            if (gravity == Gravity.CENTER) {
                toast.setGravity(gravity, 0, 0);
            } else {
                // Any gravity other than CENTER gets a 100 px y offset, e.g. BOTTOM sits 100 px
                // above the edge.
                toast.setGravity(gravity, 0, 100);
            }
            toast.setDuration(duration);

            toast.show();

            // 一旦显示了Toast，记录当前Toast的内容与当前时间
            lastToast = message;
            lastToastTime = System.currentTimeMillis();
        }
    }

    /**
     * Has no empty-text, thread or duplicate checks, so it needs a thread with a Looper to build
     * the Toast.
     */
    public static void showByIcon( int resIcon) {
        Toast toast = new Toast(getContext());
        View toastView = LayoutInflater.from(getContext()).inflate(R.layout.layout_toast_image, null);
        ((ImageView)toastView.findViewById(R.id.iv_toast)).setImageResource(resIcon);
        toast.setView(toastView);
        toast.getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();

    }
}
