/*
 * Shows the user's groups in a list and opens a group chat when a row is tapped. Loading starts
 * lazily through the presenter, which reads the cached group list and pushes it back via
 * showGroupList. The presenter pushes again whenever a group event arrives. The first push builds
 * the adapter, layout manager, click handling and empty view, and later pushes only swap in the
 * new data. A tap is forwarded to a listener set from outside, so nothing happens until
 * setToChatListener has been called.
 */
package cn.com.velveno.im.group;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.EmptyViewUtil;
import cn.com.velveno.im.R;
import cn.com.velveno.im.R2;
import cn.com.velveno.im.ToChatListener;
import cn.com.velveno.im.bean.ToChatInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public class GroupFragment extends BaseMvpFragment<GroupPresenter> implements GroupView {

    @BindView(R2.id.rcv_group)
    RecyclerView mRcvGroup;
    private GroupContactAdapter mAdapter;

    private ToChatListener toChatListener;

    @Override
    protected GroupPresenter createPresenter() {
        return new GroupPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_group;
    }

    public void setToChatListener(ToChatListener toChatListener) {
        this.toChatListener = toChatListener;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
    }

    @Override
    public void onLazyInitData() {
        mPresenter.getGroupList();
    }

    @Override
    public void showGroupList(List<TIMGroupBaseInfo> list) {
        // Setup runs once; the adapter field doubles as the flag that the RecyclerView is already
        // configured.
        if (mAdapter == null) {
            mAdapter = new GroupContactAdapter(list);
            mRcvGroup.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rapid repeat taps are dropped so that one tap does not open the same group
                    // twice.
                    if (!ButCommonUtils.isFastDoubleClick()) {
                        if (toChatListener != null) {
                            TIMGroupBaseInfo item = mAdapter.getItem(position);
                            // The chat target carries the group conversation type code plus the
                            // tapped group's id and name.
                            toChatListener.toChat(new ToChatInfo(TIMConversationType.Group.value(),
                                    item.getGroupId(), item.getGroupName()));
                        }
                    }
                }
            });
            mRcvGroup.setAdapter(mAdapter);
            EmptyViewUtil.build(mRcvGroup, mAdapter, "暂无数据");
        } else {
            mAdapter.setNewData(list);
        }
    }
}
