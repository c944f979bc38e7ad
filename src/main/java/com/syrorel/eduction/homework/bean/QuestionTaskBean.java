/*
 * Pairs a task status String with that task's questions, held as QuestionDetailBean entries.
 */
package com.syrorel.eduction.homework.bean;

import java.util.ArrayList;

public class QuestionTaskBean {
    private String status;
    /**
     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList; the reference
     * is stored and returned without copying.
     */
    private ArrayList<QuestionDetailBean> schoolCardJobTaskQuestionDetailVOS;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<QuestionDetailBean> getSchoolCardJobTaskQuestionDetailVOS() {
        return schoolCardJobTaskQuestionDetailVOS;
    }

    public void setSchoolCardJobTaskQuestionDetailVOS(ArrayList<QuestionDetailBean> schoolCardJobTaskQuestionDetailVOS) {
        this.schoolCardJobTaskQuestionDetailVOS = schoolCardJobTaskQuestionDetailVOS;
    }
}
