/*
 * Runs the bind-then-load-menus sequence. A successful bind stores the returned bindings in
 * AccountHelper, makes the first one the current student, points the school service at its URL,
 * and then fetches that student's menus. The view is told bindSucces only when the menus arrive.
 */
package com.syrorel.educationcloud.ui.bind;

import android.content.Context;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class StudentInfoPresenter extends BasePresenter<StudentInfoModel, StudentInfoView> {

    StudentInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public StudentInfoModel bindModel() {
        return new StudentInfoModel();
    }

    public void bindStudentNew(String schoolCode, String gradeCode, String classCode, String studentName,String studentId, String identity) {
        mModel.bindStudentNew(schoolCode, gradeCode, classCode, studentName,studentId,identity, new BaseObserver<UnionAppResponse<List<BindsBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<BindsBean>> listUnionAppResponse) {
                List<BindsBean> list = listUnionAppResponse.getData();
                AccountHelper instance = AccountHelper.getInstance();
                // An empty or null list counts as a failure and shows a prompt instead of
                // continuing.
                if (list != null && !list.isEmpty()) {
                    instance.setBindsData(list);
                    instance.setStudentData(list.get(0));
                    // This must come before getMenus, whose request goes through
                    // getSchoolService().
                    ApiCreator.getInstance().buildSchoolService(list.get(0).getSchoolUrl()); //构建学校地址
                    getMenus(list.get(0).getStudentCode());
                } else {
                    mView.showPromptMessage("绑定失败,数据返回为空");
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // Error 50020 skips the base error handling and passes 2 to setResultFinish, the
                // result code that ScanStudentPresenter answers with its wait-for-review dialog.
                if(errorCode==50020){
                    mView.setResultFinish(2);
                }else {
                    super.onError(errorCode, msg);
                }
            }
        });
    }

    public void getMenus(String studentCode) {
        mModel.getMenus(studentCode, new BaseObserver<UnionAppResponse<List<MenuBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<MenuBean>> menuListObj) {
                // With a detached view or null data nothing happens, so bindSucces is never
                // reached.
                if (mView != null) {
                    if (menuListObj.getData() != null) {
                        AccountHelper instance = AccountHelper.getInstance();
                        // Relies on setStudentData having run in the success path of
                        // bindStudentNew.
                        instance.getStudentData().setAppMenuList(menuListObj.getData());
                        mView.showPromptMessage("绑定成功");
                        mView.bindSucces();
                    }
                }
            }
        });
    }
}
