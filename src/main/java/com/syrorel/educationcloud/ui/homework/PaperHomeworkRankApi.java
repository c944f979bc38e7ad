package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.bean.PaperHomeworkRankBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.util.List;

/**
 * Implemented by PaperHomeworkRankModel. PaperHomeworkRankPresenter passes the first finished
 * job's id and type, and the observer receives the ranking list.
 */
public interface PaperHomeworkRankApi {

    /**
     * 获取作业排名
     *
     * @param observer 监听
     */
    void getRankList(String jobId, int jobType, BaseObserver<UnionAppResponse<List<PaperHomeworkRankBean>>> observer);

}
