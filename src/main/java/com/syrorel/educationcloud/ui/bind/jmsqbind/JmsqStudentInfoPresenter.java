/*
 * Drives the bind request for one student: it creates the model, forwards the three values, and
 * reacts only to failures, since a success does nothing here. One server error code becomes a
 * waiting-for-approval dialog. That dialog's confirm button moves the view to its waiting step and
 * closes the screen with result -1. Every other error falls back to the base observer's handling.
 */
package com.syrorel.educationcloud.ui.bind.jmsqbind;

import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

public class JmsqStudentInfoPresenter extends BasePresenter<JmsqStudentInfoModel, JmsqStudentInfoView> {
    JmsqStudentInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public JmsqStudentInfoModel bindModel() {
        return new JmsqStudentInfoModel();
    }

    public void bindJmsqStudent(String identity, String studentCode, String studentName) {
        mModel.bindJmsqStudent(identity, studentCode, studentName, new BaseObserver<UnionAppResponse<List<BindsBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<BindsBean>> response) {
            }

            @Override
            protected void onError(int code, String message) {
                // Only code 50020 takes this branch; any other code, including unknown ones, goes
                // to the inherited handler.
                if (code == 50020) {
                    showBindDialog(studentName);
                } else {
                    super.onError(code, message);
                }
            }
        });
    }

    private void showBindDialog(String studentName) {
        mView.buildDialog("等待审核", "您已申请绑定" + studentName + "学生，请等待第一个绑定该学生的家长审核。", "确定", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.toWait();
                mView.setResultFinish(-1);
            }
        }, null, -1, null);
    }
}
