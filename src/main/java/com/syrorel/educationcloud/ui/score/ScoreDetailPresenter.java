/*
 * Turns one ScoreBean into the rows of the detail list and opens the analysis screen with that
 * bean.
 */
package com.syrorel.educationcloud.ui.score;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailPresenter extends BasePresenter<ScoreDetailModel, ScoreDetailView> {

    ScoreDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public ScoreDetailModel bindModel() {
        return new ScoreDetailModel();
    }

    /**
     * 初始化成绩详情数据
     *
     * @param bean 成绩
     */
    public void initDetailData(ScoreBean bean) {
        List<OptionItemBean> items = new ArrayList<>();
        // Row types 1, 2 and 3 select the total, subject and remark providers; the subject row
        // carries the raw subjects JSON string, which ScoreDetailSubjectProvider parses later.
        items.add(new OptionItemBean(bean, 1));
        items.add(new OptionItemBean(bean.getSubjects(), 2));
        items.add(new OptionItemBean(bean.getRemark(), 3));
        mView.showDetail(items);
    }

    /**
     * 跳转到分析页面
     */
    public void toAnalysis(ScoreBean bean) {
        Postcard postcard = mView.getPostcard("/ScoreAnalysis/ScoreAnalysisActivity");
        // Stored under "item_data", the same key the detail screen reads its own bean from.
        postcard.withSerializable("item_data", bean);
        mView.toActivity(postcard, false);
    }
}
