/*
 * View callbacks for the subject list, a finished upload and a failed upload.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.BranchBean;

import java.util.List;

public interface AddLabelView extends BaseView {
    void AllSubjectList(List<BranchBean> branchBeans);

    void success(String subjectId);

    void fail(String msg);
}
