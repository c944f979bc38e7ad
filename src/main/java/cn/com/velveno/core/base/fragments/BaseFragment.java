/*
 * Adds three hooks on top of BaseSupportFragment: data loading when the view is first set up
 * lazily, back-key interception that runs before the parent's own handling, and a hide hook. The
 * hide hook fires when the fragment is hidden, and also when it pauses while shown and
 * user-visible.
 */
package cn.com.velveno.core.base.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 页面 Fragment 基类
 *      1、onLazyInitData()：第一次可见时加载数据
 *      2、onInterceptBackPressed()：拦截返回键
 *      3、doHiddenFragment()：离开可见状态（隐藏或暂停）时调用
 */
public abstract class BaseFragment extends BaseSupportFragment {

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Runs after the parent's own lazy view setup has finished.
        onLazyInitData();
    }

    /**
     * 第一次可见时加载数据；默认不处理
     */
    public void onLazyInitData() {
    }

    @Override
    public boolean onBackPressedSupport() {
        // The fragment's own hook runs first, and only when it returns false does the parent
        // decide; for example, false and then false gives false, which leaves the back key
        // unconsumed.
        return onInterceptBackPressed() || super.onBackPressedSupport();
    }

    /**
     * 返回 true 表示本 Fragment 消费返回键；默认不拦截
     */
    protected boolean onInterceptBackPressed() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to hidden fires the hook; becoming shown again does nothing here.
        if (hidden) {
            doHiddenFragment();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The hook is skipped when the fragment is hidden, because onHiddenChanged already fired
        // it, and when the user-visible hint is false.
        if (!isHidden() && getUserVisibleHint()) {
            doHiddenFragment();
        }
    }

    /**
     * 离开可见状态时调用（隐藏或暂停），用于停止播放等；默认不处理
     */
    public void doHiddenFragment() {
    }
}
