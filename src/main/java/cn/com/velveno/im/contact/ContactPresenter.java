/*
 * Feeds the contact view from the shared FriendInfo list. getContactList pushes the current list
 * to the view, and as an Observer of both GroupEvent and FriendInfo it repeats that push on any
 * change from either one. The constructor registers with both, and removeObserver must be called
 * to undo that.
 */
package cn.com.velveno.im.contact;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.im.event.GroupEvent;
import cn.com.velveno.im.info.FriendInfo;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ContactPresenter extends BasePresenter<BaseModel, ContactView> implements Observer {

    ContactPresenter(Context context) {
        super(context);
        GroupEvent.getInstance().addObserver(this);
        FriendInfo.getInstance().addObserver(this);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void getContactList() {
        List<TIMFriend> contactList = FriendInfo.getInstance().friendInfoList;
        // With no view attached the push is skipped, so a change that arrives then is not shown
        // until the next update.
        if (mView != null) {
            mView.showContactList(contactList);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        getContactList();
    }

    public void removeObserver() {
        GroupEvent.getInstance().deleteObserver(this);
        FriendInfo.getInstance().deleteObserver(this);
    }
}
