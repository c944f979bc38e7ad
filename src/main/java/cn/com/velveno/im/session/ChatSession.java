package cn.com.velveno.im.session;

import cn.com.velveno.im.info.FriendInfo;
import cn.com.velveno.im.info.GroupInfo;
import cn.com.velveno.im.message.Message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * A C2C or group conversation in the conversation list. Names and avatars come from the cached
 * friend and group info; the time and summary from the last message set on it.
 */
public class ChatSession extends Session {
    private TIMConversation conversation;
    private Message lastMessage;

    public ChatSession(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setLastMessage(Message lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String getIdentify() {
        return conversation.getPeer();
    }

    /**
     * Group: the group's name (or a label with its id). C2C: the friend's nickname, else the id.
     */
    @Override
    public String getName() {
        if (conversation.getType() == TIMConversationType.Group) {
            return GroupInfo.getInstance().getGroupName(getIdentify());
        }
        String name = FriendInfo.getInstance().getNikeName(getIdentify());
        return name == null || "".equals(name) ? getIdentify() : name;
    }

    @Override
    public String getAvatar() {
        if (conversation.getType() == TIMConversationType.Group) {
            return "-1";
        }
        return FriendInfo.getInstance().getFaceUrl(getIdentify());
    }

    @Override
    public String getLastMessageSummary() {
        return lastMessage == null ? "" : lastMessage.getSummary();
    }

    @Override
    public long getLastMessageTime() {
        return lastMessage == null ? 0 : lastMessage.getMessage().timestamp();
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }
}
