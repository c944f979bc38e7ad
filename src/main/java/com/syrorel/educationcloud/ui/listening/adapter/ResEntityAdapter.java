/*
 * Shows the full audio resource list as sectioned rows: each ListenSubBean is a header and its
 * getDetailVOS items are the rows. Expanding, collapsing and paging work through mBooleanMap,
 * mLast and audioList, and are handed out through IonClick. In EDIT mode the header checkbox and
 * the row taps add or remove items from the user's own set through MainListener; in LISTEN mode
 * row taps play items and animate the playing row. The same IonClick callback type is used by
 * MineResAdapter.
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

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenSubBean;
import com.syrorel.educationcloud.ui.listening.listener.MainListener;
import com.syrorel.educationcloud.util.ArrearsHelper;
import com.syrorel.educationcloud.util.UnionUtils;

import java.util.List;

public class ResEntityAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {
    private List<ListenSubBean> subBeanList;
    private UnionUtils.ModePage type;
    private MainListener listener;
    private Context mContext;
    /**
     * Static, so it is shared across instances; stopImageAnim resets whichever animation was bound
     * last.
     */
    private static AnimationDrawable audioAnimation;
    /**
     * Keys are section indexes; a missing key reads false, meaning collapsed.
     */
    private SparseBooleanArray mBooleanMap;//用来存储position对应的bool值
    private IonClick itemClick;
    /**
     * Rows for section mLast while it is expanded, as supplied by setDetailData.
     */
    private List<ListenAudioBean> audioList;
    /**
     * A category id, compared with getCategoryId; together with lastPosition (an item id) it marks
     * the playing row.
     */
    private int lastSection = -1;
    private String lastPosition = "";
    /**
     * A repeat tap on the same row flips it; a tap on another row sets it to true.
     */
    private boolean isRun = false;
    private int mLast = -1;//记录最后一次更多展开的section
    public static final int PAGE_NUM = 36; //超过该颗粒数时，点击更多跳转到二级页面
    private static final int LIMIT_NUM = PAGE_NUM / 6; //收起时显示的条数

    public void setType(UnionUtils.ModePage type) {
        this.type = type;
    }

    public ResEntityAdapter(Context context, List<ListenSubBean> subBeanList, UnionUtils.ModePage modePage) {
        this.mContext = context;
        this.subBeanList = subBeanList;
        this.type = modePage;
        mBooleanMap = new SparseBooleanArray();
    }

    public void setLastSection(int lastSection) {
        this.lastSection = lastSection;
    }

    public void setListener(MainListener listener) {
        this.listener = listener;
    }

    public void setOnclick(IonClick itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * Returns the same list object the adapter binds from, not a copy.
     */
    public List<ListenSubBean> getaa() {
        return subBeanList;
    }

    /**
     * A null or empty list is ignored, leaving the earlier audioList and mLast in place.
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
     * Expanded flags in mBooleanMap survive this call, keyed by section index.
     */
    public void setData(List<ListenSubBean> list, UnionUtils.ModePage modePage) {
        subBeanList = list;
        type = modePage;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return UnionUtils.isEmpty(subBeanList) ? 0 : subBeanList.size();
    }

    /**
     * Collapsed: 5 items give 5 rows, 9 give 6. Expanded: an audioSum of 20 gives one row per
     * loaded item, at most 20. A sum of 6 or less, or over 36, gives 6.
     */
    @Override
    protected int getItemCountForSection(int section) {
        // A section with no loaded items gets zero rows whatever its state.
        if (UnionUtils.isEmpty(subBeanList.get(section).getDetailVOS())) {
            return 0;
        }
        if (!mBooleanMap.get(section)) {
            int size = subBeanList.get(section).getDetailVOS().size();
            // Compares with the literal 6, which equals LIMIT_NUM only while PAGE_NUM is 36.
            if (size < 6) {
                return size;
            } else {
                return LIMIT_NUM;
            }
        } else {
            int sum = subBeanList.get(section).getAudioSum();
            //展开时，总数在一页以内则全部显示
            if (sum > LIMIT_NUM && sum <= PAGE_NUM) {
                // For section mLast the count comes from audioList, the same list
                // onBindItemViewHolder binds from.
                return Math.min(sum, (mLast == section && audioList != null ? audioList : subBeanList.get(section).getDetailVOS()).size());
            }
            return LIMIT_NUM;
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
        // A null bean returns early, so a recycled header keeps its old contents.
        ListenSubBean subBean = subBeanList.get(section);
        if (subBean == null) {
            return;
        }
        LinearLayout layoutTitle = (LinearLayout) holder.getView(R.id.layoutTitle);
        ImageView cbCheck = (ImageView) holder.getView(R.id.cbCheck);
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        LinearLayout layoutFlag = (LinearLayout) holder.getView(R.id.layoutFlag);
        TextView tv_open = (TextView) holder.getView(R.id.tv_open);
        ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
        tv_title.setText(subBean.getName());

        // The checkbox is hidden in LISTEN mode. It shows as checked when every item is in the
        // user's set, e.g. myAudioSum 8 of audioSum 8.
        cbCheck.setVisibility(type == UnionUtils.ModePage.LISTEN ? View.GONE : View.VISIBLE);
        if (subBean.getMyAudioSum() == subBean.getAudioSum()) {
            cbCheck.setBackgroundResource(R.mipmap.icon_cb_checked);
        } else {
            cbCheck.setBackgroundResource(R.mipmap.icon_cb_unchecked);
        }
        if (type == UnionUtils.ModePage.EDIT) {
            //如果已被勾选，就让它变成没有被勾选的状态
            layoutTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ButCommonUtils.isFastDoubleClick(1500)) {
                        // If every item is already in the user's set, the whole category is
                        // removed; otherwise all of it is added. Taps within 1500 ms are dropped.
                        if (subBean.getMyAudioSum() == subBean.getAudioSum()) {
                            listener.deleteAudioByCategoryId(subBean);
                        } else {
                            listener.addAudioByCategoryId(subBean);
                        }
                    }
                }
            });
        } else {
            // Cleared so that a recycled header does not keep the EDIT handler in other modes.
            layoutTitle.setOnClickListener(null);
        }
        layoutFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time; open true means this click collapses the section.
                boolean open = mBooleanMap.get(section);
                String txt = open ? "更多" : "收起";
                mBooleanMap.put(section, !open);
                tv_open.setText(txt);
                if (open) {
                    ivFlag.setImageResource(R.mipmap.icon_all);
                    if (itemClick != null) {
                        itemClick.onItemPack();
                        List<ListenAudioBean> audioBeans = subBean.getDetailVOS();
                        // Keeps only the first LIMIT_NUM items in the bean, e.g. 30 loaded become
                        // subList(0, 6).
                        subBean.setDetailVOS(audioBeans.subList(0, Math.min(LIMIT_NUM, audioBeans.size())));
                        notifyDataSetChanged();
                    }
                } else {
                    ivFlag.setImageResource(R.mipmap.icon_shou);

                    if (itemClick != null) {
                        // Over PAGE_NUM the header is put back to collapsed before handing the
                        // category to onClickToPage, because those items are shown elsewhere.
                        if (subBean.getAudioSum() > PAGE_NUM) {
                            mBooleanMap.put(section, false);
                            tv_open.setText("更多");
                            ivFlag.setImageResource(R.mipmap.icon_all);
                            itemClick.onClickToPage(subBean);
                        } else {
                            // Cleared so that the reloaded rows are not drawn as playing.
                            isRun = false;
                            itemClick.onItemClick(section, subBean.getCategoryId() + "");
                        }
                    }
                }
                ivFlag.setColorFilter(ContextCompat.getColor(mContext, R.color.color_a0a0a0));
            }

        });
        if (StringUtil.isListNotEmpty(subBean.getDetailVOS())) {
            // A sum of 6 or less needs no toggle. Otherwise the label and icon come from
            // mBooleanMap, because the holder may be recycled.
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
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }


    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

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
        // Written back into the bean so that collapsing and handleModeNormal see the same list.
        if (mBooleanMap.get(section) && mLast == section) {
            list = audioList;
            sectionBean.setDetailVOS(list);
        }
        if (StringUtil.isListNotEmpty(list)) {
            TextView item_title = (TextView) holder.getView(R.id.tv_desc);
            ImageView ivSound = (ImageView) holder.getView(R.id.ivSound);
            LinearLayout layoutItem = (LinearLayout) holder.getView(R.id.layoutItem);
            ImageView ivFlag = (ImageView) holder.getView(R.id.ivFlag);
            //数据条数不足时不绑定
            if (list.size() <= position) {
                return;
            }
            ListenAudioBean audioBean = list.get(position);
            item_title.setText(audioBean.getName());

            // The sound icon shows only in LISTEN mode and is reset to the still image before the
            // playing check.
            ivSound.setVisibility(type == UnionUtils.ModePage.LISTEN ? View.VISIBLE : View.GONE);
            ivSound.setBackgroundResource(R.mipmap.icon_voice3);
            // Unlike MineResAdapter, a nonzero classStatus is highlighted in every mode.
            if (audioBean.getClassStatus() != 0) {
                layoutItem.setBackgroundResource(R.drawable.item_selected_bg);
            } else {
                layoutItem.setBackgroundResource(R.drawable.item_normal_bg);
            }

            // A nonzero studentStatus marks the item as already in the user's set.
            if (audioBean.getStudentStatus() != 0) {
                ivFlag.setBackground(mContext.getDrawable(R.mipmap.icon_mine_select));
            } else {
                ivFlag.setBackground(null);
            }
            // A row is drawn as playing only if its category id and item id match the last tap and
            // isRun is true; the animation starts through post after the bind returns.
            if (lastSection == sectionBean.getCategoryId() && lastPosition.equals(audioBean.getId())) {
                if (isRun) {
                    item_title.setSelected(true);
                    if (type == UnionUtils.ModePage.LISTEN) {  //在线听音动画
                        ivSound.setBackgroundResource(R.drawable.animation_listen);
                        audioAnimation = (AnimationDrawable) ivSound.getBackground();
                        ivSound.post(new Runnable() {
                            @Override
                            public void run() {
                                audioAnimation.start();
                            }
                        });
                    }
                } else {
                    item_title.setSelected(false);
                }
            } else {
                item_title.setSelected(false);
            }
            layoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When the ArrearsHelper check returns true, the tap is ignored.
                    if (!ArrearsHelper.getInstance().toastWithSimStatus(true)) {
                        if (lastPosition.equals(audioBean.getId()) && lastSection == sectionBean.getCategoryId()) {
                            isRun = !isRun;
                        } else {
                            isRun = true;
                        }
                        lastSection = sectionBean.getCategoryId();
                        lastPosition = audioBean.getId();
                        // In modes other than EDIT and LISTEN the tap only updates the last-tapped
                        // fields.
                        if (type == UnionUtils.ModePage.EDIT) {
                            handleModeNormal(sectionBean, ivFlag, position);
                        } else if (type == UnionUtils.ModePage.LISTEN) {
                            // Resets the previous animation before the new item starts playing.
                            stopImageAnim();
                            handleModeListen(audioBean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops and rewinds to frame 0; does nothing before any animation exists.
     */
    public void stopImageAnim() {
        if (audioAnimation != null) {
            audioAnimation.stop();
            audioAnimation.selectDrawable(0);
        }

    }

    /**
     * There is no notify here, so the collapsed state shows only after the next refresh.
     */
    public void ClearMap() {
        mBooleanMap.clear();
    }

    private void handleModeListen(ListenAudioBean audioBean) {
        listener.playOnlineRes(audioBean);
    }

    /**
     * Reads the item at position from the bean's current list, which for an expanded mLast section
     * is audioList. A studentStatus of 0 adds the item to the user's set; any other value removes
     * it.
     */
    private void handleModeNormal(ListenSubBean bean, ImageView imageView, int position) {
        if (bean.getDetailVOS().get(position).getStudentStatus() == 0) {
            listener.addAudioRes(bean, imageView, 0, position);  //我的资源变色某一项的状态

        } else {//全部资源删我的某个颗粒
            listener.delAudioRes(bean, imageView, 0, position);
        }
    }


    /**
     * onItemClick gets a section index and a category id string when expanding within the list;
     * onItemPack is called before a collapse trims the list; onClickToPage gets a category whose
     * audioSum is over PAGE_NUM.
     */
    public interface IonClick {
        public void onItemClick(int position, String value);

        public void onItemPack();

        public void onClickToPage(ListenSubBean subBean);
    }

}
