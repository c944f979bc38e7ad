package cn.com.velveno.core.base.mvp;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * MVP Activity 基类：与 BaseSupportMvpActivity 相同（绑定 Presenter，提供通用方法），
 * isRestart() 默认不处理，销毁时解除 View
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseSupportMvpActivity<P> {

    @Override
    protected void isRestart(@Nullable Bundle savedInstanceState) {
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
}
