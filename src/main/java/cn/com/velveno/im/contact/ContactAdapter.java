/*
 * Renders each IM friend as a contact row: the nickname as text and a circular avatar loaded from
 * the profile's face URL, with a default placeholder shown while it loads. An optional
 * ContactUiListener, set through setUiListener, restyles the name and the row background each time
 * a row is bound.
 */
package cn.com.velveno.im.contact;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.im.R;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.friendship.TIMFriend;

import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<TIMFriend, BaseViewHolder> {

    /**
     * When null, rows keep the styling from item_contact.
     */
    @Nullable
    private ContactUiListener uiListener;

    public ContactAdapter(@Nullable List<TIMFriend> data) {
        super(R.layout.item_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TIMFriend item) {
        // Every friend in the list must have a non-null getTimUserProfile(), because the name and
        // both avatar calls read it.
        helper.setText(R.id.tv_contact_name, item.getTimUserProfile().getNickName());
        final CircleImageView view = helper.getView(R.id.civ_avatar);
        RequestOptions options = GlideImageLoader.defaultRequestOptions()
                .placeholder(R.drawable.ic_avatar_chat_default);
        GlideImageLoader.load(mContext, item.getTimUserProfile().getFaceUrl(), view,
                new CircleListener(view, item.getTimUserProfile().getFaceUrl()), options);
        // Styling is applied inside convert. A listener set after the list is shown only affects
        // rows as they are rebound, for example after setNewData or notifyDataSetChanged.
        if (uiListener != null) {
            RelativeLayout layout = helper.getView(R.id.item_layout);
            TextView textView = helper.getView(R.id.tv_contact_name);
            int textColor = uiListener.getTextColor();
            // Zero means "not configured" for each value, so the layout default stays. The colour
            // is a resource id resolved through the context, while the size goes straight to
            // setTextSize, which reads it as scaled pixels.
            if (textColor != 0)
                textView.setTextColor(mContext.getResources().getColor(textColor));
            int textSize = uiListener.getTextSize();
            if (textSize != 0)
                textView.setTextSize(textSize);
            int itemLayoutBackground = uiListener.getBackground();
            if (itemLayoutBackground != 0)
                layout.setBackgroundResource(itemLayoutBackground);
        }

    }

    public void setUiListener(@Nullable ContactUiListener uiListener) {
        this.uiListener = uiListener;
    }
}
