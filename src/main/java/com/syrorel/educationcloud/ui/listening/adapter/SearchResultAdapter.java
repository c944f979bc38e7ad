/*
 * Binds each ListenAudioBean into a list row and routes row clicks to a MineListener, depending on
 * the page mode set through setType. Its appearance rests on three pieces of shared state:
 * lastPosition holds the id of the last clicked item, isRun is toggled on each click, and type is
 * the mode. convert compares each row against lastPosition and isRun to decide the highlight and
 * the sound animation. A click first updates that state and then dispatches to the delete, normal
 * or listen handler.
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
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.UnionUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<ListenAudioBean, BaseViewHolder> {

    /**
     * Static, so one reference is shared by every adapter instance and holds only the most
     * recently started animation; stopImageAnim acts on that one.
     */
    private static AnimationDrawable audioAnimation;//音频动画
    /**
     * Starts empty, so no item id matches until setLastPosition or a click sets it.
     */
    private String lastPosition = "";
    private boolean isRun = false;
    private MineListener listener;

    private UnionUtils.ModePage type;

    /**
     * Every row inflates the same item layout.
     */
    public SearchResultAdapter(@Nullable List<ListenAudioBean> data) {
        super(R.layout.layout_rcv_item_desc, data);
    }

    public void setLastPosition(String id) {
        lastPosition = id;
        notifyDataSetChanged();
    }

    public void setType(UnionUtils.ModePage type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setListener(MineListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ListenAudioBean item) {
        TextView tvDesc = holder.getView(R.id.tv_desc);
        ImageView ivSound = holder.getView(R.id.ivSound);
        LinearLayout layoutItem = holder.getView(R.id.layoutItem);
        ImageView ivFlag = holder.getView(R.id.ivFlag);//删除

        tvDesc.setText(item.getName());
        // Rows are recycled, so visibility and the default icon are reset on every bind; otherwise
        // a reused row could keep another item's animation drawable.
        ivSound.setVisibility(type == UnionUtils.ModePage.MINE_LISTEN ? View.VISIBLE : View.GONE);
        ivSound.setBackgroundResource(R.mipmap.icon_voice3);

        // Only DELETE mode with a nonzero class status gets the selected background; every other
        // case falls back to the normal one.
        if (item.getClassStatus() != 0) {
            if (type == UnionUtils.ModePage.DELETE) {
                layoutItem.setBackgroundResource(R.drawable.item_selected_bg);
            } else {
                layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
            }
        } else {
            layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
        }

        if (item.getStudentStatus() != 0) {
            switch (type) {
                case DELETE:
                    ivFlag.setBackground(mContext.getDrawable(R.mipmap.icon_mine_del));
                    break;
                default:
                    ivFlag.setBackground(null);
                    break;
            }
        } else {
            ivFlag.setBackground(null);
        }

        // A row is highlighted only when it is the last clicked item and isRun is true; in
        // MINE_LISTEN it also swaps in the animated icon.
        if (lastPosition.equals(item.getId())) {
            if (isRun) {
                tvDesc.setSelected(true);

                if (type == UnionUtils.ModePage.MINE_LISTEN) {
                    ivSound.setBackgroundResource(R.drawable.animation_listen);
                    audioAnimation = (AnimationDrawable) ivSound.getBackground();
                    // Start is posted to run after the view's current pass, so the animation
                    // begins once the drawable is attached rather than during binding.
                    ivSound.post(new Runnable() {
                        @Override
                        public void run() {
                            audioAnimation.start();// 开始动画
                        }
                    });
                }
            } else {
                tvDesc.setSelected(false);
            }
        } else {
            tvDesc.setSelected(false);
        }

        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this check returns true, the click is dropped before lastPosition or isRun
                // change.
                if (ArrearsHelper.getInstance().toastWithSimStatus(true)) return;

                // Example: with lastPosition "a" and isRun true, clicking "a" sets isRun false,
                // while clicking "b" sets isRun true and moves lastPosition to "b". Rows only
                // redraw with the new state on their next bind.
                if (lastPosition.equals(item.getId())) {//同一个
                    isRun = !isRun;
                } else {//非同一个
                    isRun = true;
                }
                lastPosition = item.getId();

                switch (type) {
                    case DELETE:
                        handleDelete(item);
                        break;
                    case NORMAL:
                        handleNormal(item);
                        break;
                    case MINE_LISTEN:
                        // Stops the previous row's animation before the listener starts new
                        // playback.
                        stopImageAnim();//停止音频播放图标动画

                        handleListen(item);
                        break;
                }
            }
        });
    }

    //停止音频播放图标动画
    public void stopImageAnim() {
        if (null != audioAnimation) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);//显示默认图片
        }
    }

    /**
     * 删除流程
     *
     * @param item 需要删除的资源Item
     */
    private void handleDelete(ListenAudioBean item) {
        // A repeat tap inside the 1500 window is ignored.
        if (ButCommonUtils.isFastDoubleClick(1500)) return;

        // Items with a class status but no student status are not deleted: their name is toasted
        // and the list is rebound instead.
        if (item.getClassStatus() != 0 && item.getStudentStatus() == 0) {
            ToastUtil.show(item.getName());
            notifyDataSetChanged();
            return;
        }

        // The listener must be set before a DELETE-mode click reaches here.
        listener.deleteAudioById(item, 1);
    }

    /**
     * 普通流程
     *
     * @param item 需要提示名称的资源Item
     */
    private void handleNormal(ListenAudioBean item) {
        ToastUtil.show(item.getName());
    }

    /**
     * 播放流程
     *
     * @param item 需要播放的音频Item
     */
    private void handleListen(ListenAudioBean item) {
        listener.playOnlineRes(item);
    }
}
