/*
 * Runs the app's main screen: a fragment tab host, plus overlay panels and dialogs for version
 * upgrades, agreement changes and a forced re-login. lazyLoad asks the presenter for tab data and
 * a version check, and showMainTab and showVersionWindow are the MainView callbacks that render
 * those results. On every resume it reads any stored push payload, may switch the active student,
 * and opens a matching detail page. An optional timer started at bind time posts to a Handler,
 * which runs a silent user-info refresh on the main thread once. Each tab's red dot is recomputed
 * from presenter state whenever the current tab changes.
 */
package com.syrorel.educationcloud.ui.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.velveno.basebusiness.dialog.StandardDialog;
import cn.com.velveno.core.base.mvp.BaseSupportMvpActivity;
import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.imageloader.RoundCornersTransformation;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.ScreenUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.bean.VersionInfoBean;
import com.syrorel.educationcloud.bean.event.RefreshPageEvent;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.AgreementHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.ModuleUtils;
import com.syrorel.educationcloud.util.PermissionsDialogHelper;
import com.syrorel.educationcloud.view.FragmentTabHost;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = MainActivity.path)
public class MainActivity extends BaseSupportMvpActivity<MainPresenter> implements MainView {

    /**
     * Route path for this screen, also used as the value of the Route annotation above.
     */
    public final static String path = "/Main/MainActivity";
    /**
     * Filled from the "item_data" route extra; only the value 1 makes onBindView schedule the
     * delayed silent refresh.
     */
    @Autowired(name = "item_data")
    int isCheck;

    @BindView(android.R.id.tabhost)
    FragmentTabHost mFthMain;
    @BindView(android.R.id.tabs)
    TabWidget mTwMainTab;
    @BindView(android.R.id.tabcontent)
    FrameLayout mFlMainContent;

