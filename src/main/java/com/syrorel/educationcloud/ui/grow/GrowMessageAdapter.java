/*
 * Fills each message row with the sender's avatar and name, a like or comment line, the time, the
 * post's text and picture, and a reply button. Rows come from BaseQuickAdapter's data list. Clicks
 * on the row body and on the reply button go to the activity's item-child click listener.
 */
package com.syrorel.educationcloud.ui.grow;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.CheckUtil;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.views.CircleImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.GrowMessage;

import java.util.List;

public class GrowMessageAdapter extends BaseQuickAdapter<GrowMessage, BaseViewHolder> {

    public GrowMessageAdapter(@Nullable List<GrowMessage> data) {
        super(R.layout.item_grow_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrowMessage item) {
        CircleImageView mCircleImageView = helper.getView(R.id.tv_message_icon);
        mCircleImageView.setBorderWidth(4);
        mCircleImageView.setBorderColor(Color.parseColor("#f8f8f8"));
        // With a head picture URL, Glide loads it and shows the user-type default in the meantime,
        // and CircleListener is given the view and URL; without a URL, the default is set
        // directly.
        if (CheckUtil.isNotEmpty(item.getPersonHeadPic())) {
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(getDefaultHeadPic(item.getUserType()));
            CircleListener listener = new CircleListener(mCircleImageView, item.getPersonHeadPic());
            GlideImageLoader.load(mContext, item.getPersonHeadPic(), mCircleImageView, listener, options);
        } else {
            helper.setImageResource(R.id.tv_message_icon, getDefaultHeadPic(item.getUserType()));
        }
        helper.setText(R.id.tv_message_name, item.getName());
        // operateType 1 is a like, which shows fixed text and hides the reply button; any other
        // value shows the comment text and shows reply. The time is re-parsed from yyyy-MM-dd
        // HH:mm:ss into a day-and-minute format.
        helper.setText(R.id.tv_message_commentcontent, item.getOperateType() == 1 ? "给您点了赞" : "评论了您：" + item.getCommentContent())
                .setText(R.id.tv_message_time, DateUtil.handlerTimeToTime(item.getCreateDate(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日 HH:mm"))
                .setGone(R.id.tv_message_reply, item.getOperateType() != 1)
                .setText(R.id.tv_message_content, item.getDynamicContent())
                .setText(R.id.tv_message_name, item.getName());
        ImageView imageView = helper.getView(R.id.iv_pic);
        // Only a null path hides the picture; an empty string is still passed to Glide.
        if (item.getFilePath() != null) {
            // recycled rows may have hidden the picture before
            helper.setGone(R.id.iv_pic, true);
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_grow_place);
            GlideImageLoader.load(mContext, item.getFilePath(), imageView, options);
        } else {
            helper.setGone(R.id.iv_pic, false);
        }
        // Registering these ids lets their clicks reach the activity's onItemChildClick with this
        // row's position.
        helper.addOnClickListener(R.id.item_rl);
        helper.addOnClickListener(R.id.tv_message_reply);
    }

    /**
     * Maps userType to a fallback avatar: 1 gives the parent image, 2 the teacher image, and any
     * other value, such as 0 or 3, gives the generic small one.
     */
    private int getDefaultHeadPic(int userType) {
        int defaultPicRes;
        switch (userType) {
            case 1:
                defaultPicRes = R.drawable.ic_avatar_parent_default;
                break;
            case 2:
                defaultPicRes = R.drawable.ic_avatar_teacher_default;
                break;
            default:
                defaultPicRes = R.drawable.ic_avatar_default_min;
                break;
        }
        return defaultPicRes;
    }

}
