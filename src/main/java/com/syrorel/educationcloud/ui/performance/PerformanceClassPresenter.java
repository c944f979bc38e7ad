/*
 * Connects the class performance view to its model: each public method hands the model a
 * BaseObserver whose onSuccess forwards the data to the view. The list call passes the response
 * data straight through, even when it is null, while the detail call shows a prompt instead when
 * data is null.
 */
package com.syrorel.educationcloud.ui.performance;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PerformanceClassBean;
import com.syrorel.educationcloud.bean.PerformanceClassDetailBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class PerformanceClassPresenter extends BasePresenter<PerformanceClassModel, PerformanceClassView> {
    PerformanceClassPresenter(Context context) {
        super(context);
    }

    @Override
    public PerformanceClassModel bindModel() {
        return new PerformanceClassModel();
    }

    public void getPerformanceClassList() {
        mModel.getPerformanceClassList(new BaseObserver<UnionAppResponse<List<PerformanceClassBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<PerformanceClassBean>> response) {
                mView.showPerformanceClassList(response.getData());
            }
        });
    }
    public void getDetail(String classCode){
        // Unlike the list request, this observer is built with an extra false argument.
        mModel.getPerformanceClassDetail(new BaseObserver<UnionAppResponse<List<PerformanceClassDetailBean>>>(mContext,false) {
          @Override
         public void onSuccess(UnionAppResponse<List<PerformanceClassDetailBean>> response) {
             // Null data shows the "暂无数据" prompt instead of a dialog; an empty but non-null list
             // still opens the dialog with no rows.
             if (null != response.getData()){
               mView.showPerformanceClassDetail(response.getData());
            }else {
              mView.showPromptMessage("暂无数据");
               }
          }
          },classCode);
        }
 }
