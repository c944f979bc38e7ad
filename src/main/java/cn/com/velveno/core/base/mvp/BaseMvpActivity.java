package cn.com.velveno.core.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.activities.BaseActivity;
import cn.com.velveno.core.utils.ToastUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * MVP Activity 基类
 *      1、绑定 Presenter
 *      2、提供 Activity 相关通用方法
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // As in BaseSupportMvpActivity: isRestart() first, then the presenter is created and the
        // view attached before super.onCreate(), which runs onBindView().
        isRestart(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter itself is kept: subclasses may still call it after super.onDestroy(), and
        // its callbacks find the view gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showPromptMessage(String message) {
        ToastUtil.show(message);
    }

    @Override
    public Postcard getPostcard(String path) {
        return ARouter.getInstance().build(path);
    }

    @Override
    public void toActivity(String path) {
        toActivity(getPostcard(path), false);
    }

    @Override
    public void toActivity(String path, boolean isFinish) {
        toActivity(getPostcard(path), isFinish);
    }

    @Override
    public void toActivity(Postcard postcard, boolean isFinish) {
        postcard.navigation();
        if (isFinish) finish();
    }

    @Override
    public void toActivityWithCallback(Activity activity, String path, int requestCode) {
        toActivityWithCallback(activity, getPostcard(path), requestCode);
    }

    @Override
    public void toActivityWithCallback(Activity activity, Postcard postcard, int requestCode) {
        postcard.navigation(activity, requestCode);
    }

    @Override
    public void setResultFinish(int resultCode) {
        setResultFinish(null, resultCode);
    }

    @Override
    public void setResultFinish(Intent intent, int resultCode) {
        if (intent != null) {
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    @Override
    public void delayTime(Runnable runnable, long delayTime) {
        getWindow().getDecorView().postDelayed(runnable, delayTime);
    }

    /**
     * 判断是否异常销毁；默认不处理
     */
    protected void isRestart(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 创建Presenter，可返回 null
     */
    protected abstract P createPresenter();
}
