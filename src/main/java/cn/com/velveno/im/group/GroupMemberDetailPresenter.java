/*
 * Fetches a group's member list through IMManager and hands a successful result to the view; an
 * error leaves the view untouched.
 */
package cn.com.velveno.im.group;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BaseModel;
import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.im.IMManager;

import com.tencent.imsdk.TIMGroupMemberInfo;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class GroupMemberDetailPresenter extends BasePresenter<BaseModel, GroupMemberDetailView> {
    GroupMemberDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * The result is delivered through the SDK callback rather than returned, and the fragment
     * checks that its view still exists when it lands.
     */
    public void getGroupMemberList(String groupId) {
        IMManager.getGroupMemberList(groupId, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                mView.showGroupMemberList(timGroupMemberInfos);
            }
        });
    }
}
