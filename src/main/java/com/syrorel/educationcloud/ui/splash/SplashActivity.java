/*
 * Runs the launch screen: it slides the logo up to a second logo's position and then decides where
 * the user goes. lazyLoad records whether this is the first launch and whether user data exists.
 * When the 500 ms animation ends, a first launch asks the presenter for the agreement list;
 * otherwise a logged-in user starts an IM login and goes to the main screen, and anyone else goes
 * to login. Agreeing in a dialog sets up the database, crash reporting, WeChat and push, then
 * routes the same way. Declining twice, or a failed agreement request, closes the screen.
 */
package com.syrorel.educationcloud.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.mvp.BaseMvpActivity;
import cn.com.velveno.im.IMManager;
import cn.jpush.android.api.JPushInterface;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.app.XywApplication;
import com.syrorel.educationcloud.bean.AgreementBean;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.event.RefreshChatRedEvent;
import com.syrorel.educationcloud.greendao.GreenDaoHelper;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.receiver.jiguang.TagAliasOperatorHelper;
import com.syrorel.educationcloud.update.AppVersion;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.AgreementHelper;
import com.syrorel.educationcloud.util.UnionIMHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {

    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.iv_logo_after)
    ImageView mIvLogoAfter;
    @BindView(R.id.tv_logo_text)
    TextView mTvLogoText;

    /**
     * 判断是不是第一次进入APP
     */
    private boolean isFirstOpen;
    /**
     * 判断是否登录
     */
    private boolean isOnline;

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        super.onCreate(savedInstanceState);
        //防止重复打开程序报错
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Only a launcher-style start (MAIN action with LAUNCHER category) into a task
                // that already holds other activities is finished; any other intent lets the
                // splash continue.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onBindView() {
    }

    @Override
    public void lazyLoad() {
        UnionIMHelper.init(this);
        int[] locationBefore = new int[2];
        mIvLogo.getLocationInWindow(locationBefore);
        int[] locationAfter = new int[2];
        mIvLogoAfter.getLocationInWindow(locationAfter);
        // Index 1 of each location array is the y coordinate in the window. A logo at y 900 and a
        // target at y 600 give heightDiff 300, so the logo moves 300 pixels up; equal positions
        // give 0 and no movement.
        int heightDiff = locationBefore[1] - locationAfter[1];
        //平移动画实现
        animationTranslate(heightDiff);
        // Both flags are set after the animation has started, but they are read only in its end
        // callback, 500 ms later.
        if (AccountHelper.getInstance().isFirst()) {
            isFirstOpen = true;
        }
        if (AccountHelper.getInstance().getUserData() != null) {
            isOnline = true;
        }
        AppVersion appVersion = AppVersion.getInstance(SplashActivity.this);
        // Copies the installed version name and code into AccountHelper.
        AccountHelper.getInstance().setAppVersionName(appVersion.getVersionName());
        AccountHelper.getInstance().setAppVersionCode(appVersion.getVersionCode());
    }

    private void animationTranslate(int heightDiff) {
        // Only the y offset changes, from 0 to -heightDiff, with x kept at 0. Because setFillAfter
        // is set, the logo stays at the end position after the animation instead of jumping back.
        TranslateAnimation translate = new TranslateAnimation(0, 0, 0, -heightDiff);
        AccelerateDecelerateInterpolator accInterpolator = new AccelerateDecelerateInterpolator();
        translate.setInterpolator(accInterpolator);
        translate.setRepeatCount(0);
        translate.setDuration(500);
        translate.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvLogoText.setVisibility(View.VISIBLE);
                // A first launch waits for the agreement request, whose result arrives in
                // onSuccess or onFail; later launches are routed straight away.
                if (isFirstOpen) {
                    //协议
                    mPresenter.getAgreementUrl();
                } else {
                    if (!isOnline) {
                        toLogin();
                    } else {
                        //登录IM账号
                        loginIM();
                        // toMain runs right after loginIM returns, without waiting for the login
                        // callback.
                        toMain();
                    }
                }
            }
        });
        //执行完动画后，停留在结束时的效果
        translate.setFillAfter(true);
        mIvLogo.startAnimation(translate);
    }

    /**
     * Second and last chance to accept. Confirming runs the same setup and routing as the first
     * dialog, while cancelling closes the activity.
     */
    private void creatSecondDialog() {
        AgreementHelper.getInstance().creatSecondDialog(this,
                "您需要同意用户协议和隐私政策，才能继续使用本应用。\n再次阅读《用户协议》和《隐私政策》的全部内容。",
                new AgreementHelper.DialogCallBack() {
                    @Override
                    public void confirmCallback() {
                        GreenDaoHelper.initDatabase(XywApplication.getInstance().getApplicationContext());
                        // The first-launch flag is cleared only on acceptance, so a start that is
                        // declined or interrupted shows the agreement again next time.
                        AccountHelper.getInstance().setFirst(false);
                        // BUGLY线上监听
                        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                        //向微信注册APP
                        IWXAPI api = WXAPIFactory.createWXAPI(XywApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        //JPUSH调试模式
                        JPushInterface.setDebugMode(true);
                        //极光推送SDK初始化
                        JPushInterface.init(XywApplication.getInstance().getApplicationContext());
                        // isOnline was fixed in lazyLoad, so the route follows whether user data
                        // existed when the splash started.
                        if (!isOnline) {
                            toLogin();
                        } else {
                            //登录IM账号
                            loginIM();
                            toMain();
                        }
                    }

                    @Override
                    public void cancelCallback() {
                        finish();
                    }
                }, false, 25);
    }

    /**
     * 创建IM账户并登陆
     */
    private void loginIM() {
        // Does nothing without student data. Otherwise the student's parent code is the IM user,
        // and the login is skipped when that user is already logged in.
        BindsBean data = AccountHelper.getInstance().getStudentData();
        if (data != null) {
            String user = data.getParentCode();
            if (!IMManager.isLogin(user)) {
                //登录IM
                IMManager.loginAccount(
                        user,
                        AccountHelper.getInstance().getTls(),
                        new TIMCallBack() {
                            // Login errors are ignored, so in that case no event is posted and no
                            // third-party push is registered.
                            @Override
                            public void onError(int i, String s) {
                            }

                            @Override
                            public void onSuccess() {
                                // On success a sticky RefreshChatRedEvent is posted, so
                                // subscribers that register later still receive it, and then
                                // third-party push is registered.
                                Log.e("ly", "loginIM完成");
                                //刷新聊天页面
                                EventBus.getDefault().postSticky(new RefreshChatRedEvent());
                                //注册第三方推送
                                ThirdPushTokenMgr.getInstance().registerThirdPush(SplashActivity.this);
                            }
                        });
            }
            // The push alias is set whenever student data exists, whether or not an IM login was
            // started here.
            TagAliasOperatorHelper.getInstance().setAlias();
        }
    }

    private void toLogin() {
        toActivity("/Login/LoginActivity", true);
    }

    private void toMain() {
        toActivity("/Main/MainActivity", true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onSuccess(List<AgreementBean> data) {
        AgreementHelper.getInstance().creatFirstDialog(this, true,
                "用户协议和隐私政策",
                "感谢您对智联家校圈的关注和下载。\n我们非常重视您的个人信息和隐私保护，为了给您提供更好的使用体验，并更好的保障您的权益，在使用本应用程序前请认真阅读《用户协议》和《隐私政策》的全部内容，同意并接受全部条款后即可开始使用我们智联家校圈的服务。",
                new AgreementHelper.DialogCallBack() {
                    @Override
                    public void confirmCallback() {
                        GreenDaoHelper.initDatabase(XywApplication.getInstance().getApplicationContext());
                        AccountHelper.getInstance().setFirst(false);
                        // BUGLY线上监听
                        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
                        //向微信注册APP
                        IWXAPI api = WXAPIFactory.createWXAPI(XywApplication.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
                        api.registerApp("YOUR_WECHAT_APP_ID");
                        //JPUSH调试模式
                        JPushInterface.setDebugMode(true);
                        //极光推送SDK初始化
                        JPushInterface.init(XywApplication.getInstance().getApplicationContext());
                        if (!isOnline) {
                            toLogin();
                        } else {
                            //登录IM账号
                            loginIM();
                            toMain();
                        }
                    }

                    @Override
                    public void cancelCallback() {
                        creatSecondDialog();
                    }
                }, false);
        AccountHelper.getInstance().setAgreementData(data);
    }

    @Override
    public void onFail() {
        finish();
    }
}
