package com.syrorel.educationcloud.ui.homework;

import cn.com.velveno.core.http.observer.BaseObserver;

import com.syrorel.educationcloud.http.response.UnionAppResponse;
import com.syrorel.eduction.homework.bean.CustomQuestionBean;
import com.syrorel.eduction.homework.bean.JobInfoBean;
import com.syrorel.eduction.homework.bean.JobTaskBean;
import com.syrorel.eduction.homework.bean.QuestionTaskBean;

import java.util.List;

/**
 * 描述 网络接口
 * ================================================
 */
public interface HomeworkDetailApi {

    /**
     * 获取作业详情
     *
     * @param jobId       作业id
     * @param jobType     作业类型
     * @param studentCode 学员编号
     */
    void getHomeworkDetail(String jobId, String jobType, String studentCode, BaseObserver<UnionAppResponse<JobInfoBean>> callback);

    /**
     * 获取作业任务
     *
     * @param jobId       作业id
     * @param jobType     作业类型
     * @param studentCode 学员编号
     */
    void getHomeworkTask(String jobId, String jobType, String studentCode, BaseObserver<UnionAppResponse<List<JobTaskBean>>> callback);

    /**
     * 提交作业选项
     *
     * @param jobId       作业ID
     * @param jobType     作业类型
     * @param information 作业信息
     */
    void saveHomework(String jobId, String jobType, String information, BaseObserver<UnionAppResponse<String>> callback);

    /**
     * 自定义作业上传
     *
     * @param customData 上传上来的自定义数据集合
     */
    void saveCustomQuestion(CustomQuestionBean customData, BaseObserver<UnionAppResponse<String>> callback);

    /**
     * 获取题目解析数据
     */
    void getQuestionResult(String jobId, String taskId, BaseObserver<UnionAppResponse<QuestionTaskBean>> callback);

    /**
     * 文件提交
     */
    void submitFile(String taskId, String url, BaseObserver<UnionAppResponse<String>> callback);

}
