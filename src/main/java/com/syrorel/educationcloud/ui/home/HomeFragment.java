/*
 * Drives the home screen: a title bar holding the current student's avatar and a notice bell, an
 * auto-paging banner, a three-column grid of option entries and today's attendance list.
 * HomePresenter does the loading and calls back into the view methods here, and this fragment only
 * builds views, refreshes them and forwards taps to the presenter or to routed screens. EventBus
 * subscribers let other parts of the app trigger partial or full reloads, and most of them remove
 * the event once it is handled. Switching students updates AccountHelper and rebuilds the school
 * API service before refreshPage reloads the per-student parts. The isMultiple field is shared by
 * the permission checks and onRequestPermissionsResult, so the result handler knows which action
 * to resume.
 */
package com.syrorel.educationcloud.ui.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.AppDialog;
import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.base.popup.BasePopupWindow;
import cn.com.velveno.core.divider.DividerItemDecoration;
import cn.com.velveno.core.divider.HorizontalDividerLookup;
import cn.com.velveno.core.divider.SpacesItemDecoration;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.core.views.TitleLayout;
import cn.com.velveno.core.views.TitleLayoutManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AttendanceBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ComplaintStatusBean;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.event.BindStudentEvent;
import com.syrorel.educationcloud.bean.event.DelCacheEvent;
import com.syrorel.educationcloud.bean.event.RefreshChatRedEvent;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.bean.event.ReviewResultEvent;
import com.syrorel.educationcloud.greendao.GreenDaoHelper;
import com.syrorel.educationcloud.greendao.dto.TopicDto;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ModuleUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    /**
     * ButterKnife fills these fields from the inflated layout; until then they are null, which is
     * why the banner is null-checked in onResume, onPause and showBannerList.
     */
    @BindView(R.id.cb_banner)
    ConvenientBanner mCbBanner;
    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption;
    @BindView(R.id.rcv_attendance)
    RecyclerView mRcvAtt;
    @BindView(R.id.iv_nodata)
    ImageView mNodata;//考勤无数据
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;//消息通知
    @BindView(R.id.rl_attendance_title)
    RelativeLayout mRlAttendance;//考勤标题栏
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;//标题栏
    @BindView(R.id.tv_attendance_content_right)
    TextView mtvDate;//日期
    /**
     * Adapters and the popup are created on first use and then reused; later data replaces their
     * contents through setNewData.
     */
    private HomeOptionAdapter mAdapter;
    private BindStudentAdapter mBindStudentAdapter;
    private BasePopupWindow mPopupWindow;
    private TitleLayout titleLayout;
    /**
     * Action types handed to the title bar for its left and right views; the listener set in
     * onBindView switches on them to tell an avatar tap from a bell tap.
     */
    private final int ACTION_ACCOUNT = 1;
    private final int ACTION_NOTICE = 2;
    /**
     * Kept in a field and replaced by a new listener on every setStudentAvatar call.
     */
    private CircleListener circleListener;//更新头像监听器


    //考勤
    private String mdate;
    /**
     * mdate holds today's date as yyyy-MM-dd; showAttendance sets it, shows it and passes it to
     * the attendance query.
     */
    private HomeAttendanceAdapter homeAttendanceAdapter;


    /**
     * True only while the three-permission chat request from checkPermissions is pending; the
     * single-permission checks set it false, and onRequestPermissionsResult reads it to choose
     * what to resume.
     */
    boolean isMultiple = false;

    /**
     * Not sticky, so only events posted while this fragment is registered arrive. "WAIT" starts
     * the main activity's 30000 ms timer, "RefreshPage" reloads the page, and any other type does
     * nothing.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBindStudentEvent(BindStudentEvent event) {//绑定学生事件
        if ("WAIT".equals(event.getType())) {
            ((MainActivity) mActivity).startTimer(30000);//激活倒计时30s自动刷新
        } else if ("RefreshPage".equals(event.getType())) {
            refreshPage();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Sticky, so a review result posted while the fragment was not registered is delivered when it
     * registers; removing it afterwards stops a replay on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReviewResultEvent(ReviewResultEvent event) {
        refreshPage();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshPageEvent event) {//刷新页面
        // "refreshNews" updates the bell's red dot and the option grid; "refreshResultReds" only
        // asks MainActivity for news info; "changeStudentAndrefreshNews" repeats most of
        // refreshPage but calls checkNews instead of getNewsInfo and also rebuilds the options.
        // Unknown types are just removed.
        if ("refreshNews".equals(event.getType())) {
            checkNews();//刷新消息状态
            mPresenter.updataOptionData();
        } else if ("refreshResultReds".equals(event.getType())) {
            getNewsInfo();
        } else if ("changeStudentAndrefreshNews".equals(event.getType())) {
            ArrearsHelper.getInstance().getSimStatus();

            mPresenter.isShowNotice();
            mPresenter.isShowAttendance();
            ((MainActivity) mActivity).updataMainTabData();
            setStudentAvatar();
            checkNews();
            mPresenter.updataOptionData();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshChatRedEvent(RefreshChatRedEvent event) {//刷新在线咨询小红点
        // With no presenter yet, the method returns before removing the event, so it stays in
        // EventBus's sticky store and is delivered again on a later registration.
        if (mPresenter == null) {
            return;
        }
        mPresenter.checkRed();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReviewDelCacheEvent(DelCacheEvent event) {//删除缓存
        // Loads every cached TopicDto and deletes each one saved seven or more days before today.
        // Example: a topic whose save date is 7 days back gives dayNum 7 and is deleted; one 6
        // days back is kept.
        List<TopicDto> sDaoList = GreenDaoHelper.getDaoSession().getTopicDtoDao().queryBuilder().list();
        for (TopicDto d : sDaoList) {
            String nowDate = DateUtil.formatShortDate(new Date());
            int dayNum = DateUtil.daysBetween(d.getSavePublishDate(), nowDate);
            if (dayNum >= 7) {//判断间隔
                GreenDaoHelper.getDaoSession().getTopicDtoDao().delete(d);
            }
        }
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The title comes from the "title" argument, so this fragment needs arguments holding that
        // key. The left view (layout_account) is later cast to CircleImageView at index 0, and the
        // right view (layout_notice) holds v_red_point.
        titleLayout = TitleLayoutManager.getManager(mActivity, mRlTitle)
                .setTitle(getArguments().getString("title"), Color.WHITE, 19)
                .addLeftView(R.layout.layout_account, ACTION_ACCOUNT)
                .addRightView(R.layout.layout_notice, ACTION_NOTICE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int actionType) {
                        if (actionType == ACTION_ACCOUNT) {//用户信息
                            // An avatar tap asks the presenter for the bound students; the list
                            // comes back through showStudentChooseWindow.
                            mPresenter.getBindStudentList();
                        } else if (actionType == ACTION_NOTICE) {//消息通知
                            // The double-click guard stops rapid taps from opening the notice
                            // screen twice.
                            if (!ButCommonUtils.isFastDoubleClick()) {
                                mPresenter.toNotice();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.rl_attendance_title})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the attendance title bar routes to the attendance screen by its path.
            case R.id.rl_attendance_title:
                toActivity("/Attendance/AttendanceActivity");
                break;
            default:
                break;
        }
    }

    /**
     * 切换学生
     */
    @Override
    public void showStudentChooseWindow(List<BindsBean> lists) {
        // Built once, a quarter of the screen width wide and without background dimming; its inner
        // views are looked up again on each show.
        if (mPopupWindow == null) {
            mPopupWindow = new BasePopupWindow.Builder(mActivity)
                    .setContentViewId(R.layout.popup_home_student_choose)
                    .setWidth((int) (ScreenUtil.getScreenWidth() * 0.25f))
                    .setBackgroundDim(false)
                    .build();
        }
        RecyclerView rcv_student_info = (RecyclerView) mPopupWindow.getView(R.id.rcv_student_info_data);//学生列表
        // The add-student listener is set again on every show, replacing the previous one. It
        // waits 2000 ms between taps and closes the popup before the camera check opens the scan
        // screen.
        mPopupWindow.getView(R.id.tv_add_student).setOnClickListener(new View.OnClickListener() {//添加学生
            @Override
            public void onClick(View view) {
                if (!ButCommonUtils.isFastDoubleClick(2000)) {
                    mPopupWindow.dismiss();
                    checkScanCodePermissions();
                }
            }
        });
        rcv_student_info.setLayoutManager(new LinearLayoutManager(mActivity));
        // The first call creates the adapter and its item listener. Later calls only swap the
        // list, and the existing listener still works because it reads items from the same
        // adapter.
        if (mBindStudentAdapter == null) {
            mBindStudentAdapter = new BindStudentAdapter(lists);
            rcv_student_info.setAdapter(mBindStudentAdapter);
            mBindStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BindsBean mData = mBindStudentAdapter.getItem(position);
                    // Picking the student who is already current only closes the popup. Otherwise
                    // the student becomes current and the school service is rebuilt with that
                    // student's school URL, both before refreshPage, so the reload runs after the
                    // switch.
                    if (!mData.equals(AccountHelper.getInstance().getStudentData())) {//不能相同
                        AccountHelper.getInstance().setStudentData(mData);//设置当前账号
                        ApiCreator.getInstance().buildSchoolService(mData.getSchoolUrl());
                        refreshPage();
                    }
                    mPopupWindow.dismiss();
                }
            });
        } else {
            mBindStudentAdapter.setNewData(lists);
        }

        // With more than five students the list is fixed at half the screen height so it scrolls
        // instead of growing; with five or fewer the height from the layout is left as it is.
        if (lists.size() > 5) {//超过五条设置固定高度
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rcv_student_info.getLayoutParams();
            lp.height = ScreenUtil.getScreenHeight() / 2;
            rcv_student_info.setLayoutParams(lp);
        }
        // The popup hangs under the avatar, 5 dp lower.
        mPopupWindow.showAsDropDown(titleLayout.getLeftView(0), 0, ScreenUtil.dip2px(mActivity, 5));
    }

    @Override
    public void refreshPage() {
        // Reloads everything tied to the current student: status, news, notice and attendance
        // visibility, main tabs and avatar. The option grid is not rebuilt here directly.
        ArrearsHelper.getInstance().getSimStatus();
        getNewsInfo();
        mPresenter.isShowNotice();
        mPresenter.isShowAttendance();
        ((MainActivity) mActivity).updataMainTabData();
        setStudentAvatar();
    }

    @Override
    public void showUserChatStatus(ComplaintStatusBean complaintStatusBean) {
        // Status "0" opens the chat screen through the presenter, "2" and "3" show a dialog with
        // the message and phone number, and any other status does nothing.
        switch (complaintStatusBean.getStatus()) {
            case "0":
                mPresenter.toActivity();
                break;
            case "2":
            case "3":
                showConfirmDialog(complaintStatusBean);
                break;
        }
    }

    /**
     * 在线咨询
     */
    private void showConfirmDialog(ComplaintStatusBean complaintStatusBean) {
        int[] ids = {R.id.but_ok};
        // The dialog is five sixths of the screen wide and one third of the screen high; only
        // but_ok is registered, and it just closes the dialog.
        AppDialog cd = new AppDialog(mActivity, R.layout.dialog_single_btn, ids
                , ScreenUtil.getScreenWidth() * 5 / 6
                , ScreenUtil.getScreenHeight() * 1 / 3
                , true);
        cd.setOnDialogItemClickListener(new AppDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(AppDialog cd, View good) {
                switch (good.getId()) {
                    case R.id.but_ok:
                        cd.dismiss();
                        break;
                }
            }
        });
        cd.show();
        // The text is filled in after show(), with the content view looked up from the dialog
        // shown.
        TextView tv_content = cd.findViewById(R.id.tv_content);
        initText(tv_content, complaintStatusBean);
    }

    private void initText(TextView tv_content, ComplaintStatusBean complaintStatusBean) {
        // The message and phone are joined by a newline, and the clickable span runs from the
        // phone's first index to the end. Example: message "Call us" and phone "123" give "Call
        // us\n123", start 8, end 11. If the phone number also occurs inside the message, the span
        // starts at that earlier point.
        String content = complaintStatusBean.getMessage() + "\n" + complaintStatusBean.getCustomerPhone();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);
        int start = content.indexOf(complaintStatusBean.getCustomerPhone());
        int end = content.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!ButCommonUtils.isFastDoubleClick()) {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call,
                    // so no call permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + complaintStatusBean.getCustomerPhone());
                    dialIntent.setData(data);
                    startActivity(dialIntent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in a fixed blue without an underline; the transparent
                // highlight set below hides the tap flash.
                ds.setColor(Color.parseColor("#4b98ee"));
                ds.setUnderlineText(false);
            }
        };
        builder.setSpan(clickableSpan, start, end, 0);
        // LinkMovementMethod is what passes taps in the TextView on to the ClickableSpan.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(builder, TextView.BufferType.SPANNABLE);
        tv_content.setHighlightColor(ContextCompat.getColor(mActivity, R.color.transparent));
    }


    @Override
    public Object setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-paging resumes every 2000 ms and is stopped in onPause; the presenter then
        // refreshes the alive state and the chat red dot on each resume.
        if (mCbBanner != null)
            mCbBanner.startTurning(2000);
        mPresenter.changeAlive();
        mPresenter.checkRed();
    }

    @Override
    public void onLazyInitData() {
        // Banner height is screen width over 1.9; for example, a 1080 px wide screen gives 1080 /
        // 1.9 = 568.4, cut to 568 px.
        int cbBannerHeight = (int) (ScreenUtil.getScreenWidth() / 1.9f);//计算轮播高度
        mCbBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cbBannerHeight));
        mPresenter.getUserInfo();
        mPresenter.getNewsInfo();
        mPresenter.isShowNotice();
        mPresenter.isShowAttendance();
        mPresenter.updataOptionData();
        ((MainActivity) mActivity).updataMainTabData();
        // The banner list is requested 500 ms after the other first loads, posted on a Handler on
        // the current thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getBannerList();
            }
        }, 500);
        setStudentAvatar();
    }

    @Override
    public void setMenu() {
        // Rebuilds only the menu-driven parts: notice visibility, the option grid and the main
        // tabs.
        mPresenter.isShowNotice();
        mPresenter.updataOptionData();
        ((MainActivity) mActivity).updataMainTabData();
    }

    @Override
    public void getNewsInfo() {
        ((MainActivity) mActivity).getNewsInfo();
    }

    @Override
    public void showOption(List<OptionItemBean<Integer>> optionItemBeans) {
        // The first call sets up the three-column grid, its spacing and the click listener; later
        // calls only replace data, so no second decoration is added.
        if (mAdapter == null) {
            mAdapter = new HomeOptionAdapter(optionItemBeans);
            mRcvOption.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mRcvOption.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_size_4), getResources().getDimensionPixelOffset(R.dimen.margin_size_4)));
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OptionItemBean optionItemBean = (OptionItemBean) adapter.getItem(position);
                    // Taps inside the double-click window are dropped, so one option is not opened
                    // twice.
                    if (!ButCommonUtils.isFastDoubleClick())
                        mPresenter.toOption(optionItemBean);
                }
            });
            mRcvOption.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(optionItemBeans);
        }
    }

    @Override
    public void showBannerList(List<String> mBannerList) {
        // A null or empty list leaves the banner unchanged, including any pages set earlier.
        if (mCbBanner != null && mBannerList != null && mBannerList.size() > 0) {
            mCbBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new BannerViewHolder(mActivity, itemView);
                }
                @Override
                public int getLayoutId() {
                    return R.layout.item_home_banner;
                }
            }, mBannerList);
            // 设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
            mCbBanner.setPointViewVisible(true);
            // Pages turn every 2000 ms; the indicator uses the normal and selected point
            // drawables, centred horizontally.
            mCbBanner.startTurning(2000);
            mCbBanner.setPageIndicator(new int[]{R.drawable.ic_ponit_normal, R.drawable.ic_point_select});
            mCbBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
    }

    @Override
    public void checkPermissions() {//获取权限
        // Chat needs camera, microphone and storage read access; once all are granted the
        // presenter fetches the chat status, whose result reaches showUserChatStatus.
        isMultiple = true;
        String[] mPermission = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(mActivity, mPermission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.getUserChatStatus();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                // Requesting through the fragment sends the result to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(permissions, requestCode);
            }
        });
    }

    @Override
    public void checkLocationPermissions() {
        isMultiple = false;
        // Coarse location gates the presenter's toActivity; the result handler resumes the same
        // call when the permission is granted later.
        String[] mPermission = {Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionsDialogHelper.checkPermissions(mActivity, mPermission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                mPresenter.toActivity();
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                requestPermissions(permissions, requestCode);
            }
        });
    }

    private void checkScanCodePermissions() {//扫码绑定权限
        isMultiple = false;
        String[] mScanPermission = {Manifest.permission.CAMERA};
        PermissionsDialogHelper.checkPermissions(mActivity, mScanPermission, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                // The scan screen is opened with item_from 0; the result handler builds the same
                // postcard, so both paths open it the same way.
                Postcard postcard = getPostcard("/ScanStudent/ScanStudentActivity");
                postcard.withInt("item_from", 0);
                toActivity(postcard, false);
            }

            @Override
            public void toRequestCallback(String[] permissions, int requestCode) {
                requestPermissions(permissions, requestCode);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // An empty permissions array comes back when the request is interrupted; nothing is
        // resumed then.
        if (permissions.length == 0) {
            return;
        }
        // Only the first permission picks the follow-up, which fits the single-permission
        // requests. For the chat request, checkPermissions runs again so the helper can ask for
        // what is still missing or go on to the chat status.
        final String permission = permissions[0];
        PermissionsDialogHelper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults, new PermissionsDialogHelper.ResultCallBack() {
            @Override
            public void resultCallBack() {
                if (!isMultiple) {
                    switch (permission) {
                        case Manifest.permission.ACCESS_COARSE_LOCATION:
                            mPresenter.toActivity();
                            break;
                        case Manifest.permission.CAMERA:
                            Postcard postcard = getPostcard("/ScanStudent/ScanStudentActivity");
                            postcard.withInt("item_from", 0);
                            toActivity(postcard, false);
                            break;
                    }
                } else {
                    checkPermissions();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // The banner stops before the base class pauses, matching the start in onResume.
        if (mCbBanner != null)
            mCbBanner.stopTurning();
        super.onPause();
    }

    @Override
    public Bitmap drawableToBitmap() {
        // Draws the avatar's current drawable into an ARGB_8888 bitmap at its intrinsic size; with
        // no drawable set, the default medium avatar resource is decoded instead.
        Drawable drawable = ((CircleImageView) titleLayout.getLeftView(0)).getDrawable();
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
            drawable.draw(canvas);
            return bitmap;
        } else {
            return BitmapFactory.decodeResource(getResources(), R.drawable.ic_avatar_default_medium);
        }
    }

    @Override
    public void updataChatRed(int redStatus) {
        // The chat red dot is stored on the first option only when that option is the chat entry;
        // any other layout (or none, with no child yet) leaves the value untouched.
        if (mAdapter != null && !mAdapter.getData().isEmpty() && mAdapter.getData().get(0).text == R.string.txt_home_chat) {
            mAdapter.getData().get(0).value = redStatus;
            notifyData();
        }
    }

    @Override
    public void notifyData() {
        // A null adapter means showOption has not run yet, so there is no grid to redraw.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void checkNews() {
        // The bell's red dot shows when the stored news value is non-zero.
        // ModuleUtils.isShowNoticeNew on the current student's menu list decides which of two keys
        // is read, and getStudentData is dereferenced without a null check.
        View view = titleLayout.getRightView(0).findViewById(R.id.v_red_point);
        int value;
        if (ModuleUtils.isShowNoticeNew(AccountHelper.getInstance().getStudentData().getAppMenuList())) {
            value = AccountHelper.getInstance().getNewsInfoValue(String.valueOf(134));
        } else {
            value = AccountHelper.getInstance().getNewsInfoValue(String.valueOf(127));
        }
        if (value == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setStudentAvatar() {
        // Border width and colour are set again on every call. With no current student the small
        // default avatar is shown; otherwise Glide loads the profile photo URL with the same small
        // default as placeholder.
        CircleImageView circleImageView = (CircleImageView) titleLayout.getLeftView(0);
        circleImageView.setBorderWidth(4);
        circleImageView.setBorderColor(getResources().getColor(R.color.white));
        BindsBean mData = AccountHelper.getInstance().getStudentData();
        if (mData != null)   {
            String avatarUrl = mData.getStudent().getProfilePhoto();
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_default_min);
            circleListener = new CircleListener(circleImageView, avatarUrl);
            GlideImageLoader.load(this, avatarUrl, circleImageView, circleListener, options);
        } else {
            circleImageView.setImageResource(R.drawable.ic_avatar_default_min);
        }
    }

    @Override
    public void toBind() {
        // Same 2000 ms guard as the add-student button, so double taps do not start two scans.
        if (!ButCommonUtils.isFastDoubleClick(2000))
            checkScanCodePermissions();
    }


    @Override
    public void setAttendanceList(List<AttendanceBean> list) {
        // A null or empty list shows the no-data image, but the list is still passed on to the
        // adapter.
        if (list != null && list.size() != 0) {
            mNodata.setVisibility(View.GONE);
        } else {
            mNodata.setVisibility(View.VISIBLE);
        }
        if (homeAttendanceAdapter == null) {
            homeAttendanceAdapter = new HomeAttendanceAdapter(list);
            // The first list sets up a linear layout and a 1 dp divider inset 12 dp on each side;
            // later lists reuse them, so the divider is added once.
            mRcvAtt.setLayoutManager(new LinearLayoutManager(mActivity));
            DividerItemDecoration decoration = new DividerItemDecoration();
            decoration.setDividerLookup(new HorizontalDividerLookup.Builder()
                    .setColor(getResources().getColor(R.color.color_line))
                    .setDividerSize(ScreenUtil.dip2px(mActivity, 1f))
                    .setMarginLeft(ScreenUtil.dip2px(mActivity, 12))
                    .setMarginRight(ScreenUtil.dip2px(mActivity, 12))
                    .build());
            mRcvAtt.addItemDecoration(decoration);
            mRcvAtt.setAdapter(homeAttendanceAdapter);
        } else {
            homeAttendanceAdapter.setNewData(list);
        }

    }

    @Override
    public void showNotice(boolean show) {
        if (show) {
            mLlRight.setVisibility(View.VISIBLE);
        } else {
            mLlRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void showAttendance(boolean show) {
        // When shown, the title bar shows today's date and the presenter loads that day's
        // attendance; when hidden, no list is requested.
        if (show) {

            mRlAttendance.setVisibility(View.VISIBLE);
            mdate = DateUtil.getCurrTime("yyyy-MM-dd");
            mtvDate.setText(mdate);
            mPresenter.getAttendanceList(mdate);
        } else {
            mRlAttendance.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // The presenter drops its observer before the base class tears the fragment down.
        mPresenter.removeObserver();
        super.onDestroy();
    }
}
