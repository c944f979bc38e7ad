/*
 * Builds the fixed list of study modules and decides what happens when one is chosen. The list is
 * filled once, the first time initOptionData runs, and it is passed to the view on every call.
 * Choosing an option opens its route path only when student data exists. Otherwise the view shows
 * a prompt asking the user to add a student.
 */
package com.syrorel.educationcloud.ui.study;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.OptionItemBean;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class StudyCenterPresenter extends BasePresenter<StudyCenterModel, StudyCenterView> {
    /**
     * 学习功能列表
     */
    private List<OptionItemBean<Integer>> mOptionItemBeans = new ArrayList<>();

    StudyCenterPresenter(Context context) {
        super(context);
    }

    @Override
    public StudyCenterModel bindModel() {
        return new StudyCenterModel();
    }

    /**
     * 初始化学习功能列表
     */
    public void initOptionData() {
        // Filling only when empty keeps repeated calls from adding the three modules twice.
        if (mOptionItemBeans.size() == 0) {
            // Each entry holds a string resource for the label, a background drawable and the
            // route path that toOption opens.
            mOptionItemBeans.add(new OptionItemBean(R.string.txt_study_sync_test, R.drawable.bg_study_sync_test, 0, 1, "/SyncTest/SyncTestActivity"));
            mOptionItemBeans.add(new OptionItemBean(R.string.txt_study_examination_paper, R.drawable.bg_study_examination_paper, 0, 1, "/ExaminationPaper/ExaminationPaperActivity"));
            mOptionItemBeans.add(new OptionItemBean(R.string.txt_study_my_wrong_question, R.drawable.bg_study_my_wrong_question, 0, 1, "/MyWrongQuestion/MyWrongQuestionActivity"));
        }
        mView.showOption(mOptionItemBeans);
    }

    /**
     * 跳转功能模块的界面
     *
     * @param optionItemBean
     */
    public void toOption(OptionItemBean<Integer> optionItemBean) {
        // Without student data the view gets a prompt instead of navigating.
        if (AccountHelper.getInstance().getStudentData() == null) {
            mView.showPromptMessage(mContext.getString(R.string.txt_add_student_first));
        } else {
            // The option's actionPath is handed to the view as the route to open.
            mView.toActivity(optionItemBean.actionPath);
        }
    }
}
