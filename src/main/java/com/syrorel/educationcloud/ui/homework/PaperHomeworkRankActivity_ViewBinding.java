/*
 * Connects the seven views of the rank screen to PaperHomeworkRankActivity's fields and releases
 * them again. Each view is looked up by id under the source view and assigned straight to the
 * package-visible field, so the layout must contain every id with a matching view type. The quoted
 * field names appear in the error raised when one is missing. unbind clears the target reference
 * first and then the fields, so a second call throws instead of repeating the work.
 */
package com.syrorel.educationcloud.ui.homework;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.velveno.core.views.CircleImageView;

import com.syrorel.educationcloud.R;

public class PaperHomeworkRankActivity_ViewBinding implements Unbinder {
    private PaperHomeworkRankActivity target;

    @UiThread
    public PaperHomeworkRankActivity_ViewBinding(PaperHomeworkRankActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaperHomeworkRankActivity_ViewBinding(PaperHomeworkRankActivity target, View source) {
        this.target = target;

        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
        target.mTvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
        target.mTvCorrectRate = Utils.findRequiredViewAsType(source, R.id.tv_correct_rate, "field 'mTvCorrectRate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRcvHomeworkRank = Utils.findRequiredViewAsType(source, R.id.rcv_homework_rank, "field 'mRcvHomeworkRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaperHomeworkRankActivity target = this.target;
        // Guards against unbinding twice. The target is nulled before the fields, so any later
        // call sees the cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTitle = null;
        target.mCivAvatar = null;
        target.mTvStudentName = null;
        target.mTvRank = null;
        target.mTvCorrectRate = null;
        target.mTvTime = null;
        target.mRcvHomeworkRank = null;
    }
}
