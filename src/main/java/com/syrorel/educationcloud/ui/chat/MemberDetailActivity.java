/*
 * Shows one chat member's profile, with avatar, name and, for users JmsqHelper does not mark as
 * Jmsq users, school, grade and class. A single button adds or removes that member as a friend.
 * The member and the mode come from route extras: actionType 2 makes the button delete, and any
 * other value makes it add. lazyLoad asks the presenter for the member's details by code and type,
 * and the answer arrives through showDetail. Each button press first goes through ArrearsHelper's
 * status check and reaches the presenter only when that check returns false.
 */
package com.syrorel.educationcloud.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatMemberBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.JmsqHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

@Route(path = MemberDetailActivity.path)
public class MemberDetailActivity extends BaseMvpActivity<MemberDetailPresenter> implements MemberDetailView {
    public static final String path = "/MemberDetail/MemberDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    @BindView(R.id.tv_member_grade)
    TextView mTvMemberGrade;
    @BindView(R.id.bt_action)
    TextView mBtAction;
    /**
     * Member whose profile is shown; its code, and for loading and adding also its type, keys
     * every presenter request.
     */
    @Autowired(name = "item_data")
    public ChatMemberBean chatMemberBean;
    /**
     * 2 selects delete-friend mode; any other value, including the default 0, selects add-friend
     * mode.
     */
    @Autowired(name = "action_type")
    public int actionType;

    @Override
    protected MemberDetailPresenter createPresenter() {
        return new MemberDetailPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_member_detail));
        // The label is set once at bind time. onClick reads the same actionType, so the label and
        // the action stay matched.
        if (actionType == 2) {
            mBtAction.setText("删除好友");
        } else {
            mBtAction.setText("添加为好友");
        }
    }

    @Override
    public void lazyLoad() {
        // Called with false here and its result ignored. onClick calls it with true and uses the
        // result.
        ArrearsHelper.getInstance().toastWithSimStatus(false);
        mPresenter.getMemberDetail(chatMemberBean.getCode(),chatMemberBean.getType());
    }

    @OnClick(R.id.bt_action)
    public void onClick(View view) {
        // The request is sent only when toastWithSimStatus(true) returns false.
        if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
            if (actionType == 2) {
                mPresenter.deleteMember(chatMemberBean.getCode());
            } else {
                mPresenter.addMember(chatMemberBean.getCode(),chatMemberBean.getType());
            }

        }
    }

    @Override
    public void showDetail(StudentBean data) {
        String profilePhoto = data.getProfilePhoto();
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions();
        // Placeholder and error use the same large default avatar, so a missing or failed photo
        // looks identical.
        requestOptions.placeholder(R.drawable.ic_avatar_default_max);
        requestOptions.error(R.drawable.ic_avatar_default_max);
        GlideImageLoader.load(this, profilePhoto, mCivAvatar, new CircleListener(mCivAvatar, profilePhoto),requestOptions);

        mTvMemberName.setText(data.getName());
        // For example, school "A", grade "G3" and class "C2" give two lines, "A" and then "G3C2",
        // with no separator between grade and class. For Jmsq users this text view keeps whatever
        // the layout set.
        if(!JmsqHelper.getInstance().isJmsqUser()){
            mTvMemberGrade.setText(data.getSchoolName() + "\n" + data.getGradeName() + data.getClassName());
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_member_detail;
    }
}
