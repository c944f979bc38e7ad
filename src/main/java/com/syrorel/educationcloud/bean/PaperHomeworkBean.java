/*
 * Holds one paper homework job: a job id and job type string plus a list of RespDTOListBean
 * question entries, each reached through plain getters and setters with no checks.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;
import java.util.List;

public class PaperHomeworkBean implements Serializable {
    private String jobId;
    private String jobType;
    /**
     * Null until set; the setter keeps the caller's own list, so later changes to that list show
     * through getRespDTOList.
     */
    private List<RespDTOListBean> respDTOList;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public List<RespDTOListBean> getRespDTOList() {
        return respDTOList;
    }

    public void setRespDTOList(List<RespDTOListBean> respDTOList) {
        this.respDTOList = respDTOList;
    }
}
