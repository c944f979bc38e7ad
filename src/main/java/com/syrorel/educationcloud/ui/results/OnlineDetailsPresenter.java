/*
 * Turns the raw result details of one online exam into WebTopicDataBean items for
 * OnlineDetailsView. The response data is parsed from its JSON text into OnlineResultDetailBean
 * objects. Each is copied into a topic bean with a nested QuestionOutLineBean holding stem, type,
 * answer, explanation, difficulty and options. Null data or an empty list shows nothing, and the
 * list is built only while a view is attached.
 */
package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.syrorel.educationcloud.bean.OnlineResultDetailBean;
import com.syrorel.eduction.homework.bean.QuestionOutLineBean;
import com.syrorel.eduction.homework.bean.WebTopicDataBean;

import java.util.ArrayList;
import java.util.List;

public class OnlineDetailsPresenter extends BasePresenter<OnlineDetailsModel, OnlineDetailsView> {

  OnlineDetailsPresenter(Context context) {
    super(context);
  }

  @Override
  public OnlineDetailsModel bindModel() {
    return new OnlineDetailsModel();
  }


  public void getOnlineResultsDetail(String examId) {
    mModel.getOnlineResultsDetail(examId, new BaseObserver<BaseResponse<Object>>(mContext, false) {
      @Override
      public void onSuccess(BaseResponse<Object> response) {
        if (response.getData() != null) {
          List<OnlineResultDetailBean> dataList = JSON.parseArray(response.getData().toString(), OnlineResultDetailBean.class);
          if (dataList.size() > 0) {
            // When the view is detached the conversion is skipped altogether.
            if (mView != null) {
              List<WebTopicDataBean> result = new ArrayList<>();
              for (int i = 0, l = dataList.size(); i < l; ++i) {
                OnlineResultDetailBean detailBean = dataList.get(i);
                WebTopicDataBean topicDataBean = new WebTopicDataBean();
                // Numbers are 1-based list positions, so the third parsed item gets num 3.
                topicDataBean.num = i + 1;
                // Every item gets addWrong 1, whatever its answer.
                topicDataBean.addWrong = 1;
                topicDataBean.isRight = detailBean.getIsRight();
                topicDataBean.studentAnswer = detailBean.getMyAnswer();
                QuestionOutLineBean questionOutLineBean = new QuestionOutLineBean();
                questionOutLineBean.setStem(detailBean.getStem());
                questionOutLineBean.setType(detailBean.getQuestionTypeId());
                questionOutLineBean.setTypeName(detailBean.getQuestionTypeName());
                questionOutLineBean.setQuestId(detailBean.getQuestionId());
                questionOutLineBean.setAnswer(detailBean.getAnswer());
                questionOutLineBean.setExplanation(detailBean.getExplanation());
                questionOutLineBean.setDifficultName(detailBean.getDifficultName());
                questionOutLineBean.setOptions(detailBean.getOptions());
                topicDataBean.questionOutLine = questionOutLineBean;
                result.add(topicDataBean);
              }
              mView.showDetailList(result);
            }
          }
        }
      }
    });
  }
}
