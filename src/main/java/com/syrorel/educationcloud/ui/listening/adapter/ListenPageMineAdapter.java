/*
 * Adapter for the user's own audio list with three modes. In MINE_LISTEN mode a tap stops the
 * static animation and asks the MineListener to play the item. In DELETE mode rows with a nonzero
 * classStatus get the selected background and rows with a nonzero studentStatus show a delete
 * marker, and taps go to handleDelete. lastPosition and isRun, updated on every tap, choose the
 * active row. Unlike the other audio adapters, taps pass no ArrearsHelper check. type and listener
 * must be set before rows are tapped.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.ui.listening.listener.MineListener;
import com.syrorel.educationcloud.util.UnionUtils.ModePage;

import java.util.List;

public class ListenPageMineAdapter extends BaseQuickAdapter<ListenAudioBean, BaseViewHolder> {

    private MineListener listener;
    /**
     * Id of the last tapped item, starting empty.
     */
    private String lastPosition = "";
    /**
     * Running state of the row named by lastPosition; a repeat tap flips it.
     */
    private boolean isRun = false;
    private ModePage type;

    public ListenPageMineAdapter(@Nullable List<ListenAudioBean> data) {
        super(R.layout.layout_rcv_item_desc, data);
    }

    /**
     * Stores the id without rebinding; the change shows on the next bind.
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
    public void setListener(MineListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListenAudioBean item) {
        TextView tvDesc = helper.getView(R.id.tv_desc);
        ImageView ivSound = helper.getView(R.id.ivSound);
        LinearLayout layoutItem = helper.getView(R.id.layoutItem);
        ImageView ivFlag = helper.getView(R.id.ivFlag);
        tvDesc.setText(item.getName());
        // The sound icon is visible only in MINE_LISTEN mode and reset to its still image on each
        // bind.
        ivSound.setVisibility(type == ModePage.MINE_LISTEN ? View.VISIBLE : View.GONE);
        ivSound.setBackgroundResource(R.mipmap.icon_voice3);
        // The selected background needs both a nonzero classStatus and DELETE mode; every other
        // case binds the normal background.
        if (item.getClassStatus() != 0) {
            if (type == ModePage.DELETE) {
                layoutItem.setBackgroundResource(R.drawable.item_selected_bg);
            } else {
                layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
            }
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
        }
        // The delete marker needs a nonzero studentStatus and DELETE mode; otherwise it is cleared
        // so recycled rows stay blank.
        if (item.getStudentStatus() != 0) {
            if (type == ModePage.DELETE) ivFlag.setBackground(mContext.getDrawable(R.mipmap.icon_mine_del));
            else ivFlag.setBackground(null);
        } else {
            ivFlag.setBackground(null);
        }
        // Example: in MINE_LISTEN with lastPosition "m" and isRun true, row "m" binds selected and
        // animated. In DELETE mode the same row only gets selected text.
        if (lastPosition.equals(item.getId())) {
            if (isRun) {
                tvDesc.setSelected(true);
                if (type == ModePage.MINE_LISTEN) {
                    ivSound.setBackgroundResource(R.drawable.animation_listen);
                    // Shared static drawable so stopImageAnim can stop it. start is posted to run
                    // after the bind completes.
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
                // Same id flips isRun; a different id always sets it true.
                if (lastPosition.equals(item.getId())) {
                    isRun = !isRun;
                } else {
                    isRun = true;
                }
                lastPosition = item.getId();

                switch (type) {
                    case MINE_LISTEN:
                        // The previous animation is stopped before the listener is asked to play.
                        stopImageAnim();
                        handleListen(item);
                        break;
                    case EDIT:
                        handleNormal(item);
                        break;
                    case DELETE:
                        handleDelete(item);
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

    private void handleNormal(ListenAudioBean bean) {
    }

    private void handleDelete(ListenAudioBean bean) {
        // A repeat tap within the 1500 window is ignored before any check.
        if (ButCommonUtils.isFastDoubleClick(1500)) return;
        // Example: classStatus 1 with studentStatus 0 shows the item's name as a toast, rebinds
        // and never reaches the listener. Any other combination requests deletion with 0.
        if (bean.getClassStatus() != 0 && bean.getStudentStatus() == 0) {
            ToastUtil.show(bean.getName());
            notifyDataSetChanged();
            return;
        }
        listener.deleteAudioById(bean, 0);
    }

    private void handleListen(ListenAudioBean bean) {
        listener.playOnlineRes(bean);
    }
}
