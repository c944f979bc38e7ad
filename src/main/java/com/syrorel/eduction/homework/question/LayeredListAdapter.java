/*
 * Binds each answer item as a numbered circle whose colours show its outcome. Questions of type 2
 * are styled from correctStatus and may show the iv_answer icon. All other types hide the icon and
 * are styled from the string isRight.
 */
package com.syrorel.eduction.homework.question;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

class LayeredListAdapter extends BaseQuickAdapter<WebTopicDataBean,BaseViewHolder> {

    public LayeredListAdapter( @Nullable List<WebTopicDataBean> data) {
        super(R.layout.item_layered_answerlist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTopicDataBean item) {
      TextView  tv_answertitle = helper.getView(R.id.tv_answertitle);
        // With BaseViewHolder.setGone, true makes iv_answer visible and false hides it. So only
        // type 2 items with correctStatus 1 show the icon, on a grey circle with white text.
        if (item.questionType==2) {
            if (item.correctStatus == 1) {
                tv_answertitle.setBackgroundResource(R.drawable.homework_circle_grey);
                tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.white));
                helper.setGone(R.id.iv_answer, true);
            } else {
                tv_answertitle.setBackgroundResource(R.drawable.homework_circle_white);
                tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.black));
                helper.setGone(R.id.iv_answer, false);
            }
        }else{
            helper.setGone(R.id.iv_answer, false);
            // isRight "0" gives a red circle and "1" the primary circle, both with white text.
            // null and any other value fall back to the white circle with black text.
            if (item.isRight == null) {
                tv_answertitle.setBackgroundResource(R.drawable.homework_circle_white);
                tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.black));
            } else{
                if ("0".equals(item.isRight)) {
                    tv_answertitle.setBackgroundResource(R.drawable.homework_circle_red);
                    tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.white));
                }else if ("1".equals(item.isRight)) {
                    tv_answertitle.setBackgroundResource(R.drawable.homework_circle_primary);
                    tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tv_answertitle.setBackgroundResource(R.drawable.homework_circle_white);
                    tv_answertitle.setTextColor(mContext.getResources().getColor(R.color.black));
                }
            }
        }

        // The label is the item's num, not its adapter position.
        helper.setText(R.id.tv_answertitle,""+item.num);

    }
}
