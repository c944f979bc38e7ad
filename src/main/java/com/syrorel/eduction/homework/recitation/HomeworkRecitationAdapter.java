/*
 * Binds recitation recordings to list rows, each showing the upload date and time, a duration
 * label and a bar whose width grows with the recording length. A selection mode, switched by
 * setShowChoose, shows a choose icon on each row that reflects the item's choose flag. Taps and
 * long taps go to an optional MyListener. The school-card flag switches the date labels between
 * two visual styles.
 */
package com.syrorel.eduction.homework.recitation;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.utils.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.util.Date;
import java.util.List;

public class HomeworkRecitationAdapter extends BaseQuickAdapter<RecitationListBean, BaseViewHolder> {

    public boolean showChoose = false;
    private MyListener mMyListener;
    private int mMaxWidth = 0; // 最大的宽度
    private int mMinWidth = 0; // 最小的宽度
    /**
     * Recordings longer than this many seconds get the full bar width.
     */
    private int mLength = 60; // 时长最大按60秒计算
    public boolean isSchoolCard;
    public boolean isClass;

    public HomeworkRecitationAdapter(@Nullable List<RecitationListBean> data, boolean isSchoolCard, boolean isClass) {
        super(R.layout.item_homework_recitation, data);
        this.isSchoolCard = isSchoolCard;
        this.isClass = isClass;
    }

    public boolean isShowChoose() {
        return showChoose;
    }

    /**
     * Switching mode in either direction clears every item's choose flag before redrawing, so no
     * selection carries over.
     */
    public void setShowChoose(boolean showChoose) {
        this.showChoose = showChoose;
        List<RecitationListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            RecitationListBean bean = data.get(i);
            bean.setChoose(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RecitationListBean item) {
        // Recomputed on every bind because the maximum bar width is narrower while the choose icon
        // is shown; the minimum never changes and is cached after the first bind.
        mMaxWidth = (int) mContext.getResources().getDimension(showChoose ? R.dimen.dp_214 : R.dimen.dp_240);
        if (mMinWidth == 0) {
            mMinWidth = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        }

        helper.setGone(R.id.iv_choose, showChoose);
        if (item.isChoose()) {
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_choose);
        } else {
            helper.setImageResource(R.id.iv_choose, R.drawable.ic_un_choose);
        }

        // Because rows are recycled, this branch clears the backgrounds and resets the colors that
        // the card branch below may have set on an earlier bind.
        if(!isSchoolCard) {
            helper.getView(R.id.tv_date).setBackground(null);
            helper.getView(R.id.tv_recitation_date).setBackground(null);
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.darkest_gray));
            helper.setTextColor(R.id.tv_recitation_date, mContext.getResources().getColor(R.color.translucent));
        }
        helper.setText(R.id.tv_date, DateUtil.handlerTimeToTime(item.getUploadDate(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // The date header is visible only when item.isShowDate() is true; otherwise it is GONE.
        helper.setGone(R.id.tv_date, item.isShowDate());
        helper.setText(R.id.tv_recitation_duration, item.getFileLength() + "″");
        helper.setText(R.id.tv_recitation_date, DateUtil.handlerTimeToTime(item.getUploadDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        helper.getView(R.id.iv_recitation);
        if (isSchoolCard) {
            TextView date = (TextView) helper.getView(R.id.tv_date);
            date.setBackgroundResource(R.drawable.rect_2_translucent_black);
            date.setTextColor(Color.WHITE);
            TextView duration = (TextView) helper.getView(R.id.tv_recitation_duration);
            duration.setTextSize(18);
            TextView time = (TextView) helper.getView(R.id.tv_recitation_date);
            time.setBackgroundResource(R.drawable.rect_2_translucent_white);
            time.setTextColor(Color.WHITE);
        }

        LinearLayout recitation = (LinearLayout) helper.getView(R.id.ll_recitation);
        RelativeLayout.LayoutParams recitationLayoutParams = (RelativeLayout.LayoutParams) recitation.getLayoutParams();
        // The length is clamped to 60 s, then the width is scaled linearly between min and max;
        // e.g. with a 60 px min and a 240 px max, 30 s gives 60 + 180 * 30 / 60 = 150 px, and 90 s
        // gives the full 240 px.
        int fileLength = item.getFileLength() > mLength ? mLength : item.getFileLength();
        int widthDiff = mMaxWidth - mMinWidth;
        int width = widthDiff * fileLength / mLength;
        recitationLayoutParams.width = mMinWidth + width;

        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyListener != null) {
                    mMyListener.onClickItem(HomeworkRecitationAdapter.this, helper.itemView, helper.getPosition());
                }
            }
        });
        helper.getView(R.id.rl_item).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMyListener != null) {
                    long dateTime = DateUtil.parseDate(item.getUploadDate(), "yyyy-MM-dd HH:mm:ss").getTime();
                    // isToday is true only when the upload was less than 2 minutes (120,000 ms)
                    // ago; e.g. 90 s ago gives true, 3 minutes ago gives false.
                    boolean isToday = new Date().getTime() - dateTime < 2 * 60 * 1000;
                    return mMyListener.onItemLongClick(isToday, helper.getView(R.id.rl_item), helper.getPosition());
                }
                // Without a listener the long click is not consumed.
                return false;
            }
        });
    }

    public void setMyListener(MyListener myListener) {
        mMyListener = myListener;
    }

    public interface MyListener {
        void onClickItem(BaseQuickAdapter adapter, View view, int position);
        boolean onItemLongClick(boolean isToday, View view, int position);
    }
}
