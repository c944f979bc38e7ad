package com.syrorel.educationcloud.ui.mine.family;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.FamilyMemberBean;

import java.util.List;

/**
 * Family member rows: avatar, identity, phone and an admin mark on the member whose parent code is
 * adminCode. With isChoose, each row also has a choose box that reports taps to the callback.
 */
public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMemberBean, BaseViewHolder> {

    private String adminCode;
    private boolean isChoose;
    private onClickCallBack callBack;

    public interface onClickCallBack {
        void onChooseClick(ImageView ivChoose, int position);
    }

    public FamilyMemberAdapter(@Nullable List<FamilyMemberBean> data, String adminCode, boolean isChoose) {
        super(R.layout.item_family_member, data);
        this.adminCode = adminCode;
        this.isChoose = isChoose;
    }

    public void setonClickCallBack(onClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, FamilyMemberBean item) {
        CircleImageView civAvatar = helper.getView(R.id.civ_avatar);
        civAvatar.setImageResource(R.drawable.ic_avatar_default_medium);
        if (item.getProfilePhotoPath() != null && !"".equals(item.getProfilePhotoPath())) {
            GlideImageLoader.load(mContext, item.getProfilePhotoPath(), civAvatar, new CircleListener(civAvatar, item.getProfilePhotoPath()));
        }
        helper.setText(R.id.tv_parent_identity, item.getTitle());
        helper.setText(R.id.tv_parent_phone, item.getMobile());
        helper.setGone(R.id.tv_admin, item.getParentCode() != null && item.getParentCode().equals(adminCode));

        final ImageView ivChoose = helper.getView(R.id.iv_choose);
        if (isChoose) {
            ivChoose.setVisibility(View.VISIBLE);
            ivChoose.setImageResource(item.isIfChoose() ? R.drawable.bt_choose_on : R.drawable.bt_choose_off);
            ivChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onChooseClick(ivChoose, helper.getAdapterPosition());
                    }
                }
            });
        } else {
            ivChoose.setVisibility(View.GONE);
        }
    }
}
