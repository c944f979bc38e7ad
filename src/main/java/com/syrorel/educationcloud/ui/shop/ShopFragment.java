/*
 * Shows the shop web page inside the main screen with the bottom tabs hidden, and returns to the
 * first main tab when the user leaves. The title bar's back action and the system back key both
 * step back through the web history first and leave the page only when there is no history left.
 * The right-hand close action leaves at once. Leaving always goes through toMain, which restores
 * the tabs.
 */
package com.syrorel.educationcloud.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.com.velveno.core.base.fragments.BaseMvpFragment;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.BrowserView;
import cn.com.velveno.core.views.TitleLayout;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.ui.main.MainActivity;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.TitleLayoutUtil;

public class ShopFragment extends BaseMvpFragment<ShopPresenter> implements ShopView {
    /**
     * Action id given to addRightText and matched in the title bar's action listener.
     */
    private static final int ACTION_CLOSE = 1;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.web_shopping_mall)
    BrowserView mWebShop;

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter(getContext());
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, getString(R.string.txt_main_shop))
                .addRightText("关闭", ACTION_CLOSE)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // 0 为标题栏返回按钮
                        if (action == 0) {
                            if (mWebShop.canGoBack()) {
                                mWebShop.goBack();
                            } else {
                                toMain();
                            }
                        } else if (action == ACTION_CLOSE) {
                            toMain();
                        }
                    }
                });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onLazyInitData() {
        ((MainActivity) mActivity).setTabVisibility(View.GONE);
        // The URL carries the access token, a platform flag and the current time from
        // DateUtil.getTime as parameters.
        mWebShop.loadUrl("https://test.shop.example/mobile#/home?"+ AccountHelper.getInstance().getAccessToken()+"&platform=app&t="+ DateUtil.getTime());
    }

    @Override
    public boolean onBackPressedSupport() {
        if (mWebShop.canGoBack()) {
            mWebShop.goBack();
        } else {
            toMain();
        }
        // The super result is returned after the web history step or the tab switch has been done.
        return super.onBackPressedSupport();
    }

    /**
     * Casts mActivity to MainActivity, so this fragment must be hosted by MainActivity or a
     * ClassCastException follows.
     */
    private void toMain() {
        ((MainActivity) mActivity).setTabVisibility(View.VISIBLE);
        ((MainActivity) mActivity).setTab(0);
    }
}
