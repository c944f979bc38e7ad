/*
 * Turns a scanned school and student code into navigation. It fetches the student record through
 * ScanStudentModel, keeps the returned details in fields, points the custom API service at the
 * student's school, and opens the student confirmation screen for a result under request code
 * TOSURE. When that screen returns result code 2, it shows a wait-for-review dialog naming the
 * student; a RESULT_OK under request code FINISH is passed on to the view. A second lookup, by
 * student number, opens a separate information screen without waiting for a result.
 */
package com.syrorel.educationcloud.ui.bind;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.alibaba.android.arouter.facade.Postcard;
import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.JmsqStudentBean;
import com.syrorel.educationcloud.bean.StudentBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

public class ScanStudentPresenter extends BasePresenter<ScanStudentModel, ScanStudentView> {

    /**
     * These fields hold the scan input and the details copied from the latest successful lookup;
     * showBindDialog later reads studentName.
     */
    private String schoolCode;
    private String studentCode;
    private String studentName;
    private String schoolName;
    private String gradeName;
    private String className;
    private String gradeCode;
    private String classCode;
    private String studentId;
    private int from;
    private String studentNo;


    /**
     * Request codes for screens started for a result; onActivityResult tells the replies apart by
     * these values.
     */
    public static int FINISH = 30;
    public static int TOSURE = 20;

    ScanStudentPresenter(Context context) {
        super(context);
    }

    @Override
    public ScanStudentModel bindModel() {
        return new ScanStudentModel();
    }

    /**
     * Entry point for each scan: it stores the inputs, clears the name fields and studentNo left
     * by an earlier student, then starts the lookup.
     */
    public void setStudentInfo(String schoolCode, String studentCode, int from) {
        this.schoolCode = schoolCode;
        this.studentCode = studentCode;
        this.from = from;
        this.studentName = null;
        this.schoolName = null;
        this.gradeName = null;
        this.className = null;
        this.studentNo = null;
        getStudentInfo();
    }

    private void getStudentInfo() {
        mModel.getStudentInfo(schoolCode, studentCode, new BaseObserver<UnionAppResponse<StudentBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<StudentBean> studentBeanUnionAppResponse) {
                StudentBean studentBean = studentBeanUnionAppResponse.getData();
                studentName = studentBean.getStudentName();
                schoolName = studentBean.getSchoolName();
                gradeName = studentBean.getGradeName();
                className = studentBean.getClassName();
                studentCode = studentBean.getStudentCode();
                gradeCode = studentBean.getGradeCode();
                classCode = studentBean.getClassCode();
                studentId = studentBean.getStudentId();
                studentNo = studentBean.getStudentNo();
                int lIsBuySchFaceDevice = studentBean.getIsBuySchFaceDevice();
                // This must run before navigation, because StudentInfoModel.bindStudentNew sends
                // its request through getCustomService(), which then targets this school's URL.
                ApiCreator.getInstance().buildCustomService(studentBeanUnionAppResponse.getData().getSchoolUrl()); //构建自定义服务器地址
                // The bean handed to the next screen takes schoolCode from the scan input rather
                // than from the response, and leaves out studentCode and studentNo.
                StudentBean b = new StudentBean();
                b.setSchoolCode(schoolCode);
                b.setGradeCode(gradeCode);
                b.setClassCode(classCode);
                b.setStudentName(studentName);
                b.setStudentId(studentId);
                b.setSchoolName(schoolName);
                b.setClassName(className);
                b.setGradeName(gradeName);
                //扫描获取学生信息
                Postcard postcard = mView.getPostcard(StudentInfoActivity.path);
                postcard.withSerializable("item_data", b);
                postcard.withInt("item_from", from);
                postcard.withInt("isBuy", lIsBuySchFaceDevice);
                // Started with TOSURE so the bind outcome comes back through onActivityResult.
                mView.toActivityWithCallback((Activity) mContext, postcard, TOSURE);
            }

            @Override
            protected void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // After the base handler reports the error, startSpot hands control back to the
                // view.
                mView.startSpot();
            }
        });
    }

    public void getJmsqStudentInfo(String studentNo) {
        mModel.getJmsqStudentInfo(studentNo, new BaseObserver<UnionAppResponse<JmsqStudentBean>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<JmsqStudentBean> studentBeanObj) {
                // Navigates only when the view is still attached and the response has data;
                // otherwise the success is dropped silently.
                if (mView != null) {
                    if (studentBeanObj.getData() != null) {
                        Postcard postcard = mView.getPostcard("/JmsqStudentInfo/JmsqStudentInfoActivity");
                        postcard.withSerializable("item_data", studentBeanObj.getData());
                        // No request code is given here, so this screen sends nothing back to
                        // onActivityResult.
                        mView.toActivity(postcard, false);
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                mView.startSpot();
            }
        });
    }

    public void showBindDialog() {
        mView.buildDialog("等待审核", "您已申请绑定" + studentName + "学生，请等待第一个绑定该学生的家长审核。", "确定", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mView.toWait();
            }
        }, null, -1, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // StudentInfoPresenter passes 2 to setResultFinish when binding fails with error code
        // 50020; that is the value this branch matches for request TOSURE.
        if (requestCode == TOSURE && resultCode == 2) {
            showBindDialog();
        }
        if (resultCode == Activity.RESULT_OK && requestCode == FINISH) {
            mView.setResultFinish(Activity.RESULT_OK);
        }
    }
}
