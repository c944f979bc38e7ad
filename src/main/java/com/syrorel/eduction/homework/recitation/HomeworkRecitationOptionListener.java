/*
 * Declares the actions a recitation homework screen can ask its handler for: fetching the homework
 * subject, loading a directory's recitations and paging further, submitting, revoking and deleting
 * recitations, and playing one by id and URL.
 */
package com.syrorel.eduction.homework.recitation;

import com.syrorel.eduction.homework.bean.RecitationBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

public interface HomeworkRecitationOptionListener {

    /**
     * 获取作业背诵ID
     */
    void getHomeworkSubject();

    /**
     * 加载更多作业背诵
     */
    void loadMoreHomeworkRecitation();

    /**
     * 加载作业背诵
     */
    void loadHomeworkRecitation(String directoryId);

    /**
     * 撤回已提交
     */
    void revokeRecitation(RecitationListBean recitation);

    /**
     * 删除撤回的已提交数据
     */
    void deleteRecitation(String id);

    /**
     * 提交背诵
     */
    void submitRecitation(RecitationBean recitation);

    /**
     * 播放背诵
     */
    void playRecitation(String id, String url);
}
