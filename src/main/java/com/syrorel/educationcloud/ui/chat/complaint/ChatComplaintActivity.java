/*
 * Shows complaint categories as an expandable list and sends the user to the complaint form for
 * the chosen category. After the base activity's lazy load, the presenter fetches the list and
 * hands it back through showChatComplaintList, which builds the adapter and wires both click
 * paths. A group with no sub-types opens the form directly. A group with sub-types expands
 * instead, and a click on one of its children opens the form with both the group and sub-type ids.
 * The identifier received through routing is passed on unchanged to the form.
 */
package com.syrorel.educationcloud.ui.chat.complaint;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ComplaintBean;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.util.List;

/**
 * (投诉类型选择)
 */
@Route(path = ChatComplaintActivity.path)
public class ChatComplaintActivity extends BaseSupportMvpActivity<ChatComplaintPresenter> implements ChatComplaintView {

    public static final String path = "/ChatComplaint/ChatComplaintActivity";
    /**
     * Static reference to the latest bound instance, set in onBindView, so the complaint form can
     * also finish this screen after a successful submit.
     */
    public static ChatComplaintActivity chatComplaintActivity;//标识
    private ChatComplaintExpandableAdapter mAdapter;
    /**
     * Injected by the router from the "item_code" extra and forwarded to the form as "identifier".
     */
    @Autowired(name = "item_code")
    String identifier;

    @BindView(R.id.exView)
    ExpandableListView expandableListView;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;


    @Override
    public int getLayout() {
        return R.layout.activity_chat_complaint;
    }

    @Override
    public void onBindView() {
        chatComplaintActivity = this;
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_chat_complaint));
    }

    @Override
    protected ChatComplaintPresenter createPresenter() {
        return new ChatComplaintPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void lazyLoad() {
        // Only starts the request; the list arrives later in showChatComplaintList.
        mPresenter.getChatComplaintList();
    }


    /**
     * 投诉类型列表
     *
     * @param mData
     */
    @Override
    public void showChatComplaintList(final List<ComplaintBean> mData) {
        // Each call builds a new adapter and replaces both listeners, so a repeated load starts
        // fresh.
        mAdapter = new ChatComplaintExpandableAdapter(this, mData);
        expandableListView.setAdapter(mAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int position, long id) {
                // Only a group whose sub-type list CheckUtil judges empty navigates here; groups
                // with sub-types are left to expand.
                if (CheckUtil.isEmpty(mData.get(position).getSubTypes())) {
                    Postcard postCard = getPostcard(ChatComplaintDetailActivity.path);
                    postCard.withString("identifier", identifier);
                    postCard.withString("typeId", mData.get(position).getId());
                    postCard.withString("typeName", mData.get(position).getTypeName());
                    toActivity(postCard, false);
                }
                // Returning false lets the list handle the click as well, so groups with children
                // still expand or collapse.
                return false;
            }
        });

        // Child clicks come through the adapter's own listener, not the list's child-click
        // listener.
        mAdapter.setonClickListener(new ChatComplaintExpandableAdapter.onClickListener() {
            @Override
            public void onChildClickListener(int groupPosition, int childPosition) {
                // groupPosition and childPosition index mData and its sub-types directly, so the
                // adapter must present them in the same order.
                ComplaintBean item = mData.get(groupPosition).getSubTypes().get(childPosition);
                Postcard postCard = getPostcard(ChatComplaintDetailActivity.path);
                postCard.withString("identifier", identifier);
                postCard.withString("typeId", mData.get(groupPosition).getId());
                postCard.withString("typeName", mData.get(groupPosition).getTypeName());

                postCard.withString("subTypeId", item.getId());
                postCard.withString("subTypeName", item.getTypeName());
                toActivity(postCard, false);
            }
        });
    }
}
