/*
 * Binds the five views of QrCodeActivity by id into its fields and clears them on unbind. The
 * one-argument constructor searches the window's decor view; the two-argument constructor searches
 * the view it is given.
 */
package com.syrorel.educationcloud.ui.mine.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrorel.educationcloud.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
    private QrCodeActivity target;


    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is not of the stated type; the error
        // message names the field.
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mAppCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_app, "field 'mAppCode'", ImageView.class);
        target.mStudentCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_student, "field 'mStudentCode'", ImageView.class);
        target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
        target.mTvStudentInfo = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_student, "field 'mTvStudentInfo'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        QrCodeActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity holds no view references after unbind.
        target.mRlTitle = null;
        target.mAppCode = null;
        target.mStudentCode = null;
        target.mTips = null;
        target.mTvStudentInfo = null;
    }
}
