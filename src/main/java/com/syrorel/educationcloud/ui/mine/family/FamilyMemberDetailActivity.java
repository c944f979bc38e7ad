/*
 * Shows one family member's identity, phone and avatar, and lets the signed-in parent change that
 * member's identity, unbind them, transfer the administrator role or pick a new avatar. onBindView
 * reads the member, the administrator's parent code and the member list from the launching Intent.
 * It fills the views and builds a four-column identity grid preset to the member's current title.
 * Clicks are checked locally, then either open a confirmation dialog or call the presenter, whose
 * results come back through the FamilyMemberDetailView callbacks. The avatar goes through a photo
 * popup and a camera or storage permission check before the presenter acts.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.RegexUtils;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.ui.mine.identity.IdentityAdapter;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CheckUtil;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Registered with ARouter under the path constant, so a route lookup on that string opens this
 * screen.
 */
@Route(path = FamilyMemberDetailActivity.path)
public class FamilyMemberDetailActivity extends BaseMvpActivity<FamilyMemberDetailPresenter> implements FamilyMemberDetailView {

    /**
     * Reassigned on every onBindView, so it refers to the most recently bound instance, and
     * cleared when that instance is destroyed.
     */
    public static FamilyMemberDetailActivity familyMemberDetailActivity;

    public static final String path = "/FamilyMemberDetail/FamilyMemberDetailActivity";

