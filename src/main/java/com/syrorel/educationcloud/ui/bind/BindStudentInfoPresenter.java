/*
 * Drives the screen where a parent binds to a student. Province, city and district lookups lead to
 * a school search, and the chosen school's server URL and code drive the grade and class lookups.
 * The chosen school, grade and class, plus the validated identity, are kept as presenter state.
 * checkInfo validates every input and then shows a confirmation dialog whose confirm button calls
 * toSubmit. A successful bind stores the returned binds in AccountHelper, sets up the school
 * service, IM login, push registration and menus, then tells the view; one error code shows a
 * waiting-for-approval dialog instead.
 */
package com.syrorel.educationcloud.ui.bind;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.velveno.core.base.mvp.BasePresenter;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.utils.RegexUtils;
import cn.com.velveno.im.IMManager;

import com.syrorel.educationcloud.R;
import com.syrorel.educationcloud.api.ApiCreator;
import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.ClassBean;
import com.syrorel.educationcloud.bean.GradeBean;
import com.syrorel.educationcloud.bean.MenuBean;
import com.syrorel.educationcloud.bean.ProvinceBean;
import com.syrorel.educationcloud.bean.SchoolInfoBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.educationcloud.receiver.ThirdPushTokenMgr;
import com.syrorel.educationcloud.util.AccountHelper;

import java.util.List;

public class BindStudentInfoPresenter extends BasePresenter<BindStudentInfoModel, BindStudentInfoView> {

    public static int FINISH = 31;

    /**
     * Set by chooseSchool; its server URL feeds getGradeList, and its school code is sent by
     * getGradeList, getClassList and toSubmit.
     */
    private SchoolInfoBean schoolData;

    private GradeBean gradeData;

    /**
     * Reset to null by chooseGrade, so a class picked under an earlier grade is dropped when the
     * grade changes.
     */
    private ClassBean classData;

    /**
     * Assigned only after checkInfo passes every check; buildTips and toSubmit read it from here
     * rather than taking it as an argument.
     */
    private String identity;

    //是否有人脸识别设备
    private int isBuySchFaceDevice = 0;

    BindStudentInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public BindStudentInfoModel bindModel() {
        return new BindStudentInfoModel();
    }

