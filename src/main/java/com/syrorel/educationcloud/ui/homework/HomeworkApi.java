package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.base.response.BasePageDataBean;
import cn.com.velveno.core.http.observer.BaseObserver;
import cn.com.velveno.core.http.observer.FileDownloadObserver;

import com.syrorel.educationcloud.bean.HomeworkBean;
import com.syrorel.educationcloud.bean.PaperHomeworkBean;
import com.syrorel.educationcloud.http.response.UnionAppResponse;

import java.io.File;

/**
 * 作业模块API
 */

public interface HomeworkApi {
    /**
     * 作业列表
     *
     * @param pageNum
     * @param pageSize
     * @param observer
     */
    void getHomeworkList(int pageNum, int pageSize, BaseObserver<UnionAppResponse<BasePageDataBean<HomeworkBean>>> observer);

    /**
     * 下载作业
     *
     * @param url
     * @param path
     * @param name
     * @param observer
     */
    void downloadHomework(String url, String path, String name, FileDownloadObserver<File> observer);


    /**
     * 获取作业数据
     *
     * @param jobId    作业ID
     * @param jobType  作业类型
     * @param observer
     */
    void getHomeworkQuestion(String jobId, String jobType, BaseObserver<UnionAppResponse<PaperHomeworkBean>> observer);
}
