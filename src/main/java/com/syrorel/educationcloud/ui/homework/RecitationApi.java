/*
 * Declares the five network operations the recitation screen uses. Each one reports its result
 * asynchronously to the BaseObserver passed as its last argument, and RecitationModel supplies the
 * implementation.
 */
package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.HomeworkRecitationSubjectBean;
import com.syrorel.eduction.homework.bean.RecitationListBean;

import java.util.List;

public interface RecitationApi {
    void getHomeworkSubject(BaseObserver<UnionAppResponse<List<HomeworkRecitationSubjectBean>>> observer);

    /**
     * pageNum is a page number starting at 1, as RecitationPresenter calls it, and pageSize is the
     * number of items per page.
     */
    void getHomeworkRecitation(String subjectId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<RecitationListBean>>> observer);

    /**
     * fileLength carries the recording duration string, not a byte count; the presenter passes
     * RecitationBean.getDuration() here.
     */
    void submitRecitation(String subjectId, String filePath, String fileLength, BaseObserver<UnionAppResponse<String>> observer);

    void revokeRecitation(String homeworkId, BaseObserver<UnionAppResponse<String>> observer);

    void deleteRecitation(String homeworkId, BaseObserver<UnionAppResponse<String>> observer);
}
