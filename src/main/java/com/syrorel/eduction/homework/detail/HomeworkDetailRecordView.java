package com.syrorel.eduction.homework.detail;

import cn.com.velveno.core.base.mvp.BaseView;

import com.syrorel.eduction.homework.bean.RecitationBean;

/**
 * @description 作业上传界面
 */
public interface HomeworkDetailRecordView extends BaseView {

    /**
     * 录音提交接口
     * @param recitationBean 录音需要的信息
     */
    void submitRecitation(RecitationBean recitationBean);
}
