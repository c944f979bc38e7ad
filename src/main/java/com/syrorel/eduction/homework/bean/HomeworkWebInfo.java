/*
 * Holds the web-side texts of a homework (goal, nodus, explore, studyguide, studyprocess) plus a
 * school card flag.
 */
package com.syrorel.eduction.homework.bean;

public class HomeworkWebInfo
{
    //目标
    public String goal;
    //要点
    public String nodus;

    //整个课程概览
    public String explore;

    //学习指南
    public String studyguide;

    //过程评分
    public String studyprocess;

    //是否校园卡
    public boolean isSchoolCard;

    /**
     * Each text argument is stored only when it is neither null nor empty, so an empty string
     * leaves the field null and callers need test for null alone; isSchoolCard is stored in every
     * case.
     */
    public HomeworkWebInfo(String goal, String nodus, String explore, String studyguide, String studyprocess, boolean isSchoolCard) {
        if(goal!=null&&!"".equals(goal))
            this.goal = goal;
        if(nodus!=null&&!"".equals(nodus))
            this.nodus = nodus;
        if(explore!=null&&!"".equals(explore))
            this.explore = explore;
        if(studyguide!=null&&!"".equals(studyguide))
            this.studyguide = studyguide;
        if(studyprocess!=null&&!"".equals(studyprocess))
            this.studyprocess = studyprocess;

        this.isSchoolCard = isSchoolCard;
    }

    public HomeworkWebInfo() {
    }
}
