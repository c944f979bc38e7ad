package cn.com.velveno.core.base.fragments;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * 页面内 Fragment 的装载与切换（基于 androidx FragmentManager）
 * Activity 用 getSupportFragmentManager()，Fragment 用 getChildFragmentManager()
 */
public class SupportDelegate {
    private final FragmentManager mFragmentManager;
    private int mContainerId;

    public SupportDelegate(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * 装载根 Fragment：替换容器中的内容并入回退栈，所以 pop() 可以移除它；
     * 回退栈只剩根 Fragment 时，返回键关闭页面。
     * Callers also load fragments from request callbacks, which may arrive after the state was
     * saved, so the transactions allow state loss.
     */
    public void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        mContainerId = containerId;
        String tag = fragment.getClass().getName();
        mFragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * 在根 Fragment 的容器中替换为 fragment；addToBackStack 为 false 时返回键不会回到被替换的 Fragment
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        String tag = fragment.getClass().getName();
        if (addToBackStack) {
            mFragmentManager.beginTransaction()
                    .replace(mContainerId, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        } else {
            mFragmentManager.beginTransaction()
                    .replace(mContainerId, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 把返回键交给可见的 BaseSupportFragment：子 Fragment 优先，其次它自己的 onBackPressedSupport()
     *
     * @return true 表示已被某个 Fragment 处理
     */
    public static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        // The last added visible fragment is the one on top.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseSupportFragment && fragment.isResumed()
                    && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                return dispatchBackPressed(fragment.getChildFragmentManager())
                        || ((BaseSupportFragment) fragment).onBackPressedSupport();
            }
        }
        return false;
    }
}
