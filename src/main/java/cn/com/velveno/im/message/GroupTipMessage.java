/*
 * Shows group membership tips (join, quit, kick) as a single centered status line in a chat row.
 * showMessage hides both bubbles, both avatars and the date. It then fills the status text from
 * getSummary. getSummary treats the first element as a tips element and returns an empty string
 * for any other tip type. For the three membership types it joins the member's nickname from
 * getName, or the first user ID when that name is null, with a localized string.
 */
package cn.com.velveno.im.message;

import android.content.Context;

import cn.com.velveno.core.app.BaseApplication;
import cn.com.velveno.im.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

import java.util.Map;

public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(BaseViewHolder viewHolder, Context context) {
        viewHolder.setGone(R.id.rl_chat_view_left, false);
        viewHolder.setGone(R.id.civ_avatar_left, false);
        viewHolder.setGone(R.id.rl_chat_view_right, false);
        viewHolder.setGone(R.id.civ_avatar_right, false);
        viewHolder.setVisible(R.id.tv_chat_date, false);
        viewHolder.setVisible(R.id.tv_chat_status, true);
        viewHolder.setText(R.id.tv_chat_status, getSummary());
    }

    @Override
    public String getSummary() {
        // Requires element 0 to be a group tips element; any other element type makes this cast
        // throw.
        TIMGroupTipsElem elem = (TIMGroupTipsElem) message.getElement(0);
        // This first switch filters by type, so getName and the map below are reached only for
        // join, quit and kick tips.
        switch (elem.getTipsType()) {
            case Join:
            case Quit:
            case Kick:
                break;
            default:
                return "";
        }
        String name = getName(elem);
        Map<String, ?> map = elem.getChangedGroupMemberInfo();
        for (Map.Entry<String, ?> item : map.entrySet()) {

        }
        switch (elem.getTipsType()) {
            case Join:
                // With a nickname, a space separates it from the text; the ID fallback adds no
                // space. For example, "Amy 加入…" versus "u1加入…".
                return name != null ? (name + " " + BaseApplication.getInstance()
                        .getString(R.string.summary_group_mem_add)) :
                        elem.getUserList().get(0) + BaseApplication.getInstance().getString(R.string.summary_group_mem_add);
            case Quit:
                return name != null ? (name + " " + BaseApplication.getInstance()
                        .getString(R.string.summary_group_mem_quit)) :
                        (elem.getUserList().get(0) + BaseApplication.getInstance()
                                .getString(R.string.summary_group_mem_quit));
            // A kick reuses the quit string, so it reads the same as a member leaving.
            case Kick:
                return name != null ? (name + " " + BaseApplication.getInstance()
                        .getString(R.string.summary_group_mem_quit)) :
                        (elem.getUserList().get(0) + BaseApplication.getInstance()
                                .getString(R.string.summary_group_mem_quit));
            default:
                return "";
        }
    }

    /**
     * Takes the first user in the tip's user list and reads that user's nickname from the
     * changed-user profiles. The precondition is that this user has a profile entry, since a
     * missing entry leaves null to dereference.
     */
    public String getName(TIMGroupTipsElem tipsElem) {
        Map<String, TIMUserProfile> profiles = tipsElem.getChangedUserInfo();
        return profiles.get(tipsElem.getUserList().get(0)).getNickName();
    }

}
