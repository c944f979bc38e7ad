/*
 * Binds chat sessions to conversation rows, showing the display name, avatar, last-message time,
 * summary and unread badge. The constructor picks the row layout once from the screen size. An
 * optional ConversationUiListener restyles the text, divider and background on each bind, and zero
 * values leave the layout defaults.
 */
package cn.com.velveno.im.conversation;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.utils.DateUtil;
import cn.com.velveno.core.utils.SystemSizeHelper;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.im.R;
import cn.com.velveno.im.session.Session;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {

    @Nullable
    private ConversationUiListener uiListener;

    public ConversationAdapter(Context context, @Nullable List<Session> data) {
        // The layout choice is fixed for the adapter's lifetime, and both layouts must contain
        // every view id that convert looks up.
        super(SystemSizeHelper.isBigLayout(context.getResources()) ? R.layout.item_conversation_big : R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Session item) {
        // A non-null replacement name takes priority over the session name.
        helper.setText(R.id.tv_communication_name, item.getReplacename() == null ? item.getName() : item.getReplacename()); // 获取会话头像
        String avatar = item.getAvatar();
        // An avatar value of "-1" shows the group default image instead of loading a URL.
        if ("-1".equals(avatar)) {
            helper.setImageResource(R.id.civ_avatar, R.drawable.ic_avatar_chat_group_default);
        } else {
            CircleImageView view = helper.getView(R.id.civ_avatar);
            // Identifiers containing "STU" in any letter case get the chat default placeholder,
            // and all others get the parent default placeholder. Both branches load the same URL
            // with a CircleListener. getIdentify() must be non-null here.
            if (item.getIdentify().toUpperCase().contains("STU")) {
                RequestOptions options = GlideImageLoader.defaultRequestOptions()
                        .placeholder(R.drawable.ic_avatar_chat_default);
                GlideImageLoader.load(mContext, avatar, view, new CircleListener(view, avatar), options);
            } else {
                RequestOptions options = GlideImageLoader.defaultRequestOptions()
                        .placeholder(R.drawable.ic_avatar_parent_default);
                GlideImageLoader.load(mContext, avatar, view, new CircleListener(view, avatar), options);
            }
        }
        // getLastMessageTime is treated as seconds and multiplied by the long 1000L, so 90 becomes
        // 90000 milliseconds without int overflow. The day string is compared with
        // DateUtil.getCurrDay(): on a match only "HH:mm" is shown, otherwise "yyyy/MM/dd HH:mm".
        String createTime = DateUtil.formatDate(item.getLastMessageTime() * 1000L, "yyyy-MM-dd");
        if (DateUtil.getCurrDay().equals(createTime)) {
            helper.setText(R.id.tv_communication_date, DateUtil.formatDate(item.getLastMessageTime() * 1000L, "HH:mm"));
        } else {
            helper.setText(R.id.tv_communication_date, DateUtil.formatDate(item.getLastMessageTime() * 1000L, "yyyy/MM/dd HH:mm"));
        }
        helper.setText(R.id.tv_communication_content, item.getLastMessageSummary());
        // A count of 3 shows "3" in the badge; zero or a negative count hides it, which also
        // clears a badge left on a recycled row.
        if (item.getUnreadNum() > 0) {
            helper.setText(R.id.tv_communication_read, item.getUnreadNum() + "");
            helper.setVisible(R.id.tv_communication_read, true);
        } else {
            helper.setVisible(R.id.tv_communication_read, false);
        }
        // Styles are only ever set, never reset, so a recycled row keeps the last styling applied
        // to it.
        if (uiListener != null) {
            RelativeLayout layout = helper.getView(R.id.item_layout);
            TextView nameTextView = helper.getView(R.id.tv_communication_name);
            TextView dateTextView = helper.getView(R.id.tv_communication_date);
            TextView contentTextView = helper.getView(R.id.tv_communication_content);
            View lineView = helper.getView(R.id.v_line);
            int nameTextColor = uiListener.getNameTextColor();
            if (nameTextColor != 0)
                nameTextView.setTextColor(mContext.getResources().getColor(nameTextColor));
            int nameTextSize = uiListener.getNameTextSize();
            if (nameTextSize != 0)
                nameTextView.setTextSize(nameTextSize);
            int dateTextColor = uiListener.getDateTextColor();
            if (dateTextColor != 0)
                dateTextView.setTextColor(mContext.getResources().getColor(dateTextColor));
            int dateTextSize = uiListener.getDateTextSize();
            if (dateTextSize != 0)
                dateTextView.setTextSize(dateTextSize);
            int contentTextColor = uiListener.getContentTextColor();
            if (contentTextColor != 0)
                contentTextView.setTextColor(mContext.getResources().getColor(contentTextColor));
            int contentTextSize = uiListener.getContentTextSize();
            if (contentTextSize != 0)
                contentTextView.setTextSize(contentTextSize);
            int lineColor = uiListener.getLineColor();
            if (lineColor != 0)
                lineView.setBackgroundColor(mContext.getResources().getColor(lineColor));
            int itemLayoutBackground = uiListener.getBackground();
            if (itemLayoutBackground != 0)
                layout.setBackgroundResource(itemLayoutBackground);
        }
    }

    public void setUiListener(@Nullable ConversationUiListener uiListener) {
        this.uiListener = uiListener;
    }
}
