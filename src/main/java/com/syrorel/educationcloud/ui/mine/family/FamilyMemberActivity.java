package com.syrorel.educationcloud.ui.mine.family;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.ui.home.BindStudentAdapter;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Family members of the current student. Tapping a member opens its detail screen; the switch icon
 * changes the student. The list is reloaded each time the screen shows, so changes made on the
 * detail screen appear on return.
 */
@Route(path = FamilyMemberActivity.path)
public class FamilyMemberActivity extends BaseMvpActivity<FamilyMemberPresenter> implements FamilyMemberView {
    public static final String path = "/FamilyMember/FamilyMemberActivity";
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.iv_switch_bind)
    ImageView mIvSwitchBind;
    @BindView(R.id.rcv_family_member)
    RecyclerView mRcvFamilyMember;

    private FamilyMemberAdapter mAdapter;
    private BasePopupWindow mPopupWindow;
    private BindStudentAdapter mBindStudentAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_family_member;
    }

    @Override
    protected FamilyMemberPresenter createPresenter() {
        return new FamilyMemberPresenter(this);
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_family_member));
        mRcvFamilyMember.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void lazyLoad() {
        BindsBean student = AccountHelper.getInstance().getStudentData();
        showAvatarAndName(student == null ? null : student.getStudent());
        List<BindsBean> binds = AccountHelper.getInstance().getBindsData();
        if (binds == null || binds.size() < 2) {
            mIvSwitchBind.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AccountHelper.getInstance().getStudentData() != null) {
            mPresenter.getParentsList();
        }
    }

    @OnClick(R.id.iv_switch_bind)
    public void onClick(View view) {
        if (!ButCommonUtils.isFastDoubleClick()) {
            mPresenter.getBindStudentList();
        }
    }

    @Override
    public void showFamilyMemberList(List<FamilyMemberBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        String adminCode = "";
        for (FamilyMemberBean bean : data) {
            if (bean.isAdmin()) {
                adminCode = bean.getParentCode();
            }
        }
        final String adminParentCode = adminCode;
        // A new adapter each load, since the admin may differ after a student switch.
        mAdapter = new FamilyMemberAdapter(data, adminParentCode, false);
        mRcvFamilyMember.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButCommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The detail screen reads these three extras.
                Intent intent = new Intent(FamilyMemberActivity.this, FamilyMemberDetailActivity.class);
                intent.putExtra("FamilyMemberBean", mAdapter.getData().get(position));
                intent.putExtra("AdminParentCode", adminParentCode);
                intent.putExtra("list", (Serializable) new ArrayList<>(mAdapter.getData()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void showStudentChooseWindow(List<BindsBean> data) {
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_mine_student_choose)
                    .setBackgroundDim(false)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.25f))
                    .build();
        }
        RecyclerView rcvStudentInfoData = (RecyclerView) mPopupWindow.getView(R.id.rcv_student_info_data);
        rcvStudentInfoData.setLayoutManager(new LinearLayoutManager(this));
        if (mBindStudentAdapter == null) {
            mBindStudentAdapter = new BindStudentAdapter(data);
            rcvStudentInfoData.setAdapter(mBindStudentAdapter);
            mBindStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mPresenter.setBindStudent(mBindStudentAdapter.getItem(position));
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mBindStudentAdapter.setNewData(data);
        }
        // More than 5 students: the list is capped at half the screen height.
        if (data.size() > 5) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rcvStudentInfoData.getLayoutParams();
            linearParams.height = ScreenUtil.getScreenHeight() / 2;
            rcvStudentInfoData.setLayoutParams(linearParams);
        }
        mPopupWindow.showAsDropDown(mIvSwitchBind, -(int) (ScreenUtil.getScreenWidth() * 0.15f), ScreenUtil.dip2px(this, 5));
    }

    @Override
    public void showAvatarAndName(StudentBean studentInfo) {
        if (studentInfo != null) {
            String avatar = studentInfo.getProfilePhoto();
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_default_medium);
            GlideImageLoader.load(this, avatar, mCivAvatar, new CircleListener(mCivAvatar, avatar), options);
            mTvStudentName.setText(studentInfo.getName());
        } else {
            mCivAvatar.setImageResource(R.drawable.ic_avatar_default_medium);
            mTvStudentName.setText("未绑定学生");
        }
    }
}
