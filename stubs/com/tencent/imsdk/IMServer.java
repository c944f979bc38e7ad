// Stand-in for the Tencent IM server: the in-memory store behind the SDK stand-in (not an SDK class).
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Holds, for the whole process, every user's conversations and messages, profiles, friends and
 * groups. What one login sends is stored in the receivers' conversations; a receiver that is not
 * logged in gets it through the message listeners at its next login.
 * <p>
 * The public static methods before the SDK part fill what the real server would hold (profiles,
 * friends, groups) and act for it (removing a member, a login elsewhere); the app never calls them.
 */
public final class IMServer {
    /** owner -> "type/peer" -> conversation */
    private static final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private static final Map<String, TIMUserProfile> profiles = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, String> groupNames = new LinkedHashMap<>();
    private static final Map<String, Set<String>> groupMembers = new HashMap<>();
    /** user -> messages stored for the user while not logged in, not yet told to listeners */
    private static final Map<String, List<TIMMessage>> pending = new HashMap<>();
    /** seq -> every copy of that message (sender's and receivers') */
    private static final Map<Long, List<TIMMessage>> copies = new HashMap<>();
    private static final Random random = new Random();
    private static long lastSeq;

    private IMServer() {
    }

    /**
     * Forgets everything and ends the current login (no listener is told).
     */
    public static void reset() {
        synchronized (IMServer.class) {
            conversations.clear();
            profiles.clear();
            friends.clear();
            groupNames.clear();
            groupMembers.clear();
            pending.clear();
            copies.clear();
        }
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    public static synchronized void setProfile(String identifier, String nickName, String faceUrl) {
        profiles.put(identifier, new TIMUserProfile(identifier, nickName, faceUrl == null ? "" : faceUrl));
    }

    /**
     * Makes a and b friends of each other.
     */
    public static synchronized void addFriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    /**
     * Adds identifier to the group (made with groupName when new). Every member, the new one too,
     * gets a Join tip in the group conversation.
     */
    public static void addGroupMember(String groupId, String groupName, String identifier) {
        List<TIMMessage> live;
        synchronized (IMServer.class) {
            if (!groupNames.containsKey(groupId)) {
                groupNames.put(groupId, groupName);
                groupMembers.put(groupId, new LinkedHashSet<String>());
            }
            if (!groupMembers.get(groupId).add(identifier)) {
                return;
            }
            live = tellGroup(groupId, TIMGroupTipsType.Join, identifier);
        }
        TIMManager.getInstance().deliver(live);
    }

    /**
     * Removes identifier from the group: the other members get a Kick tip, the removed user a
     * group system notice (kicked off).
     */
    public static void removeGroupMember(String groupId, String identifier) {
        List<TIMMessage> live = new ArrayList<>();
        synchronized (IMServer.class) {
            Set<String> members = groupMembers.get(groupId);
            if (members == null || !members.remove(identifier)) {
                return;
            }
            live.addAll(tellGroup(groupId, TIMGroupTipsType.Kick, identifier));
            TIMMessage notice = new TIMMessage();
            notice.addElement(new TIMGroupSystemElem(TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE, groupId));
            notice.self = false;
            notice.status = TIMMessageStatus.SendSucc;
            notice.seq = ++lastSeq;
            notice.rand = random.nextInt(Integer.MAX_VALUE);
            notice.msgId = UUID.randomUUID().toString();
            TIMConversation system = conversation(identifier, TIMConversationType.System, "");
            notice.conversation = system;
            system.messages.add(notice);
            toUser(identifier, notice, live);
        }
        TIMManager.getInstance().deliver(live);
    }

    /**
     * The account logs in elsewhere: if it is logged in here, the login ends and the user status
     * listener's onForceOffline is called.
     */
    public static void forceOffline(String identifier) {
        TIMManager.getInstance().forceOffline(identifier);
    }

    /**
     * identifier sends a text to peer (a user, or a group it is a member of), as the service's
     * server API sends for a user.
     *
     * @return 0, or the error code
     */
    public static int sendText(String identifier, TIMConversationType type, String peer, String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        return send(conversation(identifier, type, peer), msg);
    }

    // ---- used by the SDK stand-in ----

    static synchronized TIMConversation conversation(String owner, TIMConversationType type, String peer) {
        Map<String, TIMConversation> own = conversationsOf(owner);
        String key = type.name() + "/" + peer;
        TIMConversation conversation = own.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(owner, type, peer);
            own.put(key, conversation);
        }
        return conversation;
    }

