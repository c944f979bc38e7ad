/*
 * One answered question inside a submission: the question id, the answer text, a finishTime int
 * and a list of FinishDetailDTOS, used as the elements of QuestionSubmitBean's jobQuestionParams.
 */
package com.syrorel.eduction.homework.bean;

import java.util.List;

public class QuestionAnswerBean {
    private String questionId;
    private String answer;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int finishTime;
    private List<FinishDetailDTOS> finishDetailDTOS;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * The getter and setter share the list reference with the caller instead of copying it.
     */
    public List<FinishDetailDTOS> getFinishDetailDTOS() {
        return finishDetailDTOS;
    }

    public void setFinishDetailDTOS(List<FinishDetailDTOS> finishDetailDTOS) {
        this.finishDetailDTOS = finishDetailDTOS;
    }
}
