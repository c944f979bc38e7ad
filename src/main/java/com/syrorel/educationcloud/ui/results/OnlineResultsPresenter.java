package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.DateUtil;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.data.Entry;
import com.syrorel.educationcloud.bean.ScoreDetailSubjectBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.OnlineResultsBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.PointValue;

public class OnlineResultsPresenter extends BasePresenter<OnlineResultsModel, OnlineResultsView> {

    private static final int PAGE_NUM=1;
    private static final int PAGE_SIZE=100;

    private List<OnlineResultsBean> trendData;
    private String subjectId;

    OnlineResultsPresenter(Context context) {
        super(context);
    }

    @Override
    public OnlineResultsModel bindModel() {
        return new OnlineResultsModel();
    }

    public void getOnlineResultSubject(){
        mModel.getOnlineResultSubject(new BaseObserver<BaseResponse<Object>>(mContext,false) {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                if (response.getData()!=null){
                    List<ScoreDetailSubjectBean> subjectBeans = JSON.parseArray(response.getData().toString(),ScoreDetailSubjectBean.class);
                    if(mView!=null){
                        if (subjectBeans!=null&&subjectBeans.size()>0){
                            mView.showSubjectList(subjectBeans);
                            subjectId = subjectBeans.get(0).getSubjectId();
                            getTrendAnalysis();
                        }else {
                            mView.showSubjectList(null);
                        }
                    }
                }else {
                    if(mView!=null){
                        mView.showSubjectList(null);
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (mView!=null){
                    mView.showSubjectList(null);
                }
            }
        });
    }

    public void setSubject(String subjectId) {
        this.subjectId = subjectId;
       trendData=null;
    }

    public void initTrendChart() {
        if (trendData==null){
            getTrendAnalysis();
        }else {
            if(trendData.size()>1){
                List<PointValue> pointValues = new ArrayList<>();
                List<AxisValue> xentriesLables = new ArrayList<>();
                for (int i=0,AnalysisSize=trendData.size();i<AnalysisSize;i++){
                    OnlineResultsBean parseAnalysisBean = trendData.get(i);
                    xentriesLables.add(new AxisValue(i).setLabel(DateUtil.handlerTimeToTime(parseAnalysisBean.getExamDate(),"yyyy-MM-dd HH:mm:ss","MM-dd")));
                    PointValue pointValue = new PointValue(i,Float.valueOf(parseAnalysisBean.getScoreRate())*100);
                    pointValue.setLabel(multiply(parseAnalysisBean.getScoreRate()));
                    pointValues.add(pointValue);
                }
                if (mView!=null){
                    mView.showTrendChart(pointValues,xentriesLables,trendData);
                }

            }else {
                List<Entry> entries = new ArrayList<>();
                List<String> xentries = new ArrayList<>();
                for (int i=0,AnalysisSize=trendData.size();i<AnalysisSize;i++){
                    OnlineResultsBean parseAnalysisBean = trendData.get(i);
                    xentries.add(DateUtil.handlerTimeToTime(parseAnalysisBean.getExamDate(),"yyyy-MM-dd HH:mm:ss","MM-dd"));
                    Entry entry = new Entry(i,Float.valueOf(parseAnalysisBean.getScoreRate())*200/25);
                    entry.setData(multiply(parseAnalysisBean.getScoreRate()));
                    entries.add(entry);
                }

                if(mView!=null){
                    mView.showMpandroid(entries,xentries,trendData);
                }
            }

        }
    }

    /**
     * 乘以100
     */
    public String multiply(String values) {
        try {
            return new DecimalFormat("#.#").format(Float.valueOf(values) * 100) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    public void getTrendAnalysis() {
        mModel.getOnlineAnalysis(subjectId, PAGE_NUM, PAGE_SIZE, new BaseObserver<UnionAppResponse<BasePageDataBean<OnlineResultsBean>>>(mContext,false) {
            @Override
            public void onSuccess(UnionAppResponse<BasePageDataBean<OnlineResultsBean>> classBeanBaseResponse) {
                trendData = classBeanBaseResponse.getData().getList();
                if (trendData !=null&& trendData.size()>0){
                    Collections.reverse(trendData);
                    initTrendChart();
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (mView!=null){
                    mView.showTrendChart(null,null,trendData);
                }
            }
        });
    }



}
