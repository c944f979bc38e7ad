/*
 * Renders contact members with a name, an avatar, an optional action button and an optional check
 * mark. A letter header appears above the first member of each pinyin initial. A row's section is
 * the uppercase first character of its pinyin, and the header is shown only at the first position
 * holding that character, so members must be sorted by pinyin for each letter to get one grouped
 * header.
 */
package com.syrorel.educationcloud.ui.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;
import cn.com.velveno.core.listener.CircleListener;
import cn.com.velveno.core.views.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ChatMemberBean;

import java.util.List;

/**
 * 通讯录adapter
 */

public class ChatMemberAdapter extends BaseQuickAdapter<ChatMemberBean, BaseViewHolder> {
    private boolean showAction;
    private boolean showChoose;

    public ChatMemberAdapter(@Nullable List<ChatMemberBean> data) {
        super(R.layout.item_chat_member, data);
    }

    /**
     * Each flag applies to every row, so the whole list is redrawn. The same holds for
     * setShowChoose.
     */
    public void setShowAction(boolean showAction) {
        this.showAction = showAction;
        notifyDataSetChanged();
    }

    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatMemberBean item) {
        helper.setText(R.id.tv_member_name, item.getName());
        String profilePhoto = item.getProfilePhoto();
        CircleImageView mCivAvatar = helper.getView(R.id.civ_avatar);
        GlideImageLoader.load(mContext, profilePhoto, mCivAvatar, new CircleListener(mCivAvatar, profilePhoto));

        helper.setGone(R.id.tv_action, showAction);
        helper.setGone(R.id.iv_choose, showChoose);
        // Taps on tv_action reach the adapter's child-click listener, not the row click listener.
        helper.addOnClickListener(R.id.tv_action);

        if (item.isCheck())
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_choose);
        else helper.setImageResource(R.id.iv_choose, R.drawable.ic_un_choose);

        int section = getSectionForPosition(helper.getAdapterPosition());
        TextView catalog = helper.getView(R.id.catalog);
        if (helper.getAdapterPosition() == getPositionForSection(section)) {
            catalog.setVisibility(View.VISIBLE);
            // Matching uses the uppercase character but the header shows the original case.
            // Example: "zhang" matches section 'Z' and displays "z".
            catalog.setText(item.getPinYin().substring(0, 1));
        } else {
            catalog.setVisibility(View.GONE);
        }
    }

    public int getSectionForPosition(int position) {
        // Returns the character code as an int. Example: pinyin "li" gives 'L'. An empty pinyin
        // would make charAt(0) throw.
        return mData.get(position).getPinYin().toUpperCase().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Linear scan for the first row with the same uppercase initial; returns -1 when none has
        // it.
        for (int i = 0; i < mData.size(); i++) {
            String PinYin = mData.get(i).getPinYin();
            char firstChar = PinYin.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }
}
