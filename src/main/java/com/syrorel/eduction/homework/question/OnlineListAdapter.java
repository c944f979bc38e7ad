/*
 * Binds each answer item to a result icon and a numbered label.
 */
package com.syrorel.eduction.homework.question;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

class OnlineListAdapter extends BaseQuickAdapter<WebTopicDataBean,BaseViewHolder> {

    public OnlineListAdapter( @Nullable List<WebTopicDataBean> data) {
        super(R.layout.item_online_answerlist,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTopicDataBean item) {
        // isRight "0" shows the error icon and "1" shows the correct icon; null and any other
        // string show the unknown icon.
        if( item.isRight==null) {
            helper.setBackgroundRes( R.id.iv_answer,R.drawable.unknown);
        }else {
            if ("0".equals(item.isRight)) {
                helper.setBackgroundRes(R.id.iv_answer, R.drawable.error);
            }else if ("1".equals(item.isRight)) {
                helper.setBackgroundRes(R.id.iv_answer, R.drawable.correct);
            } else {
                helper.setBackgroundRes(R.id.iv_answer, R.drawable.unknown);
            }
        }
        // A num of 3 gives the label "3. ".
        helper.setText(R.id.tv_answertitle,item.num+". ");
    }

}
