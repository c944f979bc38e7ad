/*
 * Application base class. It records itself as the static instance, starts logging, hands ARouter
 * route tables found in class folders to LogisticsCenter, and then runs the subclass's init. The
 * route step comes before init so that tables are in place before the subclass sets up routing. It
 * also offers an OkHttp logging interceptor that logs full bodies under the app's log code.
 */
package cn.com.velveno.core.app;

import android.app.Application;

import cn.com.velveno.core.utils.LoggerUtil;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Application 基类：保存实例，初始化日志，再调用子类的 init()
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init so that subclass code can already call getInstance there.
        sInstance = this;
        LoggerUtil.init();
        registerRoutes();
        init();
    }

    /**
     * ARouter finds its route tables by scanning dex files, or through its build-time register
     * step. Where the classes come from class folders instead (the JVM host), the tables on the
     * class path are handed to it here, before ARouter.init; on a device this finds nothing.
     */
    private void registerRoutes() {
        try {
            // Returns every class-path entry that contains that package, one URL per directory or
            // jar.
            Enumeration<URL> dirs = getClassLoader().getResources("com/alibaba/android/arouter/routes");
            while (dirs.hasMoreElements()) {
                URL dir = dirs.nextElement();
                // Only file URLs can be listed; a jar URL gives null and is skipped.
                String[] names = "file".equals(dir.getProtocol()) ? new File(dir.toURI()).list() : null;
                for (String name : names == null ? new String[0] : names) {
                    if (!name.startsWith("ARouter$$Root$$") || !name.endsWith(".class")) continue;
                    Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                    // The last 6 characters, ".class", are cut off to get the class name; for
                    // example, ARouter$$Root$$app.class becomes
                    // com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                    String root = "com.alibaba.android.arouter.routes." + name.substring(0, name.length() - 6);
                    ((IRouteRoot) Class.forName(root).newInstance()).loadInto(groups);
                    for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                        // Each group class is instantiated and registered with LogisticsCenter
                        // under its group name.
                        LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            // Any failure stops the scan at that point and is only logged, so startup continues
            // with whatever groups were already registered.
            LoggerUtil.e("ARouter", "route tables: " + e);
        }
    }

    /**
     * 应用的初始化（路由、网络配置、第三方 SDK 等）
     */
    protected abstract void init();

    /**
     * 应用的日志代码，用作日志标记
     */
    protected abstract String getAppLogCode();

    /**
     * 网络请求日志拦截器，以应用日志代码为标记输出请求和响应
     */
    protected Interceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // The tag is taken from the subclass for every line that is logged.
                LoggerUtil.d(getAppLogCode(), message);
            }
        });
        // BODY level logs the headers and full bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
