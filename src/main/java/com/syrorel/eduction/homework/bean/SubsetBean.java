/*
 * Holds the text of one question: type name, options, difficulty, correct answer, stem and
 * explanation, all as public strings.
 */
package com.syrorel.eduction.homework.bean;

public class SubsetBean
{
    //题目类型
    public String typeName;
    //选项
    public String options;
    //难度
    public String difficultName;
    //正确答案
    public String answer;
    //题目
    public String stem;
    //解析
    public String explanation;

    public SubsetBean()
    {

    }

    /**
     * Assigns each argument to its field as given, without checks.
     */
    public SubsetBean(String typeName, String options, String difficultName, String answer, String stem, String explanation)
    {

        this.typeName = typeName;
        this.options = options;
        this.difficultName = difficultName;
        this.answer = answer;
        this.stem = stem;
        this.explanation = explanation;
    }
}
