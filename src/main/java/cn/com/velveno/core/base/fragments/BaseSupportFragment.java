/*
 * Fragment base that builds its view from setLayout(), binds ButterKnife and EventBus around that
 * view, and runs a one-time lazy init when the view first becomes visible. onCreateView inflates
 * or adopts the layout and binds views. onViewCreated stores the saved state, calls onBindView and
 * registers with EventBus only when the subclass declares @Subscribe methods. onResume,
 * onHiddenChanged and setUserVisibleHint all lead to tryLazyInit, which fires onLazyInitView once
 * per view; onDestroyView undoes the bindings and re-arms it.
 */
package cn.com.velveno.core.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Fragment 基类
 * onCreateView: 布局 setLayout()（布局 id 或 View）-> ButterKnife 绑定；
 * onViewCreated: onBindView() -> EventBus 注册（有 @Subscribe 方法时）；
 * 视图创建后第一次对用户可见时: onLazyInitView()
 */
public abstract class BaseSupportFragment extends Fragment {

    protected FragmentActivity mActivity;

    private Unbinder mUnbinder;
    private SupportDelegate mDelegate;
    private boolean mEventBusRegistered;
    private boolean mLazyInitDone;
    /**
     * Kept from onViewCreated because lazy init usually runs later, in onResume or when the
     * fragment becomes visible.
     */
    private Bundle mSavedInstanceState;

    /**
     * 布局 id（Integer）或 View
     */
    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object layout = setLayout();
        View rootView;
        // An Integer is inflated as a layout resource without attaching it, since the fragment
        // manager adds the root itself; any other type, null included, throws.
        if (layout instanceof Integer) {
            rootView = inflater.inflate((Integer) layout, container, false);
        } else if (layout instanceof View) {
            rootView = (View) layout;
        } else {
            throw new ClassCastException("setLayout() must return a layout id or a View");
        }
        // Bound once the root exists and before onBindView, so bound fields are ready there; the
        // unbinder is released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        onBindView(savedInstanceState, view);
        // Registered after onBindView, so subscriber methods are not called before the view has
        // been set up.
        if (hasSubscriber(getClass())) {
            EventBus.getDefault().register(this);
            mEventBusRegistered = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyInit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tryLazyInit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A ViewPager page becomes visible after it has been resumed.
        if (isVisibleToUser) {
            tryLazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        // Events are stopped first, so none arrive while the bound views are being released.
        if (mEventBusRegistered) {
            EventBus.getDefault().unregister(this);
            mEventBusRegistered = false;
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        // A new view gets its own lazy init.
        mLazyInitDone = false;
        super.onDestroyView();
    }

    private void tryLazyInit() {
        // All four conditions must hold: not yet done, resumed, not hidden and visible hint set. A
        // ViewPager page that is resumed while its hint is still false is skipped in onResume; the
        // later setUserVisibleHint(true) runs the init.
        if (!mLazyInitDone && isResumed() && !isHidden() && getUserVisibleHint()) {
            // Set before the callback, so a visibility change made inside onLazyInitView cannot
            // run it a second time.
            mLazyInitDone = true;
            onLazyInitView(mSavedInstanceState);
        }
    }

    /**
     * 视图创建后第一次对用户可见时调用一次；默认不处理
     */
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 返回键：返回 true 表示已处理；默认不处理，交给上一层
     */
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * 装载/切换子 Fragment
     */
    public SupportDelegate getSupportDelegate() {
        if (mDelegate == null) {
            // Created on first use over the child fragment manager, so the fragments it loads are
            // nested inside this fragment.
            mDelegate = new SupportDelegate(getChildFragmentManager());
        }
        return mDelegate;
    }

    /**
     * 出栈：从所在的 FragmentManager 回退栈中弹出最上面的一个
     */
    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * EventBus.register rejects classes without @Subscribe methods, so only those register.
     */
    private static boolean hasSubscriber(Class<?> clazz) {
        // Walks from the runtime class up to, but not including, this base class;
        // getDeclaredMethods also finds private subscriber methods.
        for (Class<?> c = clazz; c != null && c != BaseSupportFragment.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
