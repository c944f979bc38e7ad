/*
 * Loads a student's homework results for one subject and hands them to HomeworkResultsView as a
 * trend chart plus a detail list. Fetching subjects stores the first subject's id in subjectId,
 * which both the trend and the detail requests read. The trend request fills trendData and then
 * calls initTrendChart, which draws a hellocharts line for two or more results and an
 * MPAndroidChart entry set otherwise. It finally requests details for the result placed last after
 * reversal. setSubject clears trendData so that the next initTrendChart call fetches again.
 */
package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.HomeworkResultDetailBean;
import com.syrorel.educationcloud.bean.HomeworkResultsBean;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

public class HomeworkResultsPresenter extends BasePresenter<HomeworkResultsModel, HomeworkResultsView> {

  /**
   * Set by the subject fetch or by setSubject; a null id is sent as is if a fetch runs before
   * either.
   */
  private String subjectId;
  private static final int PAGE_NUM = 1;
  /**
   * Only page 1 of up to 100 records is requested, so the trend never shows more than 100 results.
   */
  private static final int PAGE_SIZE = 100;
  /**
   * Null means not yet fetched for the current subject; initTrendChart uses that to decide whether
   * to fetch or draw.
   */
  private List<HomeworkResultsBean> trendData;

  HomeworkResultsPresenter(Context context) {
    super(context);
  }

  @Override
  public HomeworkResultsModel bindModel() {
    return new HomeworkResultsModel();
  }

  /**
   * 获取作业统计科目
   */
  public void getHomeworkResultSubject() {
    mModel.getHomeworkResultsSubject(new BaseObserver<BaseResponse<Object>>(mContext, false) {
      @Override
      public void onSuccess(BaseResponse<Object> response) {
        if (response.getData() != null) {
          List<ScoreDetailSubjectBean> subjectBeanList = JSON.parseArray(response.getData().toString(), ScoreDetailSubjectBean.class);
          if (mView != null) {
            mView.showSubjectList(subjectBeanList);
          }
          if (subjectBeanList != null && !subjectBeanList.isEmpty()) {
            // The first subject becomes the default, so the trend loads without the user picking
            // one.
            subjectId = subjectBeanList.get(0).getSubjectId();
            getTrendAnalysis();
          }
        } else {
          if (mView != null) {
            mView.showSubjectList(null);
          }
        }
      }
    });
  }

  public void setSubject(String subjectCode) {
    this.subjectId = subjectCode;
    // Clearing the cached trend makes the next initTrendChart call refetch for the new subject
    // instead of redrawing the old one.
    trendData = null;
  }

  /**
   * 初始化图表数据
   */
  public void initTrendChart() {
    if (trendData == null) {
      // getTrendAnalysis calls back into initTrendChart once trendData is non-empty, so this
      // return is not the end of the drawing.
      getTrendAnalysis();
      return;
    }
    if (trendData.size() > 1) {
      List<PointValue> mPointValues = new ArrayList<>();
      List<AxisValue> mAxisXValues = new ArrayList<>();
      for (int i = 0, l = trendData.size(); i < l; ++i) {
        HomeworkResultsBean resultsBean = trendData.get(i);
        mAxisXValues.add(new AxisValue(i).setLabel(resultsBean.getWorkDate()));
        // Y is the rate as a percentage, so a rightRate of "0.856" plots at 85.6 and is labelled
        // "85.6%".
        PointValue pointValue = new PointValue(i, 100 * Float.valueOf(resultsBean.getRightRate()));
        pointValue.setLabel(multiply(resultsBean.getRightRate()));
        mPointValues.add(pointValue);
      }
      if (mView != null) {
        mView.showTrendChart(mPointValues, mAxisXValues);
      }
    } else {
      List<Entry> entries = new ArrayList<>();
      List<String> names = new ArrayList<>();
      for (int i = 0, l = trendData.size(); i < l; ++i) {
        HomeworkResultsBean resultsBean = trendData.get(i);
        names.add(resultsBean.getWorkDate());
        // Y is rate times 8, so "0.5" gives 4.0.
        Entry entry = new Entry(i, 200f * Float.valueOf(resultsBean.getRightRate()) / 25f);
        entry.setData(multiply(resultsBean.getRightRate()));
        entries.add(entry);
      }
      if (mView != null) {
        mView.showMpandroid(entries, names);
      }
    }
  }

  /**
   * Formats a fraction as a percentage with at most one decimal: "0.8567" becomes "85.7%" and
   * "0.5" becomes "50%". Null or unparsable input gives an empty string.
   */
  public String multiply(String number) {
    try {
      DecimalFormat df = new DecimalFormat("#.#");
      return df.format(100 * Float.valueOf(number)) + "%";
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * 获取作业统计列表
   */
  public void getTrendAnalysis() {
    mModel.getHomeworkAnalysis(subjectId, PAGE_NUM, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkResultsBean>>>(mContext, false) {
      @Override
      public void onSuccess(UnionAppResponse<BasePageDataBean<HomeworkResultsBean>> response) {
        // The response and its data are assumed non-null; an empty list hides the chart and
        // detail.
        trendData = response.getData().getList();
        if (trendData != null && trendData.size() > 0) {
          // After reversal the server's first item sits last, at the right end of the chart, and
          // it is the one used for the detail request below.
          Collections.reverse(trendData);
          initTrendChart();
          //获取最新的一条作业详情数据
          getHomeworkResultsDetail(trendData.get(trendData.size() - 1).workDate);
        } else if (mView != null) {
          mView.showTrendChart(null, null);
        }
      }

      @Override
      protected void onError(int errorCode, String error) {
        super.onError(errorCode, error);
        if (mView != null) {
          mView.showTrendChart(null, null);
        }
      }
    });
  }

  public void getHomeworkResultsDetail(String workDate) {
    mModel.getHomeworkResultsDetail(subjectId, workDate, new BaseObserver<BaseResponse<Object>>(mContext, false) {
      @Override
      public void onSuccess(BaseResponse<Object> response) {
        if (response.getData() != null) {
          List<HomeworkResultDetailBean> dataList = JSON.parseArray(response.getData().toString(), HomeworkResultDetailBean.class);
          // An empty detail list leaves whatever the view showed before.
          if (dataList.size() > 0) {
            if (mView != null) {
              mView.showDetailList(dataList);
            }
          }
        }
      }
    });
  }

}
