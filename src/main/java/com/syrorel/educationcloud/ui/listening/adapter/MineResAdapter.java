/*
 * Shows the user's own audio resources as a sectioned list: each ListenSubBean is a section
 * header, and the items in its getDetailVOS list are the rows. Whether a section is expanded is
 * kept per section index in mBooleanMap. A collapsed section shows at most LIMIT_NUM rows.
 * Expanding either asks itemClick to load the section, which later arrives through setDetailData
 * for section mLast, or, when audioSum is over 36, hands the category to onClickToPage. A tapped
 * row is remembered by category id and item id with an isRun flag, and the click is routed by type
 * to delete, play or toast.
 */
package com.syrorel.educationcloud.ui.listening.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.velveno.basebusiness.utils.ButCommonUtils;
import cn.com.velveno.core.utils.StringUtil;
import cn.com.velveno.core.utils.ToastUtil;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.ui.listening.listener.MineListener;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.UnionUtils;

import java.util.List;

public class MineResAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
    /**
     * One section per entry. The header's collapse click and the binding of an expanded mLast
     * section both overwrite the bean's getDetailVOS list in place.
     */
    private List<ListenSubBean> subBeanList;
    /**
     * Only read for section mLast while that section is expanded; at other times rows come from
     * the bean's own list.
     */
    private List<ListenAudioBean> audioList;
    private UnionUtils.ModePage type;
    private MineListener listener;
    private Context mContext;
    /**
     * Static, so it is shared by every instance of this adapter; stopImageAnim resets whichever
     * animation was bound last by any of them.
     */
    private static AnimationDrawable audioAnimation;
    private ResEntityAdapter.IonClick itemClick;
    /**
     * Keys are section indexes; a missing key reads false, meaning collapsed.
     */
    private SparseBooleanArray mBooleanMap;//用来存储position对应的bool值
    /**
     * -1 matches no section, so audioList is not used until setDetailData sets a real index.
     */
    private int mLast = -1;
    /**
     * Holds a category id, not a section index: it is compared with getCategoryId, and with
     * lastPosition (an item id) it picks the row drawn as playing.
     */
    private int lastSection = -1;
    private String lastPosition = "";
    /**
     * Tapping the same row again flips it; tapping a different row sets it to true.
     */
    private boolean isRun = false;
    private boolean isFinish = false;
    /**
     * Collapsed row cap; 6 * LIMIT_NUM = 36 is the audioSum above which expanding opens a separate
     * page instead.
     */
    private static final int LIMIT_NUM = 6;

    public void setType(UnionUtils.ModePage type) {
        this.type = type;
    }


    public MineResAdapter(Context context, List<ListenSubBean> subBeanList, UnionUtils.ModePage modePage) {
        this.mContext = context;
        this.subBeanList = subBeanList;
        this.type = modePage;
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * A null or empty list is ignored, so the previous audioList and mLast stay in effect.
     */
    public void setDetailData(List<ListenAudioBean> audioBeanList, UnionUtils.ModePage modePage, int last) {
        if (UnionUtils.isEmpty(audioBeanList)) {
            return;
        }
        audioList = audioBeanList;
        this.type = modePage;
        this.mLast = last;
        notifyDataSetChanged();
    }

    /**
     * The value is compared with getCategoryId during binding, so it has to be a category id for a
     * row to be drawn as playing.
     */
    public void setLastSection(int lastSection) {
        this.lastSection = lastSection;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setListener(MineListener listener) {
        this.listener = listener;
    }

    public void setOnclick(ResEntityAdapter.IonClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * mBooleanMap is kept, so expanded states stay tied to section indexes across new data;
     * ClearMap resets them.
     */
    public void setData(List<ListenSubBean> list, UnionUtils.ModePage modePage) {
        subBeanList = list;
        type = modePage;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // A null or empty list gives zero sections, so no per-section method is called.
        return UnionUtils.isEmpty(subBeanList) ? 0 : subBeanList.size();
    }

    /**
     * Collapsed: 4 items give 4 rows, 10 items give 6. Expanded: an audioSum of 20 gives one row
     * per loaded item, at most 20, so every row has an item to bind in onBindItemViewHolder.
     * A sum of 6 or less, or over 36, gives the loaded list size.
     */
    @Override
    protected int getItemCountForSection(int section) {
        // A section with no loaded items shows no rows, even when it is expanded.
        if (UnionUtils.isEmpty(subBeanList.get(section).getDetailVOS())) {
            return 0;
        }
        if (!mBooleanMap.get(section)) {
            int num = subBeanList.get(section).getDetailVOS().size();
            if (num < LIMIT_NUM) {
                return num;
            }
            return LIMIT_NUM;
        } else {
            int sum = subBeanList.get(section).getAudioSum();
            if (sum > LIMIT_NUM && sum <= 6 * LIMIT_NUM) {
                // For section mLast it counts audioList, because onBindItemViewHolder binds that
                // section from audioList.
                return Math.min(sum, (mLast == section && audioList != null ? audioList : subBeanList.get(section).getDetailVOS()).size());
            }
            return subBeanList.get(section).getDetailVOS().size();
        }
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return HeaderHolder.get(mContext, parent, R.layout.layout_rcv_item_title);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        // A null bean returns early, so the header keeps whatever the recycled holder showed
        // before.
        ListenSubBean subBean = subBeanList.get(section);
        if (subBean == null) {
            return;
        }
        LinearLayout layoutTitle = (LinearLayout) holder.getView(R.id.layoutTitle);
        ImageView cbCheck = (ImageView) holder.getView(R.id.cbCheck);
        ImageView ivDelSub = (ImageView) holder.getView(R.id.ivDelSub);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        LinearLayout layoutFlag = (LinearLayout) holder.getView(R.id.layoutFlag);
        TextView tv_open = (TextView) holder.getView(R.id.tv_open);
        ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
        tv_title.setText(subBean.getName());

        // The state is read at click time, not bind time; open true means this click collapses,
        // false means it expands.
        layoutFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open = mBooleanMap.get(section);
                String txt = open ? "更多" : "收起";
                mBooleanMap.put(section, !open);
                tv_open.setText(txt);
                if (open) {
                    ivFlag.setImageResource(R.mipmap.icon_all);//收起，已超过一页的只能加载一页
                    if (itemClick != null) {
                        itemClick.onItemPack();
                        List<ListenAudioBean> audioBeans = subBean.getDetailVOS();
                        // Trims the bean's list to its first LIMIT_NUM items, e.g. 20 loaded gives
                        // subList(0, 6). subList is a view over the old list.
                        subBean.setDetailVOS(audioBeans.subList(0, Math.min(LIMIT_NUM, audioBeans.size())));
                        notifyDataSetChanged();
                    }
                } else {
                    ivFlag.setImageResource(R.mipmap.icon_shou);//更多，已超过一页的直接进入单独的界面显示
                    if (itemClick != null) {
                        // Over 36 items: the state and label are reverted to collapsed, because
                        // the items are shown on another page rather than in this list.
                        if (subBean.getAudioSum() > 6 * LIMIT_NUM) {
                            itemClick.onClickToPage(subBean);
                            mBooleanMap.put(section, false);
                            tv_open.setText("更多");
                            ivFlag.setImageResource(R.mipmap.icon_all);
                        } else {
                            // Cleared so that after the reload no row is drawn as playing until it
                            // is tapped again.
                            MineResAdapter.this.isRun = false;
                            // Passes the section index and the category id as a string; the
                            // expanded rows appear once setDetailData is called with last equal to
                            // this section.
                            itemClick.onItemClick(section, subBean.getCategoryId() + "");
                        }
                    }
                }
                ivFlag.setColorFilter(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
            }

        });
        // This adapter never shows the header checkbox.
        cbCheck.setVisibility(View.GONE);
        ivDelSub.setVisibility(type == UnionUtils.ModePage.DELETE ? View.VISIBLE : View.GONE);
        if (type == UnionUtils.ModePage.DELETE) {
            // Double taps within 1500 ms are ignored by the guard below.
            layoutTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButCommonUtils.isFastDoubleClick(1500)) {
                        listener.deleteAudioByCategoryId(subBean);//我的资源点击删除子类的时候,要删除该子类下已添加的音频颗粒
                    }
                }
            });
        } else {
            // Cleared so that a recycled header does not keep a delete handler after the mode
            // changes.
            layoutTitle.setOnClickListener(null);
        }
        if (StringUtil.isListNotEmpty(subBean.getDetailVOS())) {
            // A sum of 6 or less fits in the collapsed view, so the toggle is hidden. Otherwise
            // the label and icon are rebuilt from mBooleanMap, because the holder may have been
            // recycled from another section.
            if (subBean.getAudioSum() <= LIMIT_NUM) {
                layoutFlag.setVisibility(View.GONE);
            } else {
                layoutFlag.setVisibility(View.VISIBLE);
                tv_open.setText(mBooleanMap.get(section) ? "收起" : "更多");
                if (mBooleanMap.get(section)) {
                    ivFlag.setImageResource(R.mipmap.icon_shou);
                } else {
                    ivFlag.setImageResource(R.mipmap.icon_all);
                }
                ivFlag.setColorFilter(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
            }
        }
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return DescHolder.get(mContext, parent, R.layout.layout_rcv_item_desc);
    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, int position) {
        ListenSubBean sectionBean = subBeanList.get(section);
        if (sectionBean == null) {
            return;
        }
        List<ListenAudioBean> list = sectionBean.getDetailVOS();
        // The list is written back into the bean, so a later collapse trims this list and
        // handleDelete reads from it.
        if (mBooleanMap.get(section) && mLast == section) {
            //展开,并且是需要更新数据所属section
            list = audioList;
            sectionBean.setDetailVOS(list);
        }
        if (StringUtil.isListNotEmpty(list)) {
            TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
            ImageView ivSound = (ImageView) holder.getView(R.id.ivSound);
            LinearLayout layoutItem = (LinearLayout) holder.getView(R.id.layoutItem);
            ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
            //数据条数不足时不绑定
            if (list.size() <= position) {
                return;
            }
            ListenAudioBean audioBean = list.get(position);

            // A nonzero classStatus is highlighted only in DELETE mode; in every other mode it
            // gets the normal background.
            if (audioBean.getClassStatus() == 0) {
                layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
            } else {
                if (type == UnionUtils.ModePage.DELETE) {
                    layoutItem.setBackgroundResource(R.drawable.item_selected_bg);
                } else {
                    layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
                }
            }
            tv_desc.setText(audioBean.getName());

            ivSound.setVisibility(type == UnionUtils.ModePage.MINE_LISTEN ? View.VISIBLE : View.GONE);
            ivSound.setBackgroundResource(R.mipmap.icon_voice3);
            // A nonzero studentStatus shows the delete mark only in DELETE mode.
            if (audioBean.getStudentStatus() == 0) {//未选中状态
                ivFlag.setBackground(null);
            } else {
                switch (type) {
                    case DELETE:
                        ivFlag.setBackground(mContext.getDrawable(R.mipmap.icon_mine_del));
                        break;
                    default:
                        ivFlag.setBackground(null);
                        break;
                }
            }
            // A row is drawn as playing only when both its category id and item id match the last
            // tap and isRun is true.
            if (lastSection == sectionBean.getCategoryId() && lastPosition.equals(audioBean.getId())) {
                if (isRun) {
                    tv_desc.setSelected(true);
                    if (type == UnionUtils.ModePage.MINE_LISTEN) {  //我的资源播放动画
                        ivSound.setBackgroundResource(R.drawable.animation_listen);
                        // Overwrites the shared static field, so only this newest animation can be
                        // stopped by stopImageAnim.
                        audioAnimation = (AnimationDrawable) ivSound.getBackground();
                        // start is posted to the view's queue, so it runs after the bind has
                        // returned rather than during it.
                        ivSound.post(new Runnable() {
                            @Override
                            public void run() {
                                audioAnimation.start();
                            }
                        });
                    }
                } else {
                    tv_desc.setSelected(false);
                }
            } else {
                tv_desc.setSelected(false);
            }
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the ArrearsHelper check returns true, the tap does nothing.
                    if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        // For example, tapping item A twice toggles isRun true then false, while
                        // tapping B after A sets it true for B.
                        if (lastPosition.equals(audioBean.getId()) && lastSection == sectionBean.getCategoryId()) {
                            isRun = !isRun;
                        } else {
                            isRun = true;
                        }
                        lastSection = sectionBean.getCategoryId();
                        lastPosition = audioBean.getId();
                        switch (type) {
                            case DELETE:
                                // position is the row index in the bean's current list, which
                                // handleDelete reads again.
                                handleDelete(sectionBean, position);
                                break;
                            case MINE_LISTEN:
                                // The previous animation is reset before the new item is handed to
                                // the listener.
                                stopImageAnim();
                                handleModeListen(audioBean);
                                break;
                            case NORMAL:
                                handleModeNormal(audioBean);
                                break;
                        }
                    }
                }
            });
        }
    }


    /**
     * Stops the animation and shows frame 0 again; does nothing before any animation has been
     * bound.
     */
    public void stopImageAnim() {
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    /**
     * It does not notify, so every section shows as collapsed only after the next refresh.
     */
    public void ClearMap() {
        mBooleanMap.clear();
    }

    /**
     * An item with a nonzero classStatus and a zero studentStatus is not deleted: only its name is
     * shown and the list is redrawn. Every other item goes to deleteAudioRes. The 1500 ms guard
     * drops repeated taps.
     */
    private void handleDelete(ListenSubBean listenSubBean, int position) {//我的页面删除
        if (!ButCommonUtils.isFastDoubleClick(1500)) {
            ListenAudioBean bean = listenSubBean.getDetailVOS().get(position);
            if (bean.getClassStatus() != 0 && bean.getStudentStatus() == 0) {//班级的绑定课程
                ToastUtil.show(bean.getName());
                notifyDataSetChanged();
            } else {
                listener.deleteAudioRes(listenSubBean, 1, position);
            }

        }

    }

    /**
     * Playback is left entirely to the MineListener.
     */
    private void handleModeListen(ListenAudioBean audioBean) {
        listener.playOnlineRes(audioBean);
    }


    /**
     * NORMAL mode only shows the item's name as a toast.
     */
    private void handleModeNormal(ListenAudioBean audioBean) {
        ToastUtil.show(audioBean.getName());
    }

}