    /**
     * Tab indicator views keyed by newsCode, filled by showMainTab and walked on every tab change
     * to refresh red dots; a duplicate newsCode replaces the earlier view, so only the last one is
     * refreshed.
     */
    private HashMap<Integer, View> mTabViewMap = new HashMap<>();
    /**
     * Written on each tab click but not read anywhere in this class.
     */
    private int tabIndex = 0;
    private TextView mTvLoading;
    /**
     * Time of the previous back press in milliseconds; 0 means there has been none yet.
     */
    private long exitTime;
    private StandardDialog dialog;
    /**
     * timer and timerTask are both null while idle; the handler and onDestroy cancel and null them
     * together so the next startTimer builds fresh ones.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Request code that onActivityResult compares against before checking the overlay permission
     * and showing the re-login dialog.
     */
    private static final int CHAT_LOGIN_ALERT = 10086;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
        // Passes the restored state to PermissionsDialogHelper so it can handle a restart of the
        // activity.
        PermissionsDialogHelper.hasRefuse(savedInstanceState, this);
    }

    @Override
    public void onBindView() {
        // Only configures the host and its listeners; the actual tabs are added later by
        // showMainTab.
        initTab();
        if (isCheck == 1) {
            // 30 * 1000L = 30000 ms, so the silent user-info refresh fires 30 seconds after
            // binding.
            startTimer(30 * 1000L);
        }
    }

    private void initTab() {
        // setup must run before any addTab call, because it gives the host the fragment manager
        // and the container that tab fragments are placed in.
        mFthMain.setup(this, getSupportFragmentManager(), mFlMainContent.getId());
        mFthMain.getTabWidget().setDividerDrawable(null);
        mFthMain.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabID) {
                // On any tab switch, every tab's red dot is rechecked rather than only the new
                // tab's, because presenter news state may have changed for all of them.
                for (Integer newsCode : mTabViewMap.keySet()) {
                    View mTabView = mTabViewMap.get(newsCode);
                    View mRedPoint = mTabView.findViewById(R.id.v_red_point);
                    checkNews(mRedPoint, newsCode);
                }
            }
        });
        mFthMain.setOnTabClickListener(new FragmentTabHost.OnTabClickListener() {
            @Override
            public boolean onTabClick(String tabId) {
                ArrearsHelper.getInstance().getSimStatus();
                tabIndex = mFthMain.getCurrentTab();
                return false;
            }
        });
    }

    @Override
    public void lazyLoad() {
        mPresenter.initMainTabData();
        mPresenter.checkAppVersion();
    }

    private void showDialog() {
        // The dialog is kept in a field so that both button listeners can dismiss it before
        // calling login or logout on the presenter.
        dialog = new StandardDialog(this).setTitle("温馨提示", R.color.black)
                .setContent("您的账号已在其他终端登录,您是否想重新登录？")
                .setConfirmButton("确定", R.color.red, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mPresenter.login();
                    }
                }).setCancelButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mPresenter.logout();
                    }
                }).builder();
        // The window is given an overlay type (TYPE_APPLICATION_OVERLAY from API 26, TYPE_TOAST
        // below), which is why onActivityResult checks the draw-over-apps permission before
        // calling this.
        if (Build.VERSION.SDK_INT >= 26)
            dialog.getDialogWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        else
            dialog.getDialogWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onForceOffline(ForceOfflineEvent forceOfflineEvent) {
        mPresenter.logout();
        showPromptMessage("您的账号在其他终端登录成功，如非本人操作请修改密码");
    }

    public void getNewsInfo() {
        mPresenter.getNewsInfo();
    }

    public void updataMainTabData() {
        // Tabs at indices 1 and 2 are shown or hidden according to the student's menu list; when
        // there is no student data or no menu list, both stay visible. At least three tabs must
        // already exist.
        if (AccountHelper.getInstance().getStudentData() != null && AccountHelper.getInstance().getStudentData().getAppMenuList() != null) {
            if (ModuleUtils.isShowSchoolCard(AccountHelper.getInstance().getStudentData().getAppMenuList())) {
                mFthMain.getTabWidget().getChildTabViewAt(1).setVisibility(View.VISIBLE);
            } else {
                mFthMain.getTabWidget().getChildTabViewAt(1).setVisibility(View.GONE);
            }
            if (ModuleUtils.isShowGrow(AccountHelper.getInstance().getStudentData().getAppMenuList())) {
                mFthMain.getTabWidget().getChildTabViewAt(2).setVisibility(View.VISIBLE);
            } else {
                mFthMain.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
            }
        } else {
            mFthMain.getTabWidget().getChildTabViewAt(1).setVisibility(View.VISIBLE);
            mFthMain.getTabWidget().getChildTabViewAt(2).setVisibility(View.VISIBLE);
        }

    }

    public void setTab(int position) {
        // mFthMain is null until the views are bound, so calls made before that are ignored.
        if (mFthMain != null) {
            mFthMain.setCurrentTab(position);
        }
    }

    public void setTabVisibility(int visibility) {
        if (mFthMain != null) {
            mFthMain.getTabWidget().setVisibility(visibility);
        }
    }

    private void checkPermissions() {
        // Storage read and write permissions are needed before the presenter's download can start.
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        PermissionsDialogHelper.checkPermissions(this, permissions, new PermissionsDialogHelper.CheckCallBack() {
            @Override
            public void toDoCallback() {
                showProgressDialog();
                mPresenter.download();
            }

            @Override
            public void toRequestCallback(String[] deniedPermissions, int requestCode) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Uses request code 2, which is the only code onRequestPermissionsResult
                    // handles.
                    ActivityCompat.requestPermissions(MainActivity.this, permissions, 2);
                }
            }
        });
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void setDialogProgress(int count) {
        // mTvLoading is null until the first showProgressDialog; for example, a count of 42 shows
        // "42%".
        if (mTvLoading != null)
            mTvLoading.setText(count + "%");
    }

    /**
     * Created lazily on first use, then reused for later downloads; it cannot be cancelled by the
     * user.
     */
    private AlertDialog progressDialog;

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new AlertDialog.Builder(this).create();
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
        // A new layout is inflated on every show, and mTvLoading is rebound to it so progress
        // updates reach the visible label.
        View v = LayoutInflater.from(this).inflate(R.layout.popup_version_progress, null, false);
        mTvLoading = v.findViewById(R.id.tv_loading);
        progressDialog.setContentView(v);
        // The dialog becomes a square one third of the screen width wide, for example 360 by 360
        // px on a 1080 px wide screen.
        progressDialog.getWindow().setLayout(ScreenUtil.getScreenWidth() / 3, ScreenUtil.getScreenWidth() / 3);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //存储权限回调
        if (requestCode == 2) {
            if (PermissionsDialogHelper.isPermissionRequestSuccess(grantResults)) {
                checkPermissions();
            } else {
                // When the user refuses, the dialog's confirm callback sends the user to the app's
                // permission settings page.
                PermissionsDialogHelper.showPermissionsDialog(this,
                        "权限受限", "APP需要获取您的存储权限，用于微聊、作业、人脸录入，更换头像，版本更新、错题集、扫码带走、成长、伴听，您是否允许？", "取消", "去设置",
                        new PermissionsDialogHelper.DialogCallBack() {
                            @Override
                            public void callback() {
                                PermissionsDialogHelper.OpenPermissionPage(MainActivity.this);
                            }
                        });
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkPermissions(Context context) {
        // Stays true below API M, and also when the reflective call throws, because the catch
        // block only logs the error.
        Boolean result = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Class clazz = Settings.class;
                // Settings.canDrawOverlays is looked up by reflection and invoked statically with
                // a null receiver.
                Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) canDrawOverlays.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHAT_LOGIN_ALERT) {
            if (checkPermissions(this)) {
                showDialog();
            }
        } else {
            // Tab tags are newsCode strings (see showMainTab), so this finds the fragment of the
            // current tab; results arrive there only when data is not null.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(mFthMain.getCurrentTabTag());
            if (data != null && fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        long currentTimeMillis = System.currentTimeMillis();
        // Exits only when the previous press was under 2000 ms ago; presses at 1000 ms and 2500 ms
        // differ by 1500 ms, so the second one exits.
        if (0 != exitTime && currentTimeMillis - exitTime < 2 * 1000) {
            super.onBackPressedSupport();
        }
        // Every press records its time and shows the hint, including the press that exits.
        exitTime = currentTimeMillis;
        showPromptMessage("再按一次退出程序");
    }

    @Override
    public void showMainTab(List<MainTabBean> mainTabBeans) {
        for (MainTabBean mainTabBean : mainTabBeans) {
            View mTabView = getTabView(mainTabBean);
            // The tab tag is the newsCode as a string, which onActivityResult later uses to find
            // the tab's fragment.
            TabHost.TabSpec mediationSpec = mFthMain.newTabSpec(String.valueOf(mainTabBean.newsCode))
                    .setIndicator(mTabView);
            mTabViewMap.put(mainTabBean.newsCode, mTabView);
            Bundle bundle = new Bundle();
            // Each tab's fragment gets its title through this bundle, which is passed to addTab.
            bundle.putString("title", mainTabBean.tabText);
            mFthMain.addTab(mediationSpec, mainTabBean.fragmentClass, bundle);
        }
        // Runs after the loop because it needs the child views at indices 1 and 2 to exist.
        updataMainTabData();
    }

    @BindView(R.id.iv_title)
    ImageView mIvTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_update_info)
    TextView mTvUpdateInfo;
    @BindView(R.id.tv_update_date)
    TextView mTvUpdateDate;
    @BindView(R.id.ll_version)
    LinearLayout mLlVersion;

    /**
     * True only when the version has forceUpgrade == 0; a forced upgrade hides the no-remind
     * option and ignores taps on the panel background.
     */
    private boolean canDismiss;
    @BindView(R.id.tv_no_remind)
    TextView mTvNoRemind;

    @Override
    public void showVersionWindow(VersionInfoBean version) {
        canDismiss = version.getForceUpgrade() == 0;
        mLlVersion.setVisibility(View.VISIBLE);
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions();
        requestOptions.placeholder(R.drawable.ic_school_place)
                .error(R.drawable.ic_school_error)
                .transform(new RoundCornersTransformation(this, ScreenUtil.dip2px(this, 6),
                        RoundCornersTransformation.CornerType.TOP));
        GlideImageLoader.load(this, R.drawable.bg_version_update,
                mIvTitle, requestOptions);
        mTvVersion.setText("版本号：" + version.getVersion());
        mTvUpdateInfo.setText(version.getDesc());
        // A full "yyyy-MM-dd HH:mm:ss" timestamp is cut down to its "yyyy-MM-dd" part; when the
        // date is null the label keeps its earlier text.
        if (version.getUpdDate() != null) {
            mTvUpdateDate.setText("更新时间：" + DateUtil.handlerTimeToTime(version.getUpdDate(),
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        }
        if (!canDismiss)
            mTvNoRemind.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_update, R.id.tv_no_remind, R.id.ll_version})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                mLlVersion.setVisibility(View.GONE);
                // The panel is hidden first, then the storage permission check leads to the
                // download.
                checkPermissions();
                break;
            case R.id.tv_no_remind:
                mLlVersion.setVisibility(View.GONE);
                //关闭版本升级提醒
                AccountHelper.getInstance().setVersionUpgradeRemind(false);
                // After the reminder is turned off, the presenter is asked for the agreement data.
                mPresenter.getAgreementUrl();
                break;
            case R.id.ll_version:
                // A tap on the background closes the panel only for upgrades that are not forced.
                if (canDismiss)
                    mLlVersion.setVisibility(View.GONE);
                break;
        }
    }

    private View getTabView(MainTabBean mainTabBean) {
        // Each tab gets its own inflated view, holding a label and a red-dot view.
        View tabView = LayoutInflater.from(this).inflate(R.layout.item_main_tab, null, false);
        TextView tabText = tabView.findViewById(R.id.tv_tab_text);
        View redPoint = tabView.findViewById(R.id.v_red_point);
        tabText.setText(mainTabBean.tabText);
        Drawable drawable = getResources().getDrawable(mainTabBean.tabImage);
        // The icon is drawn at 50 by 50 px above the label, whatever the drawable's own size.
        drawable.setBounds(0, 0, 50, 50);
        tabText.setCompoundDrawables(null, drawable, null, null);
        checkNews(redPoint, mainTabBean.newsCode);
        return tabView;
    }

    private void checkNews(View redPoint, int newsCode) {
        // The presenter's news count for this code decides the dot: 0 hides it and any other value
        // shows it.
        if (mPresenter.isHasNews(newsCode) == 0) {
            redPoint.setVisibility(View.GONE);
        } else {
            redPoint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void startTimer(long time) {
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {
            // The task does not touch the UI itself; it posts message 1 to the handler so that the
            // work runs on the main thread.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }

        try {
            if (timer != null && timerTask != null) {
                // The first run comes after the given delay and then repeats every 1000 ms, but
                // the handler cancels both objects on the first message, so the refresh runs once.
                // Calling this again before it fires reschedules the same task, and the resulting
                // exception is caught and logged.
                timer.schedule(timerTask, time, 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    mPresenter.silenceGetUserInfo();

                    // The timer and task are cancelled and nulled after the refresh so that a
                    // later startTimer creates new ones; a cancelled Timer cannot accept new
                    // tasks.
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }

                    if (timerTask != null) {
                        timerTask.cancel();
                        timerTask = null;
                    }
                }
                super.handleMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void showAgreementUpdata(int type, List<AgreementBean> list) {
        String title = "";
        String content = "";
        boolean isBack = true;
        // Type 1 covers both documents and passes isBack false; types 2 and 3 pass true. Any other
        // type shows an empty title and content.
        switch (type) {
            case 1:
                title = "用户协议和隐私政策变更";
                content = "感谢您对智联家校圈的信任。\n为了向您提供更好的服务和更优的用户体验，并保证您的隐私安全与合法权益，" +
                        "我们更新了《用户协议》和《隐私政策》，请您仔细阅读并同意授权。";
                isBack = false;
                break;
            case 2:
                title = "用户协议变更";
                content = "感谢您对智联家校圈的信任。\n为了向您提供更好的服务和更优的用户体验，并保证您的隐私安全与合法权益，" +
                        "我们更新了《用户协议》，请您仔细阅读并同意授权。";
                isBack = true;
                break;
            case 3:
                title = "隐私政策变更";
                content = "感谢您对智联家校圈的信任。\n为了向您提供更好的服务和更优的用户体验，并保证您的隐私安全与合法权益，" +
                        "我们更新了《隐私政策》，请您仔细阅读并同意授权。";
                isBack = true;
                break;
        }
        AgreementHelper.getInstance().creatFirstDialog(this, false,
                title, content, new AgreementHelper.DialogCallBack() {
                    @Override
                    public void cancelCallback() {
                        // Declining the first dialog opens a second, stricter dialog rather than
                        // closing the screen.
                        creatSecondDialog(type, list);
                    }

                    @Override
                    public void confirmCallback() {
                        // Agreeing stores the agreement list in AccountHelper.
                        AccountHelper.getInstance().setAgreementData(list);
                    }
                }, isBack);
    }

    private void creatSecondDialog(int type, List<AgreementBean> list) {
        String content = "";
        int textSize = 0;
        switch (type) {
            case 1:
                content = "您需要同意用户协议和隐私政策，才能继续使用本应用。\n再次阅读《用户协议》和《隐私政策》的全部内容。";
                // Type 1 uses text size 25, types 2 and 3 use 20, and any other type passes 0.
                textSize = 25;
                break;
            case 2:
                content = "您需要同意用户协议，才能继续使用本应用。\n再次阅读《用户协议》的全部内容。";
                textSize = 20;
                break;
            case 3:
                content = "您需要同意隐私政策，才能继续使用本应用。\n再次阅读《隐私政策》的全部内容。";
                textSize = 20;
                break;
        }
        AgreementHelper.getInstance().creatSecondDialog(this, content, new AgreementHelper.DialogCallBack() {
                    @Override
                    public void cancelCallback() {
                        // Declining again closes this activity.
                        finish();
                    }

                    @Override
                    public void confirmCallback() {
                        AccountHelper.getInstance().setAgreementData(list);
                    }
                }, false,
                textSize);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        // The pending timer is stopped so that no message reaches the handler after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String pushData = AccountHelper.getInstance().getPushData();
        Log.e("ly", "pushData====" + pushData);
        // Returns early when there is no pending push payload, which is the usual case.
        if (pushData == null || "".equals(pushData)) {
            return;
        }
        Map<String, Object> data = null;
        if (pushData != null && !"".equals(pushData)) {
            // The payload is JSON parsed into a map; an empty map is used if parsing gives null.
            data = JSON.parseObject(pushData, Map.class);
        }
        if (data == null) {
            data = new HashMap<>();
        }
        // String.valueOf turns a missing key into the text "null", which then matches no student
        // code and falls through to the notice branch.
        String msgType = String.valueOf(data.get("msgType"));
        String studentCode = String.valueOf(data.get("studentCode"));
        Log.e("ly", "msgType====" + msgType);
        Log.e("ly", "studentCode====" + studentCode);
        // The student switch happens before routing so the target page sees the right student; the
        // payload is cleared right after so a later resume does not handle it again.
        boolean changeStudent = changeStudent(studentCode);
        AccountHelper.getInstance().setPushData("");
        if ("8".equals(msgType)) {
            //考勤晨检推送
            toAttendanceReport((String) data.get("noticeId"));
        } else if ("7".equals(msgType)) {
            //请假审批推送
            toAttendance((String) data.get("recordDate"));
        } else if ("6".equals(msgType)) {
            //学习报告推送
            toStudyReport((String) data.get("dayReportDate"), (String) data.get("studentCode"));
        } else if ("14".equals(msgType)) {
            //作业推送
            tohomework(changeStudent);
        } else {
            //所有通知推送
            toNotice(changeStudent);
        }
    }

    /**
     * Returns true only when the current student differs and a bound student with the given code
     * is found; that student becomes current and the school service is rebuilt with its school
     * URL.
     */
    private boolean changeStudent(String studentCode) {
        if (AccountHelper.getInstance().getStudentData() == null) {
            return false;
        }
        if (!AccountHelper.getInstance().getStudentData().getStudentCode().equals(studentCode)) {
            for (int i = 0; i < AccountHelper.getInstance().getBindsData().size(); i++) {
                if (AccountHelper.getInstance().getBindsData().get(i).getStudentCode().equals(studentCode)) {
                    AccountHelper.getInstance().setStudentData(AccountHelper.getInstance().getBindsData().get(i));
                    ApiCreator.getInstance().buildSchoolService(AccountHelper.getInstance().getBindsData().get(i).getSchoolUrl());
                    return true;
                }
            }
        }
        return false;
    }

    private void toAttendanceReport(String noticeId) {
        Postcard toPage = getPostcard("/AttendanceReport/AttendanceReportActivity");
        toPage.withString("item_data", noticeId);
        toActivity(toPage, false);
    }

    private void toStudyReport(String dayReportDate, String studentCode) {
        AccountHelper instance = AccountHelper.getInstance();
        // The switch is repeated here with the raw map value; a null or empty code, or no current
        // student, skips it.
        if (studentCode != null && !"".equals(studentCode) && instance.getStudentData() != null
                && !studentCode.equals(instance.getStudentData().getStudentCode())) {
            for (BindsBean b : instance.getBindsData()) {
                if (b.getStudentCode().equals(studentCode)) {
                    instance.setStudentData(b);
                    ApiCreator.getInstance().buildSchoolService(b.getSchoolUrl());
                    break;
                }
            }
        }

        Postcard postcard = getPostcard("/StudentDaily/StudentDailyActivity");
        postcard.withInt("action_type", 0);
        // Without a report date, the page opens on the current day.
        if (dayReportDate != null) {
            postcard.withString("item_data", DateUtil.handlerTimeToTime(dayReportDate,
                    "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        } else {
            postcard.withString("item_data", DateUtil.getCurrDay());
        }
        toActivity(postcard, false);
    }

    private void toNotice(boolean changeStudent) {
        // Opens the notice page only when the student's menu list allows notices; otherwise
        // nothing happens.
        if (AccountHelper.getInstance().getStudentData() != null && AccountHelper.getInstance().getStudentData().getAppMenuList() != null) {
            if (ModuleUtils.isShowNotice(AccountHelper.getInstance().getStudentData().getAppMenuList())) {
                AccountHelper.getInstance().setNewsInfo(String.valueOf(127), 0);
                if(!changeStudent) {
                    // Sticky events stay stored in EventBus, so subscribers that register later
                    // still receive the refresh request; the tag says whether the student was also
                    // switched.
                    EventBus.getDefault().postSticky(new RefreshPageEvent("refreshNews"));
                }else{
                    EventBus.getDefault().postSticky(new RefreshPageEvent("changeStudentAndrefreshNews"));
                }
                toActivity("/Notice/NoticeActivity", false);
            }
        }
    }

    private void toAttendance(String recordDate) {
        Postcard toPage = getPostcard("/Attendance/AttendanceActivity");
        toPage.withString("item_data", recordDate);
        toActivity(toPage, false);
    }

    private void tohomework(boolean changeStudent) {
        // The news count for this code is reset to 0 before the homework page opens, with the same
        // sticky refresh event as the notice path but no menu-list check.
        AccountHelper.getInstance().setNewsInfo(String.valueOf(115), 0);
        if(!changeStudent) {
            EventBus.getDefault().postSticky(new RefreshPageEvent("refreshNews"));
        }else{
            EventBus.getDefault().postSticky(new RefreshPageEvent("changeStudentAndrefreshNews"));
        }
        toActivity("/HomeworkCenter/HomeworkCenterActivity", false);
    }
}
