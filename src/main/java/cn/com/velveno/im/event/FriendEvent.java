/*
 * Provides one shared instance, created lazily by the nested holder class; it carries no state or
 * behaviour.
 */
package cn.com.velveno.im.event;

public class FriendEvent {
    private FriendEvent() {
    }

    public static FriendEvent getInstance() {
        return FriendEvent.FriendEventHolder.instance;
    }

    static class FriendEventHolder {
        private static FriendEvent instance = new FriendEvent();
    }
}