    /**
     * Identity choices shown in the grid, in order; index 6 holds "-1" and is the cell the span
     * lookup widens to two columns. setDeTitle matches the member's title against these strings,
     * so a title not in the array leaves no cell preselected.
     */
    String[] relationshipArray = {"爸爸", "妈妈", "爷爷", "奶奶","外公","外婆","-1"};

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.tv_parent_identity)
    TextView mTvIdentity;

    @BindView(R.id.tv_parent_phone)
    TextView mTvPhone;

    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;

    @BindView(R.id.bt_transfer_admin)
    TextView mTvTransfer;   //  转让管理员

    @BindView(R.id.rcv_change_identity)
    RecyclerView mRcyIdentity; // 身份列表

    private IdentityAdapter mAdapter;

    /**
     * Title sent with the last submit; kept so changeIdentitySuccess shows the same value once the
     * presenter reports success.
     */
    private String changeIdentity;

    /**
     * Parent code of the family's administrator, from the "AdminParentCode" extra; compared with
     * the signed-in user's code to decide admin-only actions, and passed on to the presenter.
     */
    public String adminParentCode;

    public FamilyMemberBean familyMemberBean;

    /**
     * Every bound member, from the "list" extra; its size decides whether an administrator may
     * unbind and whether a transfer is possible.
     */
    private List<FamilyMemberBean> familyMemberlist;

    /**
     * Built on the first avatar tap and reused afterwards.
     */
    private BasePopupWindow mPhotoPopupWindow;

    @Override
    public int getLayout() {
        return R.layout.activity_family_member_detail;
    }

    @Override
    public void onBindView() {
        // Each new instance overwrites the static reference; onDestroy clears it only if it still
        // points here.
        familyMemberDetailActivity = this;
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, getString(R.string.txt_mine_family_member_detail));
        // A missing or wrongly typed extra throws inside this block; the exception is printed and
        // setup continues with the grid below, leaving the remaining views unfilled.
        try {
            familyMemberBean = (FamilyMemberBean) getIntent().getSerializableExtra("FamilyMemberBean");
            adminParentCode = getIntent().getStringExtra("AdminParentCode");
            familyMemberlist = (List<FamilyMemberBean>) getIntent().getSerializableExtra("list");
            // The transfer button stays hidden unless the signed-in user is the administrator; its
            // label then depends on whether the shown member is the administrator (transfer the
            // role away) or another parent (make them administrator).
            if (adminParentCode.equals(AccountHelper.getInstance().getUserData().getParentCode())) {
                mTvTransfer.setVisibility(View.VISIBLE);
                if (adminParentCode.equals(familyMemberBean.getParentCode())) {
                    mTvTransfer.setText("转让管理员");
                } else {
                    mTvTransfer.setText("转让为管理员");
                }
            }
            // Only a non-empty photo path is loaded; otherwise the avatar view keeps its layout
            // default.
            if (CheckUtil.isNotEmpty(familyMemberBean.getProfilePhotoPath())) {
                GlideImageLoader.load(this, familyMemberBean.getProfilePhotoPath(), mCivAvatar, new CircleListener(mCivAvatar, familyMemberBean.getProfilePhotoPath()));
            }
            mTvIdentity.setText(familyMemberBean.getTitle());
            mTvPhone.setText(familyMemberBean.getMobile());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mAdapter = new IdentityAdapter(this, relationshipArray);
        // Vertical scrolling is turned off so the identity grid never scrolls on its own.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRcyIdentity.setLayoutManager(manager);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With four columns, cells 0 to 3 fill the first row, and cells 4 and 5 plus the
                // two-column cell 6 fill the second: 1 + 1 + 2 = 4.
                if (position == 6) {
                    //第七项占两列
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mAdapter.setonClickCallBack(new IdentityAdapter.onClickCallBack() {
            @Override
            public void ChooseText(int position) {
                // RecyclerView throws if the adapter is notified while it computes layout, so a
                // tap during scrolling or layout is ignored instead of changing the selection.
                if (mRcyIdentity.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !mRcyIdentity.isComputingLayout()) {
                    mAdapter.setChoosePosition(position);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mRcyIdentity.setAdapter(mAdapter);

        setDeTitle();
    }

    /**
     * Preselects the cell whose text equals the member's current title and stops at the first
     * match; with no match no cell is chosen. It needs familyMemberBean and mAdapter set, so it
     * runs last in onBindView.
     */
    private void setDeTitle(){
        for (int i = 0; i< relationshipArray.length;i++){
            if (relationshipArray[i].equals(familyMemberBean.getTitle())){
                mAdapter.setChoosePosition(i);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected FamilyMemberDetailPresenter createPresenter() {
        return new FamilyMemberDetailPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the static field still refers to this instance keeps a newer
        // instance's reference intact.
        if (familyMemberDetailActivity == this) {
            familyMemberDetailActivity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @OnClick({R.id.bt_identity_submit, R.id.bt_unbound, R.id.bt_transfer_admin, R.id.civ_avatar})
    public void onClick(View v) {
        // Taps that ButCommonUtils counts as a fast double click are dropped before any dialog or
        // request.
        if (ButCommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.bt_identity_submit:  //  更换身份
                // The adapter's title is sent only if it is non-empty and accepted by
                // RegexUtils.checkChinese; otherwise a prompt is shown and nothing is sent.
                changeIdentity = mAdapter.getTitle();
                if("".equals(changeIdentity)){
                    showPromptMessage("请选择或输入您的新身份");
                    return;
                }
                if(!RegexUtils.checkChinese(changeIdentity)){
                    showPromptMessage("身份仅支持汉字");
                    return;
                }
                mPresenter.changeIdentity(changeIdentity, familyMemberBean.getParentCode(), adminParentCode);
                break;
            case R.id.bt_unbound: // 解绑家长身份
                // A non-administrator is asked to confirm directly; an administrator who is the
                // only member is asked with a warning that the smart badge returns to unbound; an
                // administrator with other members must transfer the role first and only gets an
                // information dialog.
                if (!familyMemberBean.isAdmin()) {
                    showUnboundConfirmDialog("确定要解除绑定吗？");
                } else {
                    if (familyMemberlist.size() == 1) {
                        showUnboundConfirmDialog("解绑后智慧校牌将回到未绑定状态，确定要解除绑定吗？");
                    } else {
                        showSingleDialog("您当前为管理员，请先转让管理员后再解绑。");
                    }
                }
                break;
            case R.id.bt_transfer_admin:    //  转让管理员
                // Transfer needs at least two members. When the shown member is the administrator,
                // the list screen opens with the same member list so a successor is picked there;
                // otherwise this member is proposed as the new administrator through a
                // confirmation dialog.
                if (familyMemberlist.size() > 1) {
                    if (adminParentCode.equals(familyMemberBean.getParentCode())) {
                        Intent intent = new Intent(this, FamilyMemberListActivity.class);
                        intent.putExtra("list", (Serializable) familyMemberlist);
                        startActivity(intent);
                    } else {
                        showChangeAdminConfirmDialog("确定放弃管理员身份，并将" + "\"" + familyMemberBean.getTitle() + familyMemberBean.getMobile() + "\"设为新管理员吗？");
                    }
                } else {
                    showPromptMessage("没有其他家长可以进行转让");
                }
                break;
            case R.id.civ_avatar:
                showPhotoWindow();
                break;
        }
    }

    /**
     * 转让为管理员 弹框
     */
    private void showChangeAdminConfirmDialog(String text) {
        // Both buttons are listened to, but only OK acts; the cancel case does nothing in the
        // listener.
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        // Width is five sixths and height a quarter of the screen; on a 1080 by 1920 screen that
        // is 900 by 480 pixels.
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, listenedItems, ScreenUtil.getScreenWidth() * 5 / 6,
                ScreenUtil.getScreenHeight() * 1 / 4, true);
        // 监听弹框上控件对应事件
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // Current administrator first, shown member second, matching the
                        // nowAdminCode and newAdminCode order in the model's changeAdmin.
                        mPresenter.changeAdmin(adminParentCode, familyMemberBean.getParentCode());
                        break;
                    case R.id.but_cancel:
                        break;
                }
            }
        });
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(text);
    }

    /**
     * 解绑 弹框
     */
    private void showUnboundConfirmDialog(String text) {
        int[] listenedItems = {R.id.but_ok, R.id.but_cancel};
        AppDialog dialog = new AppDialog(this, R.layout.dialog_template, listenedItems, ScreenUtil.getScreenWidth() * 5 / 6,
                ScreenUtil.getScreenHeight() * 1 / 4, true);
        // 监听弹框上控件对应事件
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        // The shown member may be the signed-in user; showUnbindSuccess handles
                        // both cases.
                        mPresenter.unbind(familyMemberBean.getParentCode());
                        break;
                    case R.id.but_cancel:
                        break;
                }
            }
        });
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(text);
    }

    /**
     * 单个按钮 弹框
     */
    private void showSingleDialog(String text) {
        // Only the OK button is listened to, and its case does nothing, so this dialog only
        // informs.
        int[] listenedItems = {R.id.but_ok};
        AppDialog dialog = new AppDialog(this, R.layout.dialog_single_btn, listenedItems, ScreenUtil.getScreenWidth() * 5 / 6,
                ScreenUtil.getScreenHeight() * 1 / 4, true);
        // 监听弹框上控件对应事件
        dialog.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.but_ok:
                        break;
                }
            }
        });
        dialog.show();
        TextView tv = (TextView) dialog.findViewById(R.id.tv_content);
        TextView buttext = (TextView) dialog.findViewById(R.id.but_ok);
        tv.setText(text);
        buttext.setText("确定");
    }

    @Override
    public void changeIdentitySuccess() {
        // Shows the title stored at submit time rather than re-reading the adapter, so grid taps
        // after submitting don't change what is displayed.
        mTvIdentity.setText(changeIdentity);
        showPromptMessage("更换身份成功");
    }

    @Override
    public void showUnbindSuccess() {
        showPromptMessage("解绑成功");
        // If users unbound themselves, the app restarts at the main screen in a new, cleared task;
        // unbinding another parent just closes this screen.
        if (familyMemberBean.getParentCode().equals(AccountHelper.getInstance().getUserData().getParentCode())) {
            toActivity(getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK), true);
        } else {
            finish();
        }
    }

    @Override
    public void showParentAvatar(String headerPath) {
        if (CheckUtil.isNotEmpty(headerPath)) {
            GlideImageLoader.load(this, headerPath, mCivAvatar, new CircleListener(mCivAvatar, headerPath));
        }
    }

    @Override
    public void transferAdminSuccess() {
        showPromptMessage("转让成功");
        finish();
    }

    public void showPhotoWindow() {
        // The popup is built once, but the click listeners below are reattached on every call,
        // replacing the previous ones.
        if (mPhotoPopupWindow == null) {
            // Width is the screen width minus 16 dp; the popup is shown at the bottom, raised by
            // 50 dp.
            mPhotoPopupWindow = new BasePopupWindow.Builder(this)
                    .setContentViewId(R.layout.popup_mine_photo_choose) // 设置弹窗内容布局
                    .setBackgroundDim(true)
                    .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(this, 16))
                    .build();
        }
        mPhotoPopupWindow.getView(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each choice dismisses the popup before starting its permission check.
                mPhotoPopupWindow.dismiss();
                checkCameraPermissions();
            }
        });

        mPhotoPopupWindow.getView(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotoPopupWindow.dismiss();
                checkAlbumPermissions();
            }
        });

        mPhotoPopupWindow.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhotoPopupWindow.dismiss();
            }
        });
        mPhotoPopupWindow.showAtLocation(mCivAvatar, Gravity.BOTTOM, 0, ScreenUtil.dip2px(this, 50));
    }

    /**
     * Records which permission flow ran last: true for camera, false for album.
     * onRequestPermissionsResult reads it to decide what to retry, so each check sets it before
     * asking.
     */
    boolean isMultiple = false;

    private void checkCameraPermissions() {
        isMultiple = true;
        String[] Permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, Permissions, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toTakePhoto();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    private void checkAlbumPermissions() {
        isMultiple = false;
        String[] Permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, Permissions, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toAlbum();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions, requestCode);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        // Android delivers empty arrays when a permission request is interrupted; returning here
        // keeps permissions[0] below from being read on an empty array.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Only the first requested permission is inspected, and only in the album flow.
        final String permission = permissions[0];
        PermissionsDialogHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                // In the album flow the album opens when the first permission is a storage one. In
                // the camera flow checkCameraPermissions runs again, which checks both permissions
                // afresh before taking a photo.
                if (!isMultiple) {
                    switch (permission) {
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                            mPresenter.toAlbum();
                            break;
                        default:
                            break;
                    }
                } else {
                    checkCameraPermissions();
                }
            }
        });
    }
}
