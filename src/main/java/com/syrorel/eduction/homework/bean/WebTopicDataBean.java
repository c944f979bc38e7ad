/*
 * Holds one question as shown on the web side: its id and outline, the student's answer text, time
 * and time spent, correction and wrong-book flags, objective subsets, media and its position
 * within the total.
 */
package com.syrorel.eduction.homework.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class WebTopicDataBean implements Serializable
{
    public String questionId;

    public QuestionOutLineBean questionOutLine;

    //主观题作答状态
    public int correctStatus;

    //作答情况
    public String isRight;

    //学生作答内容文字格式
    public String studentAnswer;

    //提交时间
    public String answerTime;


    //作答用时
    public int answerUseTime;

    //是否添加为错题
    public int addWrong;


    //题目类型
    public int questionType;

    //客观题列表
    public ArrayList<SubsetBean> subsetsList;

    //是否校园卡专用，true:校园卡，false:非校园卡
    public boolean isSchoolCard;
    /**
     * Two separate media groups: media and ansMedia, each null until set.
     */
    public MediaBean media;
    public MediaBean ansMedia;

    //题目编号
    public int num;
    //题目总数
    public int totalNum;


}
