/*
 * Drives the rank screen. bindModel supplies a PaperHomeworkRankModel. getRankList passes the
 * job's id and type to that model, with an observer bound to the presenter's context. On success
 * the response's data list is handed unchanged to the view's showRankList, and the presenter keeps
 * no copy.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultJobBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class PaperHomeworkRankPresenter extends BasePresenter<PaperHomeworkRankModel, PaperHomeworkRankView> {
    PaperHomeworkRankPresenter(Context context) {
        super(context);
    }

    @Override
    public PaperHomeworkRankModel bindModel() {
        return new PaperHomeworkRankModel();
    }

    /**
     * 获取作业排名
     */
    public void getRankList(PaperHomeworkResultJobBean jobBean) {
        mModel.getRankList(jobBean.getJobId(), jobBean.getJobType(), new BaseObserver<UnionAppResponse<List<PaperHomeworkRankBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<PaperHomeworkRankBean>> response) {
                mView.showRankList(response.getData());
            }
        });
    }

}
