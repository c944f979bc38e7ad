/*
 * Drives the mine tab, which shows the bound student's avatar, name and school/class, a list of
 * option rows, and popups for changing the avatar and switching the bound student. Loading,
 * navigation and uploads go through MinePresenter, which calls back into the MineView methods here
 * (showOption, showStudentAvatar, showStudentChooseWindow, onRefreshResult). Pull-to-refresh and
 * the sticky EventBus events all end in onRefresh, which asks the presenter for user info. The
 * camera, album and scanner permission paths record in isMultiple which request is pending, so
 * onRequestPermissionsResult can resume the right action. mActivity is cast to MainActivity
 * throughout, so the fragment must be hosted there.
 */
package com.syrorel.educationcloud.ui.mine;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerConstants;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.bean.event.ReviewResultEvent;
import com.syrorel.educationcloud.ui.home.BindStudentAdapter;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.JmsqHelper;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;

import io.reactivex.annotations.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.iv_switch_bind)
    ImageView mIvSwitchBind;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption;
    @BindView(R.id.srl_mine)
    SwipeRefreshLayout mSrlMine;
    private BasePopupWindow mPhotoPopupWindow;
    private BasePopupWindow mPopupWindow;
    private BindStudentAdapter mBindStudentAdapter;
    private MineOptionAdapter mAdapter;
    /**
     * Height of the student list as set by its layout. It is captured on the first popup display
     * so it can be restored after a long list has set it to half the screen.
     */
    private Integer mStudentListHeight;

    /**
     * Because the subscription is sticky, an event posted before this fragment registered is still
     * delivered. "WAIT" starts a 30-second (30000 ms) timer on MainActivity, "RefreshPage" reloads
     * the user info, and any other type is only removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onBindStudentEvent(BindStudentEvent event) {
        if ("WAIT".equals(event.getType())) {
            //绑定学生倒计时
            ((MainActivity) mActivity).startTimer(30000L);
        } else if ("RefreshPage".equals(event.getType())) {
            //刷新数据
            onRefresh();
        }
        // Removing the sticky copy stops the same event from being delivered again when the
        // fragment next registers.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReviewResultEvent(ReviewResultEvent event) {
        // Every review result reloads the user info, whatever its content. The event is then
        // removed so it does not fire again on re-registration.
        onRefresh();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * 显示班级信息
     */
    public void showClass() {

        // The class line is hidden for users that JmsqHelper flags and shown for all others. This
        // runs at lazy init and on every showStudentAvatar.
        if (JmsqHelper.getInstance().isJmsqUser()) {
            mTvClassName.setVisibility(View.GONE);
        } else {
            mTvClassName.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, @NonNull View view) {
        mSrlMine.setOnRefreshListener(this);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyInitData() {
        showClass();
        mPresenter.updataOptionData();//更新个人操作数据
        ((MainActivity) mActivity).updataMainTabData();//更新主界面数据
        mPresenter.initStudentData();//初始化学生
        mPresenter.getNewsInfo();
        // With no binds (null or empty list) there is nothing to switch between, so the switch
        // icon is hidden. INVISIBLE is used rather than GONE, so the icon keeps its space.
        if (AccountHelper.getInstance().getBindsData() == null || AccountHelper.getInstance().getBindsData().isEmpty()) {
            if (mIvSwitchBind != null) {
                mIvSwitchBind.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public void getNewsInfo() {
        ((MainActivity) mActivity).getNewsInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showOption(List<OptionItemBean<Integer>> datas) {
        mSrlMine.setRefreshing(false);
        // The adapter, layout manager, divider and click listener are built only on the first
        // call. Later calls only swap the data, so the divider decoration is never added twice.
        if (mAdapter == null) {
            mAdapter = new MineOptionAdapter(datas);
            mRcvOption.setLayoutManager(new LinearLayoutManager(mActivity) {
                @Override
                public boolean canScrollVertically() {
                    return true;
                }
            });

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration();
            // Gray line dividers, inset 60dp from the left and 12dp from the right, converted to
            // pixels for the current screen.
            dividerItemDecoration.setDividerLookup(
                    new HorizontalDividerLookup.Builder()
                            .setColor(getResources().getColor(R.color.gray))
                            .setDividerSize(DividerConstants.LINE_DIVIDER_SIZE)
                            .setMarginLeft(ScreenUtil.dip2px(mActivity, 60))
                            .setMarginRight(ScreenUtil.dip2px(mActivity, 12))
                            .build()
            );
            mRcvOption.addItemDecoration(dividerItemDecoration);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    OptionItemBean<Integer> optionItemBean = (OptionItemBean<Integer>) adapter.getItem(position);
                    // The item is read first, but a tap that counts as a fast double click returns
                    // before the presenter acts on it.
                    if (ButCommonUtils.isFastDoubleClick()) {
                        return;
                    }
                    mPresenter.toOption(optionItemBean);
                }
            });

            mRcvOption.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(datas);
        }
    }

    /**
     * True only while the camera-plus-storage request from checkCameraPermissions is pending. The
     * scan and album checks reset it to false. onRequestPermissionsResult reads it to choose
     * between re-running the camera check and dispatching by permission name.
     */
    boolean isMultiple = false;

    /**
     * 打开拍照
     */
    private void checkCameraPermissions() {
        isMultiple = true;
        // Taking a photo needs both the camera and read storage, unlike the scanner, which asks
        // for the camera alone.
        String[] permissionArr = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(mActivity, permissionArr, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toTakePhoto();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void toRequestCallback(String[] permissionArr, int requestCode) {
                // Runtime permission requests exist only from Android M. Below that, nothing is
                // requested here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionArr, requestCode);
                }
            }
        });
    }

    /**
     * 打开扫码页面
     */
    @Override
    public void checkScanCodePermissions() {
        isMultiple = false;
        String[] permissionArr = new String[]{Manifest.permission.CAMERA};
        PermissionsDialogHelper.checkPermissions(mActivity, permissionArr, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toActivity();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void toRequestCallback(String[] permissionArr, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionArr, requestCode);
                }
            }
        });
    }

    /**
     * 打开相册
     */
    private void checkAlbumPermissions() {
        isMultiple = false;
        String[] permissionArr = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(mActivity, permissionArr, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toAlbum();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void toRequestCallback(String[] permissionArr, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissionArr, requestCode);
                }
            }
        });
    }

    /**
     * Empty arrays carry no result to act on, so the method returns before calling the helper.
     * Only the first permission name selects the follow-up. PermissionsDialogHelper decides when
     * resultCallBack runs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        final String permission = permissions[0];
        PermissionsDialogHelper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                if (!isMultiple) {
                    // Example: the album request lists WRITE_EXTERNAL_STORAGE first, so it reaches
                    // toAlbum. The scan request lists only CAMERA, so it reaches toActivity, the
                    // scanner page.
                    switch (permission) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            mPresenter.toAlbum();
                            break;
                        case Manifest.permission.CAMERA:
                            mPresenter.toActivity();
                            break;
                        default:
                            break;
                    }
                } else {
                    // The photo request also lists CAMERA first, and dispatching by name would
                    // wrongly open the scanner. Instead, the whole camera check runs again, which
                    // also sets isMultiple back to true.
                    checkCameraPermissions();
                }
            }
        });
    }

    /**
     * The avatar opens the photo source popup through the presenter. The add button prepares the
     * presenter with setPostcard and then checks scanner permission. The switch icon fetches the
     * bind list, which comes back through showStudentChooseWindow.
     */
    @OnClick({R.id.civ_avatar, R.id.iv_add_bind, R.id.iv_switch_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_avatar:
                mPresenter.initPhotoWindow();
                break;
            case R.id.iv_add_bind: {
                // Taps within 2000 ms of the previous one are ignored, so the scan page is not
                // opened twice.
                if (ButCommonUtils.isFastDoubleClick(2000)) {
                    return;
                }
                mPresenter.setPostcard();
                checkScanCodePermissions();
            }
            //增加绑定
            break;
            case R.id.iv_switch_bind:
                mPresenter.getBindStudentList();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPhotoWindow() {
        // The popup is built once and reused. Its width is the screen width minus 8dp on each
        // side, and its background is dimmed. The click listeners are reattached on every show.
        if (mPhotoPopupWindow == null) {
            mPhotoPopupWindow = new BasePopupWindow.Builder(mActivity)
                    .setContentViewId(R.layout.popup_mine_photo_choose)
                    .setBackgroundDim(true)
                    .setWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(mActivity, 8 * 2))
                    .build();
        }
        mPhotoPopupWindow.getView(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the permission check, so any permission dialog is
                // not shown over it.
                mPhotoPopupWindow.dismiss();
                checkCameraPermissions();
            }
        });
        mPhotoPopupWindow.getView(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
                checkAlbumPermissions();
            }
        });
        mPhotoPopupWindow.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopupWindow.dismiss();
            }
        });
        // The popup is shown at the bottom of the window, raised 50dp. mCivAvatar only provides
        // the window to attach to.
        mPhotoPopupWindow.showAtLocation(mCivAvatar, Gravity.BOTTOM, 0, ScreenUtil.dip2px(mActivity, 50));
    }

    @Override
    public void showStudentChooseWindow(List<BindsBean> datas) {
        // This popup is a quarter of the screen wide and does not dim the background. It is
        // created once and reused.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(mActivity)
                    .setContentViewId(R.layout.popup_mine_student_choose)
                    .setBackgroundDim(false)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.25f))
                    .build();
        }
        RecyclerView rcvStudentInfoData = (RecyclerView) mPopupWindow.getView(R.id.rcv_student_info_data);
        // A fresh layout manager is set on every call. The adapter and its click listener are
        // created only once, and later calls replace the data.
        rcvStudentInfoData.setLayoutManager(new LinearLayoutManager(mActivity));
        if (mBindStudentAdapter == null) {
            mBindStudentAdapter = new BindStudentAdapter(datas);
            rcvStudentInfoData.setAdapter(mBindStudentAdapter);
            mBindStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BindsBean item = mBindStudentAdapter.getItem(position);
                    // Choosing a student stores it through the presenter, then rebuilds the option
                    // rows and the main tab data for that student before closing the popup.
                    mPresenter.setBindStudent(item);
                    mPresenter.updataOptionData();
                    ((MainActivity) mActivity).updataMainTabData();//更新主界面数据
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mBindStudentAdapter.setNewData(datas);
        }


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rcvStudentInfoData.getLayoutParams();
        // The height is captured only once, before it can be overwritten below, so it always holds
        // the layout's own value.
        if (mStudentListHeight == null) {
            mStudentListHeight = linearParams.height;
        }
        // Example: 6 students set the list to half the screen height, while 5 or fewer restore the
        // captured height.
        if (datas.size() > 5) {
            linearParams.height = ScreenUtil.getScreenHeight() / 2;
        } else {
            linearParams.height = mStudentListHeight;
        }
        rcvStudentInfoData.setLayoutParams(linearParams);

        // The popup drops 5dp below the switch icon, shifted left by 15% of the screen width. On a
        // 1080px-wide screen, the popup is 270px wide and the shift is -162px.
        mPopupWindow.showAsDropDown(mIvSwitchBind, -(int) (ScreenUtil.getScreenWidth() * 0.15f), ScreenUtil.dip2px(mActivity, 5));
    }

    @Override
    public void showStudentAvatar(StudentBean studentBean) {

        //显示班级名称
        showClass();

        // The white 6px border is reapplied on each call, whether or not a student is present.
        mCivAvatar.setBorderWidth(6);
        mCivAvatar.setBorderColor(getResources().getColor(R.color.white));
        if (studentBean != null) {
            String avatar = studentBean.getProfilePhoto();
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_default_medium);
            // The default avatar is the placeholder while the photo loads. CircleListener receives
            // the view and the URL for the load.
            GlideImageLoader.load(this, avatar, mCivAvatar, new CircleListener(mCivAvatar,avatar), options);
            mTvStudentName.setText(studentBean.getName());
            // The school goes on the first line and "grade class" on the second. For example,
            // "Some School\nGrade 3 Class 2".
            mTvClassName.setText(studentBean.getSchoolName() + "\n" + studentBean.getGradeName() + " " + studentBean.getClassName());
            if (mIvSwitchBind != null) {
                mIvSwitchBind.setVisibility(View.VISIBLE);
            }
        } else {
            mCivAvatar.setImageResource(R.drawable.ic_avatar_default_medium);
            mTvStudentName.setText("未绑定学生");
            mTvClassName.setText("");
            if (mIvSwitchBind != null) {
                mIvSwitchBind.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This is the entry point for pull-to-refresh, "RefreshPage" events and review results alike.
     */
    @Override
    public void onRefresh() {
        //刷新用户信息
        mPresenter.getUserInfo();
    }

    @Override
    public void onRefreshResult() {
        //刷新结束
        mSrlMine.setRefreshing(false);
    }
}
