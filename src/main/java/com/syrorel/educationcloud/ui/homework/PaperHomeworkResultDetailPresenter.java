/*
 * Turns a homework result's finished jobs into topic beans that the answer fragment displays, and
 * pushes them to the view in one call. Each bean gets a 1-based number, which matches the
 * activity's marker taps, plus the job's correctness and answer. It also gets a new outline whose
 * fields are copied one by one from the job's outline.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;
import com.syrorel.eduction.homework.bean.QuestionOutLineBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.ArrayList;
import java.util.List;

public class PaperHomeworkResultDetailPresenter extends BasePresenter<PaperHomeworkResultDetailModel, PaperHomeworkResultDetailView> {

    /**
     * Rebuilt from scratch on every initResult call.
     */
    private List<WebTopicDataBean> webTopicDataBeanList;

    PaperHomeworkResultDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public PaperHomeworkResultDetailModel bindModel() {
        return new PaperHomeworkResultDetailModel();
    }

    public void initResult(PaperHomeworkResultBean result) {
        webTopicDataBeanList = new ArrayList<>();
        // The size is read once before looping; an empty finishJobs still reaches showTopic, as an
        // empty list.
        for (int i = 0, finishJobsSize = result.getFinishJobs().size(); i < finishJobsSize; i++) {
            PaperHomeworkResultJobBean item = result.getFinishJobs().get(i);
            WebTopicDataBean itemBean = new WebTopicDataBean();
            itemBean.num = i + 1;
            // addWrong is 1 for every bean, whatever isRight holds.
            itemBean.addWrong = 1;
            itemBean.isRight = item.getIsRight();
            itemBean.studentAnswer = item.getAnswer();
            QuestionOutLineBean questionOutLineBean = new QuestionOutLineBean();
            // A job whose getQuestionOutLine returns null throws here.
            questionOutLineBean.setStem(item.getQuestionOutLine().getStem());
            questionOutLineBean.setType(item.getQuestionOutLine().getType());
            questionOutLineBean.setTypeName(item.getQuestionOutLine().getTypeName());
            questionOutLineBean.setQuestId(item.getQuestionOutLine().getQuestId());
            questionOutLineBean.setAnswer(item.getQuestionOutLine().getAnswer());
            questionOutLineBean.setExplanation(item.getQuestionOutLine().getExplanation());
            questionOutLineBean.setDifficultName(item.getQuestionOutLine().getDifficultName());
            questionOutLineBean.setOptions(item.getQuestionOutLine().getOptions());
            itemBean.questionOutLine = questionOutLineBean;
            webTopicDataBeanList.add(itemBean);
        }
        // The view is called synchronously, before initResult returns.
        mView.showTopic(webTopicDataBeanList);

    }
}
