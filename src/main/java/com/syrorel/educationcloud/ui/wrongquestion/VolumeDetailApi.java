/*
 * Contract for the three server calls of the volume detail screen: paged question list, removal of
 * questions and renaming. Each call delivers its response to the observer passed in.
 */
package com.syrorel.educationcloud.ui.wrongquestion;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.libapppublic.bean.WrongQuestionListBean;

public interface VolumeDetailApi {

    void getVolumeDetailList(String volumeId, int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<WrongQuestionListBean>>> baseObserver);

    /**
     * collectionids is a single comma-separated string of question ids, as built by the activity.
     */
    void removeWrongQuestion(String volumeid, String collectionids, BaseObserver<UnionAppResponse<String>> baseObserver);

    void updateVolume(String volumeId, String name, BaseObserver<UnionAppResponse<String>> baseObserver);
}
