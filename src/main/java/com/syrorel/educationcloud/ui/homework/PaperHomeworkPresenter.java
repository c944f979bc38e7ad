/*
 * Turns the server's homework question list into numbered question entries, steps the student
 * through them one at a time and submits every answer once the last question is passed. initTopic
 * builds the list and shows the first question. nextTopic and previousTopic move topicIndex and
 * redraw through showTopic. When nextTopic runs past the end, getWorkAnswerList builds one submit
 * record per question, and the model sends them as JSON. The view hears the result only after a
 * successful submit.
 */
package com.syrorel.educationcloud.ui.homework;

import android.app.Activity;
import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;
import com.syrorel.educationcloud.bean.PaperHomeworkSubmitBean;
import com.syrorel.educationcloud.bean.RespDTOListBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.eduction.homework.bean.QuestionOutLineBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 在线作答控制器
 */

public class PaperHomeworkPresenter extends BasePresenter<PaperHomeworkModel, PaperHomeworkView> {
    /**
     * 题目列表
     */
    private List<WebTopicDataBean> webTopicDataBeanList;
    /**
     * 当前题目的序号
     */
    private int topicIndex;
    /**
     * Copied from the bean in initTopic and repeated in every submitted answer record.
     */
    private String jobId, jobType;

    PaperHomeworkPresenter(Context context) {
        super(context);
    }

    @Override
    public PaperHomeworkModel bindModel() {
        return new PaperHomeworkModel();
    }

    public void initTopic(PaperHomeworkBean bean) {
        jobId = bean.getJobId();
        jobType = bean.getJobType();

        // Rebuilds the list and restarts at the first question, so calling initTopic again drops
        // any earlier answers. The server list needs at least one item, because showTopic reads
        // index 0.
        webTopicDataBeanList = new ArrayList<>();
        topicIndex = 0;
        List<RespDTOListBean> topicDataList = bean.getRespDTOList();
        //遍历服务器返回的作业数据列表，加工成题目列表
        int totalNum = topicDataList.size();
        for (int i = 0; i < totalNum; i++) {
            RespDTOListBean workBean = topicDataList.get(i);

            WebTopicDataBean webTopicData = new WebTopicDataBean();
            //题目序号，从1开始计数
            webTopicData.num = i + 1;
            //题目总数
            webTopicData.totalNum = totalNum;
            QuestionOutLineBean outline = new QuestionOutLineBean();
            outline.setStem(workBean.getStem());
            outline.setTypeName(workBean.getQuestionTypeName());
            outline.setType(workBean.getQuestionTypeId());
            outline.setQuestId(String.valueOf(workBean.getQuestionId()));

            // A missing difficulty name is shown as "未知" rather than left null.
            outline.setDifficultName(workBean.getDifficultName() == null ? "未知" : workBean.getDifficultName());
            outline.setOptions(workBean.getOptions());
            webTopicData.questionOutLine = outline;
            //将题目加到列表中
            webTopicDataBeanList.add(webTopicData);
        }
        showTopic();
    }

    /**
     * Reads the entry at topicIndex, so callers must keep the index in range. The entry's stored
     * answerUseTime goes to the view before the question itself.
     */
    private void showTopic() {
        //重置时间
        mView.restartTime(webTopicDataBeanList.get(topicIndex).answerUseTime);
        //显示题目
        mView.showTopic(webTopicDataBeanList.get(topicIndex));
    }

    //下一题或者完成答题
    public void nextTopic() {
        // With three questions, indices 0 to 2 are shown. The third call lands on 3, which equals
        // the size, so it triggers the submit instead of a display.
        topicIndex += 1;
        //答题还未结束，显示下一题
        if (topicIndex < webTopicDataBeanList.size()) {
            showTopic();
        } else {
            mModel.submitHomework(JSON.toJSONString(getWorkAnswerList()), new BaseObserver<UnionAppResponse<String>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<String> response) {
                    // Only the success callback reports RESULT_OK to the view.
                    mView.setResultFinish(Activity.RESULT_OK);
                }
            });
        }
    }

    private List getWorkAnswerList() {
        String studentCode = AccountHelper.getInstance().getStudentData().getStudentCode();
        String orgCode = AccountHelper.getInstance().getStudentData().getStudent().getOrgCode();
        List<PaperHomeworkSubmitBean> answerList = new ArrayList<>();
        //取出每题的答案
        for (WebTopicDataBean webTopic : webTopicDataBeanList) {
            PaperHomeworkSubmitBean bean = new PaperHomeworkSubmitBean();
            bean.setStudentCode(studentCode);
            bean.setJobType(jobType);
            bean.setJobId(jobId);
            bean.setOrgCode(orgCode);
            bean.setQuestId(webTopic.questionOutLine.getQuestId());
            // Each question's answerUseTime is sent, as a string, in the finish date field.
            bean.setFinishDate(String.valueOf(webTopic.answerUseTime) );
            bean.setStatus(String.valueOf(1));
            // Types 1 and 2 send the stored answer unchanged. Type 3 maps option A to "1" and B to
            // "0". Any other answer or type leaves the answer unset.
            switch (webTopic.questionOutLine.getType()) {
                case 1:
                case 2:
                    bean.setAnswer(webTopic.studentAnswer);
                    break;
                case 3:
                    if ("A".equals(webTopic.studentAnswer)) {
                        bean.setAnswer("1");
                    } else if ("B".equals(webTopic.studentAnswer)) {
                        bean.setAnswer("0");
                    }
                    break;
                default:
                    break;
            }
            answerList.add(bean);
        }
        return answerList;
    }

    //回到上一题
    public void previousTopic() {
        // No lower bound is checked here, so callers must only go back when topicIndex is above 0.
        topicIndex -= 1;
        showTopic();
    }

}
