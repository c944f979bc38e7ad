package cn.com.velveno.core.utils;

/**
 * A second MediaUtil with its own player, used by the question pages and the listening pages, so
 * their playback is independent of voice messages and recordings played through MediaUtil.
 */
public class MyMediaUtil extends MediaUtil {

    private static MyMediaUtil sInstance;

    private MyMediaUtil() {
    }

    public static synchronized MyMediaUtil getInstance() {
        if (sInstance == null) {
            sInstance = new MyMediaUtil();
        }
        return sInstance;
    }
}