    /**
     * The owner's conversations, the one with the newest message first.
     */
    public static synchronized List<TIMConversation> getConversationList(String owner) {
        List<TIMConversation> list = new ArrayList<>(conversationsOf(owner).values());
        Collections.sort(list, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return list;
    }

    /**
     * Drops the owner's conversation with its messages.
     */
    public static synchronized boolean deleteConversation(String owner, TIMConversationType type, String peer) {
        return conversationsOf(owner).remove(type.name() + "/" + peer) != null;
    }

    /**
     * Stores a message sent in conversation and the receivers' copies. Messages for the sender
     * itself (a C2C conversation with oneself) are stored once.
     *
     * @return 0, or the error code
     */
    static int send(TIMConversation conversation, TIMMessage msg) {
        List<TIMMessage> live = new ArrayList<>();
        synchronized (IMServer.class) {
            if (msg.getElementCount() == 0) {
                msg.status = TIMMessageStatus.SendFail;
                return 6017;
            }
            String sender = conversation.owner;
            String key = conversation.type.name() + "/" + conversation.peer;
            conversationsOf(sender).put(key, conversation);
            conversation.messages.remove(msg);
            msg.sender = sender;
            msg.self = true;
            msg.conversation = conversation;
            msg.timestamp = System.currentTimeMillis() / 1000;
            conversation.messages.add(msg);
            List<String> receivers = new ArrayList<>();
            if (conversation.type == TIMConversationType.Group) {
                Set<String> members = groupMembers.get(conversation.peer);
                if (members == null || !members.contains(sender)) {
                    msg.status = TIMMessageStatus.SendFail;
                    return 10007;
                }
                receivers.addAll(members);
                receivers.remove(sender);
            } else if (!conversation.peer.equals(sender)) {
                receivers.add(conversation.peer);
            }
            msg.seq = ++lastSeq;
            msg.rand = random.nextInt(Integer.MAX_VALUE);
            msg.msgId = UUID.randomUUID().toString();
            for (TIMElem elem : msg.elements) {
                if (elem instanceof TIMImageElem) {
                    ((TIMImageElem) elem).upload();
                }
            }
            msg.status = TIMMessageStatus.SendSucc;
            List<TIMMessage> all = new ArrayList<>();
            all.add(msg);
            for (String receiver : receivers) {
                String peer = conversation.type == TIMConversationType.Group ? conversation.peer : sender;
                TIMConversation theirs = conversation(receiver, conversation.type, peer);
                TIMMessage copy = msg.copyForReceiver(theirs);
                theirs.messages.add(copy);
                theirs.unread++;
                all.add(copy);
                toUser(receiver, copy, live);
            }
            copies.put(msg.seq, all);
        }
        TIMManager.getInstance().deliver(live);
        return 0;
    }

    /**
     * Up to count messages older than last (the newest ones when last is null), newest first.
     */
    public static synchronized List<TIMMessage> getMessages(TIMConversation conversation, int count, TIMMessage last) {
        List<TIMMessage> messages = conversation.messages;
        int end = messages.size();
        if (last != null) {
            end = 0;
            for (int i = 0; i < messages.size(); i++) {
                TIMMessage m = messages.get(i);
                if (m == last || (m.seq == last.seq && m.rand == last.rand)) {
                    end = i;
                    break;
                }
            }
        }
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        return page;
    }

    public static synchronized TIMMessage getLastMessage(TIMConversation conversation) {
        List<TIMMessage> messages = conversation.messages;
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public static synchronized long getUnread(TIMConversation conversation) {
        return conversation.unread;
    }

    /**
     * Marks the conversation read up to last (all of it when last is null); a changed unread count
     * is reported to the refresh listener of the owner's login.
     */
    public static void setRead(TIMConversation conversation, TIMMessage last) {
        long unread = 0;
        synchronized (IMServer.class) {
            if (last != null) {
                boolean after = false;
                for (TIMMessage m : conversation.messages) {
                    if (after && !m.self) {
                        unread++;
                    }
                    if (m == last || (m.seq == last.seq && m.rand == last.rand)) {
                        after = true;
                    }
                }
            }
            if (conversation.unread == unread) {
                return;
            }
            conversation.unread = unread;
        }
        TIMManager.getInstance().refreshed(conversation);
    }

    /**
     * Revokes the sender's own sent message in conversation, in every copy. A receiver that is
     * logged in is told through the revoke listener.
     *
     * @return 0, or the error code
     */
    public static int revoke(TIMConversation conversation, TIMMessage msg) {
        List<TIMMessage> live = new ArrayList<>();
        synchronized (IMServer.class) {
            if (!msg.self || msg.status != TIMMessageStatus.SendSucc || !conversation.messages.contains(msg)) {
                return 6223;
            }
            List<TIMMessage> all = copies.get(msg.seq);
            for (TIMMessage copy : all == null ? Collections.singletonList(msg) : all) {
                copy.status = TIMMessageStatus.HasRevoked;
                if (!copy.self && copy.conversation.owner.equals(TIMManager.getInstance().getLoginUser())) {
                    live.add(copy);
                }
            }
        }
        for (TIMMessage copy : live) {
            TIMManager.getInstance().notifyRevoked(copy);
        }
        return 0;
    }

    public static synchronized List<TIMMessage> findMessages(TIMConversation conversation, List<TIMMessageLocator> locators) {
        List<TIMMessage> found = new ArrayList<>();
        for (TIMMessageLocator locator : locators) {
            for (TIMMessage m : conversation.messages) {
                if (new TIMMessageExt(m).checkEquals(locator)) {
                    found.add(m);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Removes the message from its conversation (this side only).
     */
    public static synchronized boolean remove(TIMMessage msg) {
        if (msg.conversation == null || !msg.conversation.messages.remove(msg)) {
            return false;
        }
        msg.status = TIMMessageStatus.HasDeleted;
        return true;
    }

    /**
     * The stored profile, or one with only the identifier.
     */
    public static synchronized TIMUserProfile getProfile(String identifier) {
        TIMUserProfile profile = profiles.get(identifier);
        return profile != null ? profile : new TIMUserProfile(identifier, null, "");
    }

    public static synchronized List<TIMFriend> getFriends(String identifier) {
        List<TIMFriend> list = new ArrayList<>();
        for (String friend : friendsOf(identifier)) {
            list.add(new TIMFriend(getProfile(friend)));
        }
        return list;
    }

    public static synchronized List<TIMGroupBaseInfo> getGroups(String identifier) {
        List<TIMGroupBaseInfo> list = new ArrayList<>();
        for (Map.Entry<String, String> group : groupNames.entrySet()) {
            if (groupMembers.get(group.getKey()).contains(identifier)) {
                list.add(new TIMGroupBaseInfo(group.getKey(), group.getValue()));
            }
        }
        return list;
    }

    /**
     * @return the group's members, null for an unknown group
     */
    public static synchronized List<TIMGroupMemberInfo> getMembers(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            return null;
        }
        List<TIMGroupMemberInfo> list = new ArrayList<>();
        for (String member : members) {
            list.add(new TIMGroupMemberInfo(member, ""));
        }
        return list;
    }

    static synchronized List<TIMMessage> takePending(String identifier) {
        List<TIMMessage> list = pending.remove(identifier);
        return list == null ? new ArrayList<TIMMessage>() : list;
    }

    private static Map<String, TIMConversation> conversationsOf(String owner) {
        Map<String, TIMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        return own;
    }

    private static Set<String> friendsOf(String identifier) {
        Set<String> set = friends.get(identifier);
        if (set == null) {
            set = new LinkedHashSet<>();
            friends.put(identifier, set);
        }
        return set;
    }

    private static long lastTime(TIMConversation conversation) {
        List<TIMMessage> messages = conversation.messages;
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).timestamp;
    }

    /**
     * A message for user: into live when user is logged in here, else kept for its next login.
     */
    private static void toUser(String user, TIMMessage msg, List<TIMMessage> live) {
        if (user.equals(TIMManager.getInstance().getLoginUser())) {
            live.add(msg);
        } else {
            List<TIMMessage> list = pending.get(user);
            if (list == null) {
                list = new ArrayList<>();
                pending.put(user, list);
            }
            list.add(msg);
        }
    }

    /**
     * Stores a tip about identifier in the group conversation of every current member.
     *
     * @return the copies for the logged-in user
     */
    private static List<TIMMessage> tellGroup(String groupId, TIMGroupTipsType type, String identifier) {
        List<TIMMessage> live = new ArrayList<>();
        Map<String, TIMUserProfile> users = new HashMap<>();
        users.put(identifier, getProfile(identifier));
        Map<String, TIMGroupMemberInfo> memberInfo = new HashMap<>();
        memberInfo.put(identifier, new TIMGroupMemberInfo(identifier, ""));
        TIMGroupTipsElem elem = new TIMGroupTipsElem(type, groupId, Collections.singletonList(identifier), users, memberInfo);
        long seq = ++lastSeq;
        long rand = random.nextInt(Integer.MAX_VALUE);
        String msgId = UUID.randomUUID().toString();
        List<TIMMessage> all = new ArrayList<>();
        for (String member : groupMembers.get(groupId)) {
            TIMConversation theirs = conversation(member, TIMConversationType.Group, groupId);
            TIMMessage tip = new TIMMessage();
            tip.addElement(elem);
            tip.sender = identifier;
            tip.self = member.equals(identifier);
            tip.conversation = theirs;
            tip.seq = seq;
            tip.rand = rand;
            tip.msgId = msgId;
            tip.status = TIMMessageStatus.SendSucc;
            theirs.messages.add(tip);
            all.add(tip);
            toUser(member, tip, live);
        }
        copies.put(seq, all);
        return live;
    }
}
