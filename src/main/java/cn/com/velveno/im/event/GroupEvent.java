/*
 * Relays group events from the IM SDK to java.util.Observer subscribers through one shared
 * instance. Group tips and group system elements both trigger a refresh of the cached group info
 * and then a notification carrying the raw element. System elements that remove the user from a
 * group also delete that group's conversation first.
 */
package cn.com.velveno.im.event;

import cn.com.velveno.im.IMManager;
import cn.com.velveno.im.info.GroupInfo;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMGroupTipsElem;

import java.util.Observable;

public class GroupEvent extends Observable implements TIMGroupEventListener {
    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        return GroupEvent.GroupEventHolder.instance;
    }

    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem timGroupTipsElem) {
        GroupInfo.getInstance().refresh();
        // Observable only delivers to observers after setChanged, so each notify here is preceded
        // by it.
        setChanged();
        notifyObservers(timGroupTipsElem);
    }

    public void onNewMessage(TIMGroupSystemElem e) {
        GroupInfo.getInstance().refresh();
        // Being kicked out and the group being dismissed are handled the same way: the local
        // conversation for that group id is removed before observers hear of it.
        if (e.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE) {
            IMManager.deleteConversation(TIMConversationType.Group, e.getGroupId());
        } else if (e.getSubtype() == TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE) {
            IMManager.deleteConversation(TIMConversationType.Group, e.getGroupId());
        }
        setChanged();
        notifyObservers(e);
    }

    static class GroupEventHolder {
        private static GroupEvent instance = new GroupEvent();
    }
}
