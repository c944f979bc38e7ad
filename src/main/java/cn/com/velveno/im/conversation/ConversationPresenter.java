/*
 * Keeps the list of chat sessions shown on the conversation screen in step with the IM SDK and
 * pushes changes to a ConversationView. getSessionList rebuilds the list from the SDK's
 * conversations. update is called by the five observables registered in the constructor. It
 * patches the list for new messages and deleted groups, redraws for group, friend and group-info
 * changes, and rebuilds on a refresh event. sessionList, nameList and tempName are state touched
 * only by these methods. Display names passed to replaceName are cached and reapplied on later
 * rebuilds.
 */
package cn.com.velveno.im.conversation;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.event.GroupEvent;
import cn.com.velveno.im.event.MessageEvent;
import cn.com.velveno.im.event.RefreshEvent;
import cn.com.velveno.im.info.FriendInfo;
import cn.com.velveno.im.info.GroupInfo;
import cn.com.velveno.im.message.CustomMessage;
import cn.com.velveno.im.message.Message;
import cn.com.velveno.im.message.MessageFactory;
import cn.com.velveno.im.session.ChatSession;
import cn.com.velveno.im.session.Session;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter extends BasePresenter<BaseModel, ConversationView> implements Observer {

    /**
     * Sessions in display order. Every entry this class adds is a ChatSession, which the casts in
     * update rely on. Indexes passed to deleteConversation refer to this list.
     */
    private List<Session> sessionList = new ArrayList<>();

    /**
     * Identifiers from the last rebuild, at the same indexes as sessionList, handed to the view
     * for name lookup.
     */
    private List<String> nameList = new ArrayList<>();

    // 显示的名字
    private Map<String,String> tempName = new HashMap<>();

    private GroupInfo groupInfo;

    private FriendInfo friendInfo;

    ConversationPresenter(Context context) {
        super(context);
        // Registering with the message, refresh and group event singletons routes their
        // notifications into update.
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        GroupEvent.getInstance().addObserver(this);

        groupInfo = GroupInfo.getInstance();
        groupInfo.addObserver(this);
        // refresh is called only after addObserver, so any notification it triggers already
        // reaches this presenter; the same order is kept for friendInfo below.
        groupInfo.refresh();

        friendInfo = FriendInfo.getInstance();
        friendInfo.addObserver(this);
        friendInfo.refresh();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * 删除会话
     */
    public void deleteConversation(ChatSession session, int position) {
        // Deletes the conversation on the SDK side first, then drops the local entry at position.
        // That position must be this session's index in sessionList, or a different row
        // disappears.
        IMManager.deleteConversation(session.getConversation().getType(), session.getIdentify());
        sessionList.remove(position);
        if (mView != null) {
            mView.notifySessionList();
        }
    }




    /**
     * Dispatches on which observable fired and on the argument's type. For MessageEvent and
     * GroupEvent, arguments of other types are ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            if (arg instanceof TIMMessage) {
                TIMMessage lastMessage = (TIMMessage) arg;
                Message message = MessageFactory.getMessage(lastMessage);
                // Custom messages return before the view is notified, so they neither change nor
                // redraw the list.
                if (message instanceof CustomMessage){
                    return;
                }
                // A message the factory cannot convert leaves the list untouched but still leads
                // to the redraw below.
                if (null != message) {
                    TIMConversation conversation = lastMessage.getConversation();
                    if (conversation != null && conversation.getType() != null) {
                        ChatSession conversationSession = new ChatSession(conversation);
                        conversationSession.setLastMessage(message);
                        dealSession(conversationSession);
                    }
                }
                if (mView != null) {
                    mView.notifySessionList();
                }
            } else if (arg instanceof TIMMessageLocator) {
                // Only the first session whose peer equals the locator's conversation id is
                // checked and redrawn; if none matches, nothing is redrawn.
                TIMMessageLocator locator = (TIMMessageLocator) arg;
                int size = sessionList.size();
                for (int index = 0; index < size; index++) {
                    ChatSession session = (ChatSession) sessionList.get(index);
                    if (session.getConversation().getPeer().equals(locator.getConversationId())) {
                        // Fetches that conversation's latest message from the SDK and compares it
                        // with the locator before redrawing.
                        TIMMessage lastMessage = IMManager.getLastMessage(session.getConversation());
                        new TIMMessageExt(lastMessage).checkEquals(locator);
                        if (mView != null){
                            mView.notifySessionList();
                        }
                        return;
                    }
                }
            }

        } else if (o instanceof GroupEvent) {
            if (arg instanceof TIMGroupTipsElem) {
                TIMGroupTipsElem tipsElem = (TIMGroupTipsElem) arg;
                if (tipsElem.getTipsType() == TIMGroupTipsType.DelGroup) {
                    int size = sessionList.size();
                    for (int index = 0; index < size; index++) {
                        Session session = sessionList.get(index);
                        // A deleted group's session is removed through deleteConversation, which
                        // also deletes the SDK conversation and redraws.
                        if (session.getIdentify().equals(tipsElem.getGroupId())) {
                            deleteConversation((ChatSession) session, index);
                            // Stops after the first match because deleteConversation shrinks
                            // sessionList, so continuing with the cached size could index past its
                            // end.
                            break;
                        }
                    }
                } else if (tipsElem.getTipsType() == TIMGroupTipsType.AaddGroup
                        || tipsElem.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
                    // Joining or changing a group only redraws; the session entries themselves are
                    // not replaced.
                    if (mView != null) {
                        mView.notifySessionList();
                    }
                }
            }
        }else if(o instanceof FriendInfo || o instanceof GroupInfo){
            // Friend or group info changes only redraw, whatever the argument.
            if (mView != null) {
                mView.notifySessionList();
            }
        }  else if (o instanceof RefreshEvent) {
            // A refresh event rebuilds the whole list from the SDK with update set to false.
            getSessionList(false);
        }
    }

    /**
     * Matches on getIdentify, so a session keeps its position when its last message changes.
     * Example: with [A, B], a new session for B replaces index 1, giving [A, B'], while one for C
     * is appended, giving [A, B, C].
     */
    private void dealSession(ChatSession session) {
        int size = sessionList.size();
        for (int index = 0; index < size; index++) {
            Session s = sessionList.get(index);
            if (s.getIdentify().equals(session.getIdentify())) {
                sessionList.set(index, session);
                return;
            }
        }
        sessionList.add(session);
    }

    /**
     * Rebuilds sessionList and nameList from scratch. The update flag is only passed on to the
     * view's getNameList.
     */
    public void getSessionList(boolean update){
        sessionList.clear();
        nameList.clear();
        // Any exception stops the rebuild without a view call, leaving in the lists whatever
        // entries were added so far.
        try {
            List<TIMConversation> imConversations = IMManager.getConversationList();
            for (TIMConversation imConversation : imConversations) {
                //获取此会话的消息
                TIMMessage msg = IMManager.getLastMessage(imConversation);
                // A conversation is skipped when it has no last message, has no type, or is of
                // System type, so such conversations never appear in the list.
                if (null == msg){
                    continue;
                }
                if (null == imConversation.getType()) continue;
                if (imConversation.getType().value() == TIMConversationType.System.value()){continue;}
                ChatSession conversationSession = new ChatSession(imConversation);
                conversationSession.setLastMessage(MessageFactory.getMessage(msg));
                //将此会话加入到会话列表
                sessionList.add(conversationSession);
                // Added alongside the session, so nameList index i always names sessionList index
                // i.
                nameList.add(conversationSession.getIdentify());
            }

            if (mView != null){
                // When sessions exist, names cached by an earlier replaceName are applied
                // directly, and otherwise the identifiers go to the view. An empty result is shown
                // at once as an empty list.
                if (null != nameList && nameList.size() > 0){
                    if (tempName.isEmpty()){
                        mView.getNameList(nameList,update);
                    }else {
                        replaceName(tempName);
                    }
                }else {
                    mView.showSessionList(sessionList);
                }
            }
        } catch (Exception e) {
            //出异常
        }
    }

    /**
     * Caches the map for later rebuilds and sets each session's replacement name by identifier; an
     * identifier absent from the map gets null. A null map sets no names, but the list is still
     * shown.
     */
    public void replaceName(Map<String,String> nameList){
        this.tempName = nameList;
        if (nameList != null) {
           for (int i = 0 ; i < this.sessionList.size() ; i++){
               this.sessionList.get(i).setReplacename(nameList.get(this.sessionList.get(i).getIdentify()));
           }
        }
        if (mView != null) {
            mView.showSessionList(sessionList);
        }
    }

    /**
     * Undoes each registration made in the constructor. Until it is called, the singletons keep a
     * reference to this presenter and keep calling update.
     */
    public void removeObserver(){
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        GroupEvent.getInstance().deleteObserver(this);
        GroupInfo.getInstance().deleteObserver(this);
        FriendInfo.getInstance().deleteObserver(this);
    }

}
