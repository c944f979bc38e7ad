/*
 * Drives the family member screen. getBindStudentList puts the current student first among the
 * bound students and opens the chooser. setBindStudent switches to a different student, points the
 * school service at that student's school, refreshes the view, posts a sticky event and reloads
 * the members. getParentsList gives the view the member list, or null on error.
 */
package com.syrorel.educationcloud.ui.mine.family;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.bean.event.ReviewResultEvent;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;
import com.syrorel.educationcloud.util.ArrearsHelper;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyMemberPresenter extends BasePresenter<FamilyMemberModel, FamilyMemberView> {

    FamilyMemberPresenter(Context context) {
        super(context);
    }

    @Override
    public FamilyMemberModel bindModel() {
        return new FamilyMemberModel();
    }

    /**
     * 点击头像切换学生
     */
    public void getBindStudentList() {
        List<BindsBean> StudentList = AccountHelper.getInstance().getBindsData();
        // With no bound students, nothing is shown.
        if (StudentList.size() > 0) {
            //把当前学生的数据放到第一个条目，点击学生头像展现出来
            int currentIndex = 0;
            for (int i = 0; i < StudentList.size(); i++) {
                // If more than one entry matches, the last match wins. If none matches, index 0 is
                // swapped with itself. For example, [X, Y, Z] with current Z becomes [Z, Y, X].
                if (StudentList.get(i).getStudentCode().equals(AccountHelper.getInstance().getStudentData().getStudentCode())) {
                    currentIndex = i;
                }
            }
            Collections.swap(StudentList, currentIndex, 0);
            mView.showStudentChooseWindow(StudentList);
        }
    }

    /**
     * 选择并且设置具体学生
     *
     * @param bean
     */
    public void setBindStudent(BindsBean bean) {
        //选择的不是当前学生时切换数据，更新界面
        if (!bean.equals(AccountHelper.getInstance().getStudentData())) {
            // The new student and school service are set before getParentsList runs, so the reload
            // uses the new student's codes and school.
            AccountHelper.getInstance().setStudentData(bean);
            ApiCreator.getInstance().buildSchoolService(bean.getSchoolUrl());
            ArrearsHelper.getInstance().getSimStatus();
            StudentBean studentInfo = AccountHelper.getInstance().getStudentData().getStudent();
            mView.showAvatarAndName(studentInfo);
            //发送粘性事件，通知更新数据
            EventBus.getDefault().postSticky(new ReviewResultEvent());
            //点击选择学生之后刷新家庭成员列表
            getParentsList();
        }
    }

    /**
     * 获取家庭成员列表
     */
    public void getParentsList() {
        mModel.getParentsList(new BaseObserver<UnionAppResponse<List<FamilyMemberBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<FamilyMemberBean>> response) {
                if (mView != null) {
                    mView.showFamilyMemberList(response.getData());
                }
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                if (mView != null) {
                    // After the base error handling, the view receives null instead of a list.
                    mView.showFamilyMemberList(null);
                }
            }
        });
    }
}
