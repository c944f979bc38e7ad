/*
 * Lists the user's bound students, each with a name and a round avatar. The student whose code
 * matches the one AccountHelper currently holds gets the primary colour; the others get the normal
 * item text colour.
 */
package com.syrorel.educationcloud.ui.home;

import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class BindStudentAdapter extends BaseQuickAdapter<BindsBean, BaseViewHolder> {
    public BindStudentAdapter(@Nullable List<BindsBean> data) {
        super(R.layout.item_home_bind_student, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindsBean item) {
        TextView tv_student_name = helper.getView(R.id.tv_student_name);
        // Any exception while comparing, such as a null item code or no current student, is
        // printed and skipped. The text keeps whatever colour the reused view last had, and the
        // name and avatar are still set below.
        try {
            if (item.getStudentCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                tv_student_name.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                tv_student_name.setTextColor(mContext.getResources().getColor(R.color.color_item_text));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_student_name.setText(item.getStudent().getStudentName());
        String icon_avatar = item.getStudent().getProfilePhoto();
        CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
        // The avatar view and its address go to CircleListener together with the load.
        GlideImageLoader.load(mContext, icon_avatar, civ_avatar, new CircleListener(civ_avatar, icon_avatar));
    }
}
