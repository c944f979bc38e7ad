/*
 * View contract for the member screen: it gets the member list (null after a failed load), the
 * reordered bound students, and the selected student's info.
 */
package com.syrorel.educationcloud.ui.mine.family;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.educationcloud.bean.BindsBean;
import com.syrorel.educationcloud.bean.FamilyMemberBean;
import com.syrorel.educationcloud.bean.StudentBean;

import java.util.List;

public interface FamilyMemberView extends BaseView {

    void showFamilyMemberList(List<FamilyMemberBean> data);

    void showStudentChooseWindow(List<BindsBean> data);

    void showAvatarAndName(StudentBean studentInfo);

}
