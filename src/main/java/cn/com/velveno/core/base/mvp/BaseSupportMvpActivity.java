/*
 * Base activity that creates its presenter in onCreate, attaches itself as the presenter's view,
 * forwards activity results to it and detaches it in onDestroy. Navigation goes through ARouter
 * postcards built from a route path, and the result helpers set a result code and then finish the
 * activity.
 */
package cn.com.velveno.core.base.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.activities.BaseSupportActivity;
import cn.com.velveno.core.utils.ToastUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * MVP Activity 基类
 *      1、绑定 Presenter
 *      2、提供 Activity 相关通用方法
 */
public abstract class BaseSupportMvpActivity<P extends BasePresenter> extends
        BaseSupportActivity implements BaseView {
    public P mPresenter;

    /**
     * 绑定 View
     */
    private void bindPresenter() {
        // createPresenter may return null, so every presenter call in this class is guarded.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the presenter exists and before super.onCreate, so the subclass sees the
        // saved state first.
        isRestart(savedInstanceState);
        mPresenter = createPresenter();
        bindPresenter();
        // The presenter is created and attached before super.onCreate, so work started by the
        // superclass onCreate can already reach mPresenter with its view set.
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
        if (mPresenter != null) {
            // Detaching before super.onDestroy clears the presenter's view reference while the
            // activity is torn down.
            mPresenter.detachView();
        }
        super.onDestroy();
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
        // The path-only overload builds a postcard and passes false, so the current activity stays
        // open.
        toActivity(getPostcard(path), false);
    }

    @Override
    public void toActivity(String path, boolean isFinish) {
        toActivity(getPostcard(path), isFinish);
    }

    @Override
    public void toActivity(Postcard postcard, boolean isFinish) {
        postcard.navigation();
        // finish is called only after navigation has started, so a true flag replaces this screen
        // with the target.
        if (isFinish) finish();
    }

    @Override
    public void toActivityWithCallback(Activity activity, String path, int requestCode) {
        toActivityWithCallback(activity, getPostcard(path), requestCode);
    }

    @Override
    public void toActivityWithCallback(Activity activity, Postcard postcard, int requestCode) {
        // With an activity and requestCode, the result returns to that activity's
        // onActivityResult, which here forwards it to the presenter.
        postcard.navigation(activity, requestCode);
    }

    @Override
    public void setResultFinish(int resultCode) {
        setResultFinish(null, resultCode);
    }

    @Override
    public void setResultFinish(Intent intent, int resultCode) {
        // A null intent sends the result code without data.
        if (intent != null) {
            setResult(resultCode, intent);
        } else {
            setResult(resultCode);
        }
        finish();
    }

    @Override
    public void delayTime(Runnable runnable, long delayTime) {
        // Posting on the decor view runs the runnable on the UI thread after delayTime
        // milliseconds.
        getWindow().getDecorView().postDelayed(runnable, delayTime);
    }

    /**
     * 判断是否异常销毁
     */
    protected abstract void isRestart(@Nullable Bundle savedInstanceState);

    /**
     * 创建Presenter
     */
    protected abstract P createPresenter();

}
