/*
 * Screen that lists the user's chat groups by hosting GroupFragment and opens a chat when the
 * fragment reports a pick. The activity registers itself as the fragment's ToChatListener before
 * loading it into fl_content, so toChat is the only way a selection leaves this screen. toChat
 * turns the picked item into an ARouter navigation to the chat page, passing its type, identifier
 * and nickname as extras.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.im.ToChatListener;
import cn.com.velveno.im.bean.ToChatInfo;
import cn.com.velveno.im.group.GroupFragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

@Route(path = GroupContactActivity.path)
public class GroupContactActivity extends BaseSupportMvpActivity<BasePresenter> implements ToChatListener {

    public static final String path = "/GroupContact/GroupContactActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    GroupFragment groupFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_group_contact;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_group));
        groupFragment = new GroupFragment();
        // The listener must be set before the fragment is shown, or picks made right away would
        // have nowhere to go.
        groupFragment.setToChatListener(this);
        getSupportDelegate().loadRootFragment(R.id.fl_content, groupFragment);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void toChat(ToChatInfo item) {
        // The extra keys here must match the ones the chat page reads; item_list is always sent as
        // "0" from this screen.
        Postcard postcard = getPostcard("/Chat/ChatActivity");
        postcard.withInt("action_type", item.type);
        postcard.withString("item_code", item.identify);
        postcard.withString("item_data", item.nikeName);
        postcard.withString("item_list", "0");
        toActivity(postcard, false);
    }

    @Override
    public void toName(List<String> names, boolean isNick) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all behaviour comes from the hosted fragment and its callback.
        return null;
    }
}
