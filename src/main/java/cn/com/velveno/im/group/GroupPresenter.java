/*
 * Feeds the group list view from the cached GroupInfo list, both on request and on every
 * GroupEvent. The presenter subscribes to GroupEvent when it is constructed, so any group tip or
 * group system message causes the view to be redrawn with the current cache.
 */
package cn.com.velveno.im.group;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.im.event.GroupEvent;
import cn.com.velveno.im.info.GroupInfo;

import java.util.Observable;
import java.util.Observer;

public class GroupPresenter extends BasePresenter<BaseModel, GroupView> implements Observer {
    GroupPresenter(Context context) {
        super(context);
        GroupEvent.getInstance().addObserver(this);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void getGroupList() {
        if (mView != null) {
            mView.showGroupList(GroupInfo.getInstance().groupInfoList);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        getGroupList();
    }
}
