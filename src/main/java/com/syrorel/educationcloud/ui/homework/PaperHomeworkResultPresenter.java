/*
 * Loads a homework result, turns it into the three typed rows the result list shows, and opens the
 * rank or answer-detail screen with the loaded bean. The bean from the last successful response is
 * kept in data, and both navigation methods reuse it.
 */
package com.syrorel.educationcloud.ui.homework;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.bean.PaperHomeworkResultBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.ArrayList;
import java.util.List;

public class PaperHomeworkResultPresenter extends BasePresenter<PaperHomeworkResultModel, PaperHomeworkResultView> {

    private PaperHomeworkResultBean data;

    PaperHomeworkResultPresenter(Context context) {
        super(context);
    }

    @Override
    public PaperHomeworkResultModel bindModel() {
        return new PaperHomeworkResultModel();
    }

    public void getHomeworkDetail(String jobId) {
        mModel.getHomeworkDetail(jobId, new BaseObserver<UnionAppResponse<PaperHomeworkResultBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<PaperHomeworkResultBean> result) {
                data = result.getData();
                List<OptionItemBean> data1 = new ArrayList<>();
                // A null payload still reaches the view, as an empty list.
                if (data != null) {
                    // Types 1 and 3 match the info and detail providers, and type 2 carries only
                    // the rank wrapped in fixed text; the detail row sits at index 2, which is the
                    // position the detail provider reports on taps.
                    data1.add(new OptionItemBean(data, 1));
                    data1.add(new OptionItemBean("第" + data.getClassRanking() + "名", 2));
                    data1.add(new OptionItemBean(data.getFinishJobs(), 3));
                }
                mView.showHomeworkDetail(data1);
            }
        });
    }

    public void toRank() {
        Postcard postcard = mView.getPostcard("/PaperHomeworkRank/PaperHomeworkRankActivity");
        // Sends whatever data holds, which is null before the first successful response.
        postcard.withSerializable("item_data",data);
        mView.toActivity(postcard,false);

    }

    public void toAnswerDetail() {
        Postcard postcard = mView.getPostcard(PaperHomeworkResultDetailActivity.path);
        postcard.withSerializable("item_data", data);
        mView.toActivity(postcard, false);
    }
}
