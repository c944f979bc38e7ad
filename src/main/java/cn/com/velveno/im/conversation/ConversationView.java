/*
 * Callbacks the presenter uses to show or redraw the session list and to hand over session
 * identifiers for name lookup.
 */
package cn.com.velveno.im.conversation;

import cn.com.velveno.core.base.mvp.BaseView;
import cn.com.velveno.im.session.Session;

import java.util.List;

public interface ConversationView extends BaseView {
    void showSessionList(List<Session> sessionResults);
    void notifySessionList();
    void notifySessionByPosition(int position);

    void getNameList(List<String> names,boolean flag);
}
