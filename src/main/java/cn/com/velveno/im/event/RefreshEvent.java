/*
 * A process-wide singleton forwards the IM SDK's refresh callbacks to java.util.Observable
 * observers. The holder class builds the instance when getInstance first touches it.
 */
package cn.com.velveno.im.event;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMRefreshListener;

import java.util.List;
import java.util.Observable;

/**
 * Relays the IM's refresh (conversations ready after login) to observers, which then reload the
 * conversation list.
 */
public class RefreshEvent extends Observable implements TIMRefreshListener {
    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        return RefreshEvent.RefreshEventHolder.instance;
    }

    @Override
    public void onRefresh() {
        // Observable notifies nobody unless setChanged is called first. onRefresh sends no
        // argument, while onRefreshConversation passes the list on.
        setChanged();
        notifyObservers();
    }

    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
        setChanged();
        notifyObservers(conversations);
    }

    static class RefreshEventHolder {
        private static RefreshEvent instance = new RefreshEvent();
    }
}
