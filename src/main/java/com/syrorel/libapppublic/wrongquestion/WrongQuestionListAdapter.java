/*
 * Renders wrong-question rows in one of three styles (school card, class or default) and reports
 * row taps and long presses to a MyListener. Unlike WrongQuestionItemAdapter, it wires click
 * handlers onto each row's content view during binding rather than through the base adapter. It
 * also offers setChooseAll to flip every row's chosen flag at once. Selection boxes appear only
 * while the long-click flag is on.
 */
package com.syrorel.libapppublic.wrongquestion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.velveno.core.imageloader.GlideImageLoader;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.libapppublic.R;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public class WrongQuestionListAdapter extends BaseQuickAdapter<WrongQuestionListBean, BaseViewHolder> {
 /**
  * Set through setMyListener; taps check it for null but long presses do not, so it must be in
  * place before a row is long-pressed.
  */
 private MyListener mMyListener;
    private boolean ifLongClick;
    private String token ;
    private boolean isSchoolCard;
    /**
     * Picks the class styling; ignored when isSchoolCard is true, since that branch is tested
     * first.
     */
    private boolean isClass;

    public WrongQuestionListAdapter(@Nullable List<WrongQuestionListBean> data, boolean ifLongClick, String token,boolean isSchoolCard,boolean isClass) {
        super(R.layout.fragment_my_wrong_question_list_item, data);
        this.ifLongClick = ifLongClick;
        this.token = token;
        this.isSchoolCard = isSchoolCard;
        this.isClass = isClass;

    }

    /**
     * Writes the flag into every bean of the backing list, then redraws all rows; an empty list
     * only triggers the redraw.
     */
    public void setChooseAll(boolean ifChooseAll){
        List<WrongQuestionListBean> items = getData();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setIfChoose(ifChooseAll);
        }
        notifyDataSetChanged();
    }

    public void setLongClick(boolean ifLongClick) {
        this.ifLongClick = ifLongClick;
    }

    public boolean getLongClick() {
        return ifLongClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongQuestionListBean dto) {
        if (dto.getIsshowtime()) {
            helper.setGone(R.id.time, true);
            // Shows the first ten characters of createDate; a shorter string throws.
            helper.setText(R.id.time, dto.getCreateDate().substring(0, 10));
        } else {
            helper.setGone(R.id.time, false);
        }
        // The class and default branches reset backgrounds and colours that a recycled row may
        // still carry, and differ only in the box drawable; the school-card branch changes the
        // date background alone.
        if (isSchoolCard) {
            helper.getView(R.id.time).setBackground(mContext.getDrawable(R.drawable.rect_6_dark));
        }else if (isClass){
            helper.getView(R.id.cb).setBackground(mContext.getDrawable(R.drawable.class_bt_choose_off));
            helper.getView(R.id.time).setBackground(null);
            helper.getView(R.id.title).setBackground(null);
            helper.getView(R.id.rl_content).setBackground(mContext.getDrawable(R.drawable.rect_6_wq_subject));
            helper.setTextColor(R.id.time,mContext.getResources().getColor(R.color.darkest_gray));
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.text_color));
        }else {
            helper.getView(R.id.cb).setBackground(mContext.getDrawable(R.drawable.bt_choose_off));
            helper.getView(R.id.time).setBackground(null);
            helper.getView(R.id.title).setBackground(null);
            helper.getView(R.id.rl_content).setBackground(mContext.getDrawable(R.drawable.rect_6_wq_subject));
            helper.setTextColor(R.id.time,mContext.getResources().getColor(R.color.darkest_gray));
            helper.setTextColor(R.id.title,mContext.getResources().getColor(R.color.text_color));
        }
        helper.setText(R.id.title, dto.getWrongQuestionName());
        // A null or empty path skips the load and clears the row's image. Unlike the item adapter,
        // no header is sent here.
        if (dto.getWrongQuestionImgPath() != null&&!dto.getWrongQuestionImgPath().equals("")){
            GlideImageLoader.load(mContext,dto.getWrongQuestionImgPath(),(ImageView) helper.getView(R.id.img));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.img));
        }
        // The box image follows chosen state and style: class rows use the class drawables, others
        // the plain ones.
        if (ifLongClick) {
            if (dto.isIfChoose()) {
                if (isClass){
                    helper.getView(R.id.cb).setBackgroundResource(R.drawable.class_bt_choose_on);
                }else {
                    helper.getView(R.id.cb).setBackgroundResource(R.drawable.bt_choose_on);
                }
            } else {
                if (isClass){
                    helper.getView(R.id.cb).setBackgroundResource(R.drawable.class_bt_choose_off);
                }else {
                    helper.getView(R.id.cb).setBackgroundResource(R.drawable.bt_choose_off);
                }
            }
            helper.setGone(R.id.cb, true);
        } else {
            helper.setGone(R.id.cb, false);
        }

        // A new listener is set on each bind, replacing the one left by the row's previous item,
        // so the callback receives the bean now shown along with the holder's position.
        helper.getView(R.id.rl_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMyListener != null) {
                    mMyListener.onClick(v, helper.getPosition(),dto);
                }
            }
        });
        // 长按点击监听
        helper.getView(R.id.rl_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
             // Returns the listener's answer, so returning true there keeps a tap from following
             // the long press.
             return    mMyListener.onLongClick(v, helper.getLayoutPosition());
            }
        });

    }

    public void setMyListener(MyListener myListener) {
        mMyListener = myListener;
    }

    public interface MyListener {
        void onClick(View v, int position, WrongQuestionListBean bean);

        boolean onLongClick(View v, int position);
    }
}
