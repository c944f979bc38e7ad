/*
 * Declares the asynchronous listening-management operations. Each method starts a request and
 * reports its BaseResponse to the given RxJava Observer instead of returning a value.
 * ListeningManageModel implements the interface, and ListeningManagePresenter drives it through
 * that model.
 */
package com.syrorel.educationcloud.ui.listening;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.base.response.BaseResponse;

import com.syrorel.educationcloud.bean.ListenAudioBean;
import com.syrorel.educationcloud.bean.ListenCategoryBean;
import com.syrorel.educationcloud.bean.ListenStageBean;
import com.syrorel.educationcloud.bean.ListenSubBean;

import io.reactivex.Observer;

import java.util.List;

public interface ListeningManageApi {
    void getStageList(Observer<BaseResponse<List<ListenStageBean>>> observer);

    void getCategoryList(Observer<BaseResponse<List<ListenCategoryBean>>> observer);

    /**
     * 听力管理-删除资源
     */
    void delAudioResource(int type, String id, Observer<BaseResponse<Boolean>> observer);

    void queryAudioList(int categoryPid, Observer<BaseResponse<List<ListenSubBean>>> observer);

    /**
     * Argument order differs between the paged calls: queryVagueAudioList takes pageSize before
     * pageNum, while queryDetailPage takes pageNum before pageSize.
     */
    void queryVagueAudioList(int pageSize, int pageNum, String name, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer);

    void addAudioResource(int type, String id, Observer<BaseResponse<Boolean>> observer);

    void queryDetailPage(int pageNum, int pageSize, String categoryId, Observer<BaseResponse<BasePageDataBean<ListenAudioBean>>> observer);

    /**
     * Sends the ids to add and the ids to remove in a single request; the model calls isEmpty on
     * both, so neither may be null.
     */
    void queryResourceByStageType(String addIds, String delIds, Observer<BaseResponse<Object>> observer);

    void getAudioUrl(String id, Observer<BaseResponse<String>> observer);
}
