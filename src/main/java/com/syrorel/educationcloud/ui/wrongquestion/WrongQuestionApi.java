/*
 * The contract for the wrong-question model. Each call takes its request values and an RxJava
 * Observer that receives the server's response. The calls cover subjects, paged wrong questions,
 * deletion, creating volumes, listing volumes by subject, and adding questions to a volume.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.VolumeListBean;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

import io.reactivex.Observer;

public interface WrongQuestionApi {

    void getSubjectList(Observer<BaseResponse<Object>> observer);

    /**
     * pageIndex and PAGE_SIZE are sent as the page number and the page size.
     */
    void getWrongQuestionList(String subjectId, int pageIndex, int PAGE_SIZE, Observer<BaseResponse<BasePageDataBean<WrongQuestionListBean>>> observer);

    void delWrongQuestion(String subjectId, String ids, String exceptIds, Observer<BaseResponse> observer);

    void creatVolume(String volumeName, String subjectId, String ids, String exceptIds, Observer<UnionAppResponse<BasePageDataBean<String>>> observer);

    void getVolumeBySubjectId(String subjectId, Observer<BaseResponse<BasePageDataBean<VolumeListBean>>> observer);

    void joinToVolume(String volumeId, String collectionIds, String subjectId, String exceptIds, Observer<BaseResponse> observer);

}
