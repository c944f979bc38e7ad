/*
 * In init it sets up the app's shared services in order: crash capture and ARouter routing first,
 * then the network client through AppConfig with its token, error, token-refresh and logging
 * interceptors, and only after the first-run check the GreenDao database, Bugly crash reporting,
 * WeChat registration and JPush. The early return means those last four are skipped whenever
 * AccountHelper reports isFirst.
 */
package com.syrorel.educationcloud.app;

import cn.com.velveno.core.app.AppConfig;
import cn.com.velveno.core.app.BaseApplication;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syrorel.educationcloud.api.RefreshInvalidTokenInterceptor;
import com.syrorel.educationcloud.api.RequestErrorInterceptor;
import com.syrorel.educationcloud.api.TokenInterceptor;
import com.syrorel.educationcloud.greendao.GreenDaoHelper;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.CrashUtil;

public class XywApplication extends BaseApplication {
    @Override
    protected void init() {
        //捕获crash
        CrashUtil.getInstance().init(this);
        //开发 路由
        ARouter.openLog();
        // ARouter needs openLog and openDebug to be called before init for them to take effect.
        ARouter.openDebug();
        ARouter.init(this);

        //配置网络请求拦截器
        AppConfig.init(this)
                .withInterceptor(new TokenInterceptor())
                .withInterceptor(new RequestErrorInterceptor())
                .withInterceptor(new RefreshInvalidTokenInterceptor())
                .withInterceptor(getHttpLoggingInterceptor())
                .configure();

        // Returning here leaves GreenDaoHelper, Bugly, the WeChat API and JPush uninitialised, so
        // code that uses them must not assume they are ready while isFirst is true.
        if (AccountHelper.getInstance().isFirst()) return;
        //初始化DBHelper；
        GreenDaoHelper.initDatabase(this);
        //腾讯BUGLY SDK初始化
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //JPush 极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    @Override
    protected String getAppLogCode() {
        return "xyw";
    }
}
