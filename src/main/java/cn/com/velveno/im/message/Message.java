/*
 * Abstract base for chat message rows. It holds the SDK message, decides whether a time header
 * shows, and gives subclasses shared row helpers. A subclass's showMessage typically calls
 * clearView, then checkRevoke (stopping if it returns true), then getBubbleView to get the
 * side-specific container to fill, then showStatus. setHasTime must run with the preceding message
 * before binding, since getBubbleView reads the flag. getSummary supplies list text, and revoked
 * messages share one summary through getRevokeSummary.
 */
package cn.com.velveno.im.message;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;
import cn.com.velveno.im.R;
import cn.com.velveno.im.conversation.ConversationFragment;
import cn.com.velveno.im.info.FriendInfo;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class Message {
    protected final String TAG = "Message";
    /**
     * Assigned by subclass constructors; every method here dereferences it, so it must be set
     * before any call.
     */
    TIMMessage message;
    /**
     * False until setHasTime is called.
     */
    private boolean hasTime;
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Chat Time
     *
     * @param timeStamp 秒级时间戳
     */
    public static String getChatTimeStr(long timeStamp) {
        // A zero timestamp means no time and gives an empty string.
        if (timeStamp == 0) {
            return "";
        }
        Calendar timeCalendar = Calendar.getInstance();
        // The SDK timestamp is in seconds, so it is multiplied by 1000 for Calendar.
        timeCalendar.setTimeInMillis(timeStamp * 1000);
        Date message = timeCalendar.getTime();
        Calendar todayCalendar = Calendar.getInstance();

        // A time that is not before now, meaning future or equal, gets a date with no clock time.
        if (!todayCalendar.after(timeCalendar)) {
            return new SimpleDateFormat("yyyy年MM月dd日").format(message);
        } else {
            // Date Compare
            todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
            todayCalendar.set(Calendar.MINUTE, 0);
            todayCalendar.set(Calendar.SECOND, 0);
            todayCalendar.set(Calendar.MILLISECOND, 0);
            if (todayCalendar.before(timeCalendar)) {
                return new SimpleDateFormat("HH:mm").format(message);
            } else {
                // Moved back to yesterday's midnight; for example, 23:30 yesterday shows "昨天
                // 23:30".
                todayCalendar.add(Calendar.DATE, -1);
                if (todayCalendar.before(timeCalendar)) {
                    return "昨天 " + new SimpleDateFormat("HH:mm").format(message);
                } else {

                    // The day is restored before jumping to January 1. Otherwise, on January 1 the
                    // minus-one step would have moved into the previous year, and "this year"
                    // would be wrong.
                    todayCalendar.add(Calendar.DATE, 1);
                    todayCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    todayCalendar.set(Calendar.MONTH, 0);
                    if (todayCalendar.before(timeCalendar)) {
                        return new SimpleDateFormat("M月d日 HH:mm").format(message);
                    } else {
                        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(message);
                    }
                }
            }
        }
    }

    /**
     * 显示消息
     */
    public abstract void showMessage(BaseViewHolder viewHolder, Context context);

    /**
     * 获取气泡布局
     */
    public LinearLayout getBubbleView(BaseViewHolder viewHolder) {
        // setGone shows the date only when hasTime is true and removes it from layout otherwise.
        viewHolder.setGone(R.id.tv_chat_date, hasTime);
        viewHolder.setText(R.id.tv_chat_date, getChatTimeStr(message.timestamp()));
        viewHolder.setGone(R.id.tv_chat_status, false);
        // Own messages go on the right with the cached own face URL; others go on the left with
        // the face URL from the friend cache.
        if (message.isSelf()) {
            viewHolder.setVisible(R.id.rl_chat_view_left, false);
            viewHolder.setVisible(R.id.civ_avatar_left, false);

            viewHolder.setVisible(R.id.rl_chat_view_right, true);
            viewHolder.setVisible(R.id.civ_avatar_right, true);
            loadUserFace((CircleImageView) viewHolder.getView(R.id.civ_avatar_right), ConversationFragment.myselfFaceUrl, R.drawable.ic_avatar_parent_default);
            return viewHolder.getView(R.id.ll_chat_content_right);
        } else {
            viewHolder.setVisible(R.id.rl_chat_view_left, true);
            viewHolder.setVisible(R.id.civ_avatar_left, true);
            loadUserFace((CircleImageView) viewHolder.getView(R.id.civ_avatar_left), FriendInfo.getInstance().getFaceUrl(message.getSender()),
                    message.getSender().toUpperCase().contains("STU") ? R.drawable.ic_avatar_chat_default : R.drawable.ic_avatar_parent_default);
            viewHolder.setVisible(R.id.rl_chat_view_right, false);
            viewHolder.setVisible(R.id.civ_avatar_right, false);

            // The sender's name shows only in group conversations. It comes from the friend cache,
            // so it is blank for senders not in that cache.
            if (message.getConversation() != null && message.getConversation().getType() == TIMConversationType.Group) {
                viewHolder.setVisible(R.id.rl_chat_view_name_left, true);
                viewHolder.setText(R.id.rl_chat_view_name_left, FriendInfo.getInstance().getNikeName(message.getSender()));
                // Text turns black only when isSchool is false; otherwise the layout's own color
                // stays.
                if (!ConversationFragment.isSchool) {
                    viewHolder.setTextColor(R.id.rl_chat_view_name_left, Color.BLACK);
                }
            } else {
                viewHolder.setGone(R.id.rl_chat_view_name_left, false);
            }
            return viewHolder.getView(R.id.ll_chat_content_left);
        }
    }

    public void loadUserFace(CircleImageView img, String url, int defaultRes) {

        // The default resource is shown as a placeholder while the URL loads.
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions().placeholder(defaultRes);

        GlideImageLoader.load(img.getContext(), url, img, new CircleListener(img, url), requestOptions);
    }

    /**
     * Uses the same side choice as getBubbleView, so the ID matches the container that content was
     * added to.
     */
    public int getBubbleViewId() {
        if (message.isSelf()) {
            return R.id.ll_chat_content_right;
        } else {
            return R.id.ll_chat_content_left;
        }
    }

    /**
     * 显示消息状态
     */
    public void showStatus(BaseViewHolder viewHolder) {
        // Statuses other than these three leave both indicators as they were.
        switch (message.status()) {
            case Sending:
                viewHolder.setVisible(R.id.iv_send_error, false);
                viewHolder.setVisible(R.id.pb_sending, true);
                break;
            case SendSucc:
                viewHolder.setVisible(R.id.iv_send_error, false);
                viewHolder.setVisible(R.id.pb_sending, false);
                break;
            case SendFail:
                viewHolder.setVisible(R.id.iv_send_error, true);
                viewHolder.setVisible(R.id.pb_sending, false);
                break;
        }
    }

    /**
     * 是否为自己发送的消息
     */
    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * 清空消息界面
     */
    protected void clearView(BaseViewHolder viewHolder) {
        // Rows are reused between messages, so both containers and their click listeners are
        // emptied. Otherwise views added for a previous message would remain.
        LinearLayout right = viewHolder.getView(R.id.ll_chat_content_right);
        LinearLayout left = viewHolder.getView(R.id.ll_chat_content_left);
        right.removeAllViews();
        left.removeAllViews();
        right.setOnClickListener(null);
        left.setOnClickListener(null);
    }

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 获取消息摘要
     *
     * @return 如果撤回了 返回摘要, 否则返回null
     */
    String getRevokeSummary() {
        if (message.status() == TIMMessageStatus.HasRevoked) {
            if (message.isSelf()) {
                return "你撤回了一条消息";
            } else {
                // The other party is always named generically, with no sender lookup.
                return String.format("'%1$s'撤回了一条消息", "对方");
            }
        }
        return null;
    }

    /**
     * 检查撤回
     *
     * @return 需要返回true
     */
    boolean checkRevoke(BaseViewHolder viewHolder) {
        // Hides the normal row and shows the revoke text as a status line. getSummary is the
        // subclass's own, which is expected to return the revoke summary first.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            viewHolder.setGone(R.id.rl_chat_view_left, false);
            viewHolder.setGone(R.id.civ_avatar_left, false);
            viewHolder.setGone(R.id.rl_chat_view_right, false);
            viewHolder.setGone(R.id.civ_avatar_right, false);
            viewHolder.setVisible(R.id.tv_chat_date, false);
            viewHolder.setVisible(R.id.tv_chat_status, true);
            viewHolder.setText(R.id.tv_chat_status, getSummary());
            return true;
        }
        return false;
    }

    public void remove() {
        TIMMessageExt messageExt = new TIMMessageExt(message);
        messageExt.remove();
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * The first message always shows a time. After that, a header appears only when the gap
     * exceeds 300 seconds: 301 seconds apart shows it, exactly 300 does not.
     */
    public void setHasTime(TIMMessage prevMessage) {
        if (prevMessage == null) {
            hasTime = true;
            return;
        }
        hasTime = (message.timestamp() - prevMessage.timestamp() > 5 * 60 ? true : false);
    }

    /**
     * 获取发送者
     */
    public String getSender() {
        // A null sender is turned into an empty string.
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * 是否发送失败
     */
    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }
}
