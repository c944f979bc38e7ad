package cn.com.velveno.core.base.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.velveno.core.app.AppManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity 基类
 * onCreate: 布局 getLayout() -> ButterKnife 绑定 -> ARouter 注入 -> onBindView()
 * -> EventBus 注册（有 @Subscribe 方法时）；onCreate 结束后（onPostCreate）-> lazyLoad()
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private boolean mEventBusRegistered;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getLayout());
        mUnbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        onBindView();
        // Registered after onBindView, so sticky events delivered by register() find the views
        // and adapters set up.
        if (hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's own onCreate body has finished.
        lazyLoad();
    }

    @Override
    protected void onDestroy() {
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 布局 id
     */
    public abstract int getLayout();

    /**
     * 视图已绑定、路由参数已注入后调用
     */
    public abstract void onBindView();

    /**
     * 首次加载数据，在 onBindView() 和 onCreate() 之后调用；默认不处理
     */
    public void lazyLoad() {
    }

    /**
     * EventBus.register rejects classes without @Subscribe methods, so only those register.
     */
    private static boolean hasSubscriber(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
