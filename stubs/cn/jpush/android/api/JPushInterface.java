/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface). There is no push service here: calls
 * are recorded (readable through the getters at the bottom, which the real SDK does not have),
 * nothing is sent, and no registration id is ever issued, so getRegistrationID gives "".
 * openNotification (not in the real SDK) plays the service's part when the user taps a
 * notification: the app's receivers of ACTION_NOTIFICATION_OPENED get its extras.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static int lastSequence;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static String getAlias() {
        return alias;
    }

    public static int getLastSequence() {
        return lastSequence;
    }

    /**
     * The user taps a notification with that title and extras (a JSON object): as the push
     * service does, the broadcast goes to the app's receivers of the action in the app's package
     * category. Nothing arrives while JPush was not initialised in this process.
     */
    public static void openNotification(Context context, String title, String extrasJson) {
        if (!initialized) {
            return;
        }
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName());
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_EXTRA, extrasJson);
        context.sendBroadcast(intent);
    }
}
