/*
 * Stand-in for JPush (cn.jpush.android.api.JPushInterface). There is no push service here: calls
 * are recorded (readable through the getters at the bottom, which the real SDK does not have),
 * nothing is sent, and no registration id is ever issued, so getRegistrationID gives "".
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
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
}
