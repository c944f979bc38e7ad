package cn.com.velveno.core.base.activities;

import androidx.core.app.ActivityCompat;

import cn.com.velveno.core.base.fragments.SupportDelegate;

/**
 * 承载 Fragment 的 Activity 基类：getSupportDelegate() 装载/切换 Fragment，
 * 返回键先交给可见的 Fragment，未处理时调用 onBackPressedSupport()
 */
public abstract class BaseSupportActivity extends BaseActivity {

    private SupportDelegate mDelegate;

    public SupportDelegate getSupportDelegate() {
        if (mDelegate == null) {
            mDelegate = new SupportDelegate(getSupportFragmentManager());
        }
        return mDelegate;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called: the FragmentManager would pop the root fragment and
        // leave an empty screen.
        if (!SupportDelegate.dispatchBackPressed(getSupportFragmentManager())) {
            onBackPressedSupport();
        }
    }

    /**
     * 没有 Fragment 处理返回键时调用：回退栈多于一个时返回上一个 Fragment，否则关闭页面
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
