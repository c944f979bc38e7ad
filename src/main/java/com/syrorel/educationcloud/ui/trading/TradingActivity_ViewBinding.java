/*
 * ButterKnife binding class for TradingActivity. The constructor finds each @BindView view by id,
 * casts it into the activity's field, and routes clicks on ll_status and ll_time to onClick
 * through debouncing listeners. unbind nulls the fields and removes those listeners.
 */
package com.syrorel.educationcloud.ui.trading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class TradingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    private TradingActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View view7f090253;
    private View view7f09025b;

    @UiThread
    public TradingActivity_ViewBinding(TradingActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TradingActivity_ViewBinding(final TradingActivity target, View source) {
        this.target = target;

        View view;
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        // findRequiredView throws if the id is missing from the loaded layout. The message names
        // the field and the method that needed it.
        view = Utils.findRequiredView(source, R.id.ll_status, "field 'mLlStatus' and method 'onClick'");
        target.mLlStatus = Utils.castView(view, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
        view7f090253 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession
        // before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_time, "field 'mLlTime' and method 'onClick'");
        target.mLlTime = Utils.castView(view, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
        view7f09025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mSrlTrading = Utils.findRequiredViewAsType(source, R.id.srl_trading, "field 'mSrlTrading'", SwipeRefreshLayout.class);
        target.mRcvTrading = Utils.findRequiredViewAsType(source, R.id.rcv_trading, "field 'mRcvTrading'", RecyclerView.class);
        target.mTvIpass = Utils.findRequiredViewAsType(source, R.id.tv_ipass_num, "field 'mTvIpass'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TradingActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mLlStatus = null;
        target.mLlTime = null;
        target.mTvBalance = null;
        target.mTvStatus = null;
        target.mTvTime = null;
        target.mSrlTrading = null;
        target.mRcvTrading = null;
        target.mTvIpass = null;

        // Clearing the listeners stops the views from keeping a reference to the activity.
        view7f090253.setOnClickListener(null);
        view7f090253 = null;
        view7f09025b.setOnClickListener(null);
        view7f09025b = null;
    }
}
