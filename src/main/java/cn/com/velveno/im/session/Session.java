package cn.com.velveno.im.session;

/**
 * One row of the conversation list. The replacement name is the display name the app supplies;
 * when set it is shown instead of getName().
 */
public abstract class Session {
    private String replacename;

    /**
     * 会话id (对方id或群组id)
     */
    public abstract String getIdentify();

    /**
     * 会话名称
     */
    public abstract String getName();

    /**
     * 头像地址, "-1" 表示群组
     */
    public abstract String getAvatar();

    /**
     * 最后一条消息摘要
     */
    public abstract String getLastMessageSummary();

    /**
     * 最后一条消息时间 (秒级时间戳)
     */
    public abstract long getLastMessageTime();

    /**
     * 未读消息数
     */
    public abstract long getUnreadNum();

    public String getReplacename() {
        return replacename;
    }

    public void setReplacename(String replacename) {
        this.replacename = replacename;
    }
}
