/*
 * View contract the contact presenter calls to display the current friend list.
 */
package cn.com.velveno.im.contact;

import cn.com.velveno.core.base.mvp.BaseView;

import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

public interface ContactView extends BaseView {
    void showContactList(List<TIMFriend> friendList);
}
