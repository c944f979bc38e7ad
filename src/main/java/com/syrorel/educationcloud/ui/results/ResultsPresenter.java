package com.syrorel.educationcloud.ui.results;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.MainTabBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class ResultsPresenter extends BasePresenter<ResultsModel, ResultsView> {

    private List<MainTabBean> mTabBeans = new ArrayList<>();

    ResultsPresenter(Context context) {
        super(context);
    }

    @Override
    public ResultsModel bindModel() {
        return new ResultsModel();
    }

    public void initTabList() {
        if (mTabBeans.size() == 0) {
            mTabBeans.add(new MainTabBean(ExaminationResultsFragment.class, mContext.getString(R.string.txt_results_examinationresults), 0, 0));
            mTabBeans.add(new MainTabBean(OnlineResultsFragment.class, mContext.getString(R.string.txt_results_examinationresults_online), 0,
                    AccountHelper.getInstance().getNewsInfoValue(String.valueOf(133))));
            mTabBeans.add(new MainTabBean(HomeworkResultsFragment.class, mContext.getString(R.string.txt_results_homeworkresults), 0,
                    AccountHelper.getInstance().getNewsInfoValue(String.valueOf(130))));
        }
        if (mView != null) {
            mView.showTab(mTabBeans);
        }
    }


}
