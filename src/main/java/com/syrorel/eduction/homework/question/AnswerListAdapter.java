/*
 * Shows each question as a row with its number and a mark icon picked from the isRight string.
 */
package com.syrorel.eduction.homework.question;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrorel.eduction.homework.R;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.List;

class AnswerListAdapter extends BaseQuickAdapter<WebTopicDataBean, BaseViewHolder> {
    public AnswerListAdapter( @Nullable List<WebTopicDataBean> data) {
        super(R.layout.item_questionweb_answerlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WebTopicDataBean item) {
        //默认未批阅
        if(item.isRight == null){
            // A null isRight means the answer has not been marked yet, so the unknown icon is
            // shown.
            helper.setBackgroundRes(R.id.iv_answer,R.drawable.unknown);
        }else if("0".equals(item.isRight)){
            helper.setBackgroundRes(R.id.iv_answer,R.drawable.error);
        }else if("1".equals(item.isRight)){
            helper.setBackgroundRes(R.id.iv_answer,R.drawable.correct);
        }else{
            // Any value other than "0" (wrong) or "1" (right) also falls back to the unknown icon.
            helper.setBackgroundRes(R.id.iv_answer,R.drawable.unknown);
        }
        // Appending "" turns num into a string, so it is shown as text.
        helper.setText(R.id.tv_answertitle, item.num + "");
    }
}
