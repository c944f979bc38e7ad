/*
 * Tracks live activities in the order they were added, in one process-wide stack created lazily
 * through a holder class, and reports the most recently added one as current.
 */
package cn.com.velveno.core.app;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private final Stack<Activity> mActivityStack = new Stack<>();

    private static class AppManagerHolder {
        private static final AppManager INSTANCE = new AppManager();
    }

    public static AppManager getAppManager() {
        return AppManagerHolder.INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the instance wherever it sits in the stack, not only from the top.
        mActivityStack.remove(activity);
    }

    /**
     * 当前 Activity（最后入栈的一个）；栈为空时返回 null
     */
    public Activity currentActivity() {
        // The last element is the newest addition, which is not necessarily the activity in front.
        return mActivityStack.isEmpty() ? null : mActivityStack.lastElement();
    }
}