    /**
     * 获取省列表
     */
    public void getProvinceList() {
        // On success the list reaches the view only when both the data and the view are non-null;
        // on error the view receives null instead.
        mModel.getProvinceList(new BaseObserver<UnionAppResponse<List<ProvinceBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<ProvinceBean>> response) {
                if (response.getData() != null && mView != null) {
                    mView.getProvinceList(response.getData());
                }
            }

            @Override
            protected void onError(int code, String errorMessage) {
                mView.getProvinceList(null);
            }
        });
    }

    /**
     * 获取市列表
     */
    public void getCityList(String provinceCode) {
        // Same pattern as the province lookup, keyed by the chosen province code; errors pass null
        // to the view.
        mModel.getCityList(provinceCode, new BaseObserver<UnionAppResponse<List<ProvinceBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<ProvinceBean>> response) {
                if (response.getData() != null && mView != null) {
                    mView.getCityList(response.getData());
                }
            }

            @Override
            protected void onError(int code, String errorMessage) {
                mView.getCityList(null);
            }
        });
    }

    /**
     * 获取区列表
     */
    public void getDistrictList(String cityCode) {
        // District results are delivered through the view's getAreaList callback; errors pass null
        // to it.
        mModel.getDistrictList(cityCode, new BaseObserver<UnionAppResponse<List<ProvinceBean>>>(mContext, false) {
            @Override
            public void onSuccess(UnionAppResponse<List<ProvinceBean>> response) {
                if (response.getData() != null && mView != null) {
                    mView.getAreaList(response.getData());
                }
            }

            @Override
            protected void onError(int code, String errorMessage) {
                mView.getAreaList(null);
            }
        });
    }

    /**
     * The district is checked before the keyword, so an empty district prompts for a region even
     * when the keyword is also empty; the query runs only when both are non-empty.
     */
    public void getSchoolList(String districtCode, String keyword) {
        if (!"".equals(districtCode)) {
            if (!"".equals(keyword)) {
                mModel.getSchoolList(districtCode, keyword, new BaseObserver<UnionAppResponse<List<SchoolInfoBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<List<SchoolInfoBean>> response) {
                        // A null or empty result shows a "no matching school" prompt instead of an
                        // empty popup.
                        if (response.getData() != null && response.getData().size() > 0) {
                            mView.showSchoolPopup(response.getData());
                        } else {
                            mView.showPromptMessage("没有找到相关学校信息");
                        }
                    }
                });
            } else {
                mView.showPromptMessage("请输入搜索关键字");
            }
        } else {
            mView.showPromptMessage("请先选择所属区域");
        }

    }

    /**
     * Requires a chosen school with a non-null, non-empty server URL; otherwise it prompts for a
     * school or reports bad school info.
     */
    public void getGradeList() {
        if (schoolData != null) {
            if (schoolData.getSchoolServerUrl() == null || "".equals(schoolData.getSchoolServerUrl())) {
                mView.showPromptMessage("学校信息异常");
            } else {
                // The custom service is rebuilt from the chosen school's URL before the grade
                // request is made.
                ApiCreator.getInstance().buildCustomService(schoolData.getSchoolServerUrl());
                mModel.getGradeList(schoolData.getSchoolCode(), new BaseObserver<UnionAppResponse<List<GradeBean>>>(mContext) {
                    @Override
                    public void onSuccess(UnionAppResponse<List<GradeBean>> response) {
                        if (mView != null) {
                            // Unlike the class lookup, the grade data is passed on even when it is
                            // null or empty.
                            mView.showGradePopup(response.getData());
                        }
                    }
                });
            }
        } else {
            mView.showPromptMessage("请先选择学校");
        }
    }

    public void getClassList() {
        if (gradeData != null) {
            // Sends the chosen grade's org code together with the chosen school's code.
            mModel.getClassList(gradeData.getOrgCode(), schoolData.getSchoolCode(), new BaseObserver<UnionAppResponse<List<ClassBean>>>(mContext) {
                @Override
                public void onSuccess(UnionAppResponse<List<ClassBean>> response) {
                    if (mView != null) {
                        // A null or empty class list shows a "no data" prompt instead of the
                        // popup.
                        if (response.getData() != null && response.getData().size() >= 1) {
                            mView.showClassPopup(response.getData());
                        } else {
                            mView.showPromptMessage("暂无数据");
                        }
                    }
                }
            });
        } else {
            mView.showPromptMessage("请先选择年级");
        }
    }

    /**
     * Checks run in this order and stop at the first failure: district, school, grade, class,
     * empty name, name under two characters, empty identity, identity not Chinese. Example: with
     * everything selected, a one-character name gets the name-length prompt, while a two-character
     * name passes.
     */
    public void checkInfo(String districtCode, String studentName, String identity) {
        if ("".equals(districtCode)) {
            mView.showPromptMessage("请先选择地区");
        } else if (schoolData == null) {
            mView.showPromptMessage("请先选择学校");
        } else if (gradeData == null) {
            mView.showPromptMessage("请先选择年级");
        } else if (classData == null) {
            mView.showPromptMessage("请选择班级");
        } else if (studentName.length() == 0) {
            mView.showPromptMessage("请输入姓名");
        } else if (studentName.length() < 2) {
            mView.showPromptMessage("学生姓名必须大于两个字");
        } else if ("".equals(identity)) {
            mView.showPromptMessage("请选择或输入您的身份");
        } else if (!RegexUtils.checkChinese(identity)) {
            mView.showPromptMessage("身份仅支持汉字");
        } else {
            // The identity is stored only here, so the dialog text and the later submission both
            // use the value that passed validation.
            this.identity = identity;
            showStudentDialog(studentName);
        }
    }


    /**
     * Called from the confirm dialog that checkInfo opens. It reads the school, grade and class
     * set earlier, so checkInfo must pass before it runs.
     */
    public void toSubmit(String studentName) {
        mModel.bindStudentNew(schoolData.getSchoolCode(), gradeData.getOrgCode(), classData.getOrgCode(), studentName, identity, new BaseObserver<UnionAppResponse<List<BindsBean>>>(mContext) {

            @Override
            protected void onError(int code, String errorMessage) {
                // Code 50020 shows the pending-approval dialog instead; every other code falls
                // back to BaseObserver's default handling.
                if (code == 50020) {
                    showBindDialog(studentName);
                } else {
                    super.onError(code, errorMessage);
                }
            }

            @Override
            public void onSuccess(UnionAppResponse<List<BindsBean>> response) {
                if (mView != null) {
                    List<BindsBean> data = response.getData();
                    final AccountHelper instance = AccountHelper.getInstance();
                    // A null or empty list is treated as a failed bind.
                    if (data != null && !data.isEmpty()) {
                        instance.setBindsData(data);
                        // The first entry becomes the current student. The following steps use its
                        // school URL, parent code and student code.
                        instance.setStudentData(data.get(0));
                        //自定义接口初始化Api
                        ApiCreator.getInstance().buildSchoolService(data.get(0).getSchoolUrl());
                        //登录IM
                        IMManager.loginAccount(data.get(0).getParentCode(), instance.getTls());
                        //注册三方推送
                        ThirdPushTokenMgr.getInstance().registerThirdPush(mContext);
                        //获取用户菜单列表
                        getMenus(data.get(0).getStudentCode());
                        // The success prompt and bindSucces are issued right after the menu
                        // request is started.
                        mView.showPromptMessage("绑定成功");
                        mView.bindSucces();
                    } else {
                        mView.showPromptMessage("绑定失败,数据返回为空");
                    }
                }
            }
        });
    }

    /**
     * 获取用户菜单列表
     */
    private void getMenus(String studentCode) {
        // Menus are attached to the student data that toSubmit set; null data leaves the existing
        // menu list unchanged.
        mModel.getMenus(studentCode, new BaseObserver<UnionAppResponse<List<MenuBean>>>(mContext) {
            @Override
            public void onSuccess(UnionAppResponse<List<MenuBean>> response) {
                if (response.getData() != null) {
                    AccountHelper.getInstance().getStudentData().setAppMenuList(response.getData());
                }
            }
        });
    }

    /**
     * 展示绑定状态等待对话框
     */
    private void showBindDialog(String studentName) {
        // A dialog with only a confirm button. Confirming opens the waiting page and sets
        // RESULT_OK as the activity result.
        mView.buildDialog("等待审核", "您已申请绑定" + studentName + "学生，请等待第一个绑定该学生的家长审核。", "确定", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.toWait();
                mView.setResultFinish(Activity.RESULT_OK);
            }
        }, null, -1, null);
    }

    /**
     * Confirm submits the bind and then dismisses the dialog; cancel only dismisses it.
     */
    public void showStudentDialog(final String studentName) {
        mView.buildDialog("请确认学生信息", buildTips(studentName), "绑定", R.color.colorPrimary, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交绑定
                toSubmit(studentName);
                mView.dialogDismiss();
            }
        }, "取消", -1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mView.dialogDismiss();
            }
        });
    }

    /**
     * Missing selections are left out. Example: school "A", grade "G1", class "C2", name "N",
     * identity "I" gives "\nA\nG1 C2\nN\n您的身份:I", with the class on the grade's line after a
     * space.
     */
    private String buildTips(String studentName) {
        StringBuffer stringBuffer = new StringBuffer();
        if (schoolData != null) {
            stringBuffer.append("\n" + schoolData.getName());
        }
        if (gradeData != null) {
            stringBuffer.append("\n" + gradeData.getOrgName());
        }

        if (classData != null) {
            stringBuffer.append(" " + classData.getOrgName());
        }
        stringBuffer.append("\n" + studentName);
        stringBuffer.append("\n您的身份:" + identity);

        return stringBuffer.toString();
    }

    /**
     * A null school clears the selection without updating the view. The face-device flag then
     * keeps its previous value, and the grade and class are not reset.
     */
    public void chooseSchool(SchoolInfoBean schoolData) {
        this.schoolData = schoolData;
        if (schoolData != null) {
            isBuySchFaceDevice = schoolData.getIsBuySchFaceDevice();
            mView.showChooseSchoolName(schoolData.getName());
        }
    }

    /**
     * Clearing the class here means checkInfo will ask for a class again after any grade change.
     */
    public void chooseGrade(GradeBean gradeData) {
        this.gradeData = gradeData;
        this.classData = null;
        if (gradeData != null) {
            mView.showChooseGradeName(gradeData.getOrgName());
        }
    }

    public void chooseClass(ClassBean classData) {
        this.classData = classData;
        if (classData != null) {
            mView.showChooseClassName(classData.getOrgName());
        }
    }

    /**
     * Returns the flag from the last non-null school chosen, or 0 if none has been chosen yet.
     */
    public int getisBuySchFaceDevice() {
        return isBuySchFaceDevice;
    }
}
