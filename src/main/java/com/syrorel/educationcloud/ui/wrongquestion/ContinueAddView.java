/*
 * Callbacks for the presenter: showNotAddList delivers the fetched items, and onSuccess reports a
 * completed join.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import java.util.List;

public interface ContinueAddView extends BaseView {
    void showNotAddList(List<WrongQuestionListBean> notaddlist);

    void onSuccess();
}
