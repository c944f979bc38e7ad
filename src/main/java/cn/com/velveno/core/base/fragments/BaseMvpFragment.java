/*
 * Fragment base that owns an MVP presenter and implements the shared view contract against its
 * host activity. The presenter comes from createPresenter() in onCreate and is attached to this
 * fragment. Activity results are forwarded to it, and it is detached in onDestroy; each of these
 * steps is skipped when the presenter is null. Navigation builds ARouter postcards from route
 * paths. Result delivery, finishing and delayed tasks act on getActivity() and do nothing once the
 * fragment is detached.
 */
package cn.com.velveno.core.base.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.mvp.BaseView;
import cn.com.velveno.core.utils.ToastUtil;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * MVP Fragment 基类
 *      1、绑定 Presenter（onCreate 创建并绑定，onDestroy 解绑）
 *      2、提供页面跳转等通用方法，作用于所在的 Activity
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    /**
     * Null when createPresenter() returns null, so every use below checks it; it is not cleared
     * after detachView().
     */
    public P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so the presenter exists before the view callbacks and before
        // onActivityResult can forward to it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mPresenter != null) {
            // Forwarded after the fragment's own handling, so the presenter sees each result this
            // fragment receives.
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 创建Presenter，可返回 null
     */
    protected abstract P createPresenter();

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
        // Navigating from the host activity keeps the new screen in the same task.
        Context context = getActivity();
        postcard.navigation(context);
        // The host is looked up again so that finish() is skipped when the fragment is no longer
        // attached.
        if (isFinish && getActivity() != null) getActivity().finish();
    }

    @Override
    public void toActivityWithCallback(Activity activity, String path, int requestCode) {
        toActivityWithCallback(activity, getPostcard(path), requestCode);
    }

    @Override
    public void toActivityWithCallback(Activity activity, Postcard postcard, int requestCode) {
        // ARouter starts the target for a result from the given activity, so the result arrives in
        // that activity's onActivityResult rather than directly in this fragment.
        postcard.navigation(activity, requestCode);
    }

    @Override
    public void setResultFinish(int resultCode) {
        setResultFinish(null, resultCode);
    }

    @Override
    public void setResultFinish(Intent intent, int resultCode) {
        Activity activity = getActivity();
        // A detached fragment returns quietly: no result is set and nothing finishes.
        if (activity == null) return;
        if (intent != null) {
            activity.setResult(resultCode, intent);
        } else {
            activity.setResult(resultCode);
        }
        activity.finish();
    }

    @Override
    public void delayTime(Runnable runnable, long delayTime) {
        if (getActivity() != null) {
            // Posting on the window's decor view runs the runnable on the main thread after
            // delayTime ms; with no host the runnable is dropped, not queued.
            getActivity().getWindow().getDecorView().postDelayed(runnable, delayTime);
        }
    }
}
