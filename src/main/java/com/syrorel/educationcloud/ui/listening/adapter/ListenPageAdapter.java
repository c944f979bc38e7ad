/*
 * Adapter for a listening page's audio rows with the same two-mode flow as ListenAudioAdapter. In
 * LISTEN mode a tap stops the static animation and asks the MainListener to play the item. In EDIT
 * mode it asks to add or remove the item by its studentStatus. The tapped item's id and an isRun
 * flag, both updated on each tap, choose the row that binds as active. The animation drawable
 * field is static, so every instance of this class shares it. type and listener must be set before
 * any tap.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.ui.listening.listener.MainListener;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.UnionUtils.ModePage;

import java.util.List;

public class ListenPageAdapter extends BaseQuickAdapter<ListenAudioBean, BaseViewHolder> {

    private MainListener listener;
    /**
     * Id of the last tapped item; starts empty.
     */
    private String lastPosition = "";
    /**
     * Whether the row named by lastPosition counts as running; toggled by repeat taps.
     */
    private boolean isRun = false;
    private ModePage type;

    public ListenPageAdapter(@Nullable List<ListenAudioBean> data) {
        super(R.layout.layout_rcv_item_desc, data);
    }

    /**
     * Only stores the id; rows reflect it on their next bind.
     */
    public void setLastPosition(String pos) {
        lastPosition = pos;
    }

    //切换模式
    public void setType(ModePage type) {
        this.type = type;
        notifyDataSetChanged();
    }

    //设置监听
    public void setListener(MainListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenAudioBean item) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ImageView ivSound = helper.getView(R.id.ivSound);
        LinearLayout layoutItem = helper.getView(R.id.layoutItem);
        ImageView ivFlag = helper.getView(R.id.ivFlag);
        tvDesc.setText(item.getName());
        // Sound icon visible only in LISTEN mode and reset to its still image first, so recycled
        // rows drop an old animation.
        ivSound.setVisibility(type == ModePage.LISTEN ? View.VISIBLE : View.GONE);
        ivSound.setBackgroundResource(R.mipmap.icon_voice3);
        // Nonzero classStatus picks the selected background; zero picks the normal one.
        if (item.getClassStatus() != 0) {
            layoutItem.setBackgroundResource(R.drawable.item_selected_bg);
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
        }
        // Marker drawn for nonzero studentStatus and removed otherwise, so a reused row never
        // keeps it.
        if (item.getStudentStatus() != 0) {
            ivFlag.setBackground(mContext.getDrawable(R.mipmap.icon_mine_select));
        } else {
            ivFlag.setBackground(null);
        }
        // Example: lastPosition "x" with isRun true binds row "x" as selected and, in LISTEN,
        // animated. With isRun false, row "x" binds like the others.
        if (lastPosition.equals(item.getId())) {
            if (isRun) {
                tvDesc.setSelected(true);
                if (type == ModePage.LISTEN) {
                    ivSound.setBackgroundResource(R.drawable.animation_listen);
                    // Kept in the shared static field so a later stopImageAnim can halt it. start
                    // is posted so it runs after this bind returns.
                    audioAnimation = (AnimationDrawable) ivSound.getBackground();
                    ivSound.post(new Runnable() {
                        @Override
                        public void run() {
                            audioAnimation.start();
                        }
                    });
                }
            } else tvDesc.setSelected(false);
        } else {
            tvDesc.setSelected(false);
        }

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the check returns true the tap is dropped before any state changes.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;
                // Same id toggles isRun; a new id always starts as running.
                if (lastPosition.equals(item.getId())) {
                    isRun = !isRun;
                } else {
                    isRun = true;
                }
                lastPosition = item.getId();

                switch (type) {
                    case LISTEN:
                        // Halts whatever animation is running before the listener is asked to
                        // play.
                        stopImageAnim();
                        handleListen(item);
                        break;
                    case EDIT:
                        handleNormal(item, ivFlag);
                        break;
                }
            }
        });
    }

    private static AnimationDrawable audioAnimation;

    //停止动画
    public void stopImageAnim() {
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
        }
    }

    private void handleNormal(ListenAudioBean bean, ImageView iv) {
        // studentStatus 0 means add, otherwise delete. The icon goes along so the listener's
        // outcome can redraw it.
        if (bean.getStudentStatus() == 0) {
            listener.addAudioById(bean, iv, 1);
        } else {
            listener.deleteAudioById(bean, iv, 1);
        }
    }

    private void handleListen(ListenAudioBean bean) {
        listener.playOnlineRes(bean);
    }
}
