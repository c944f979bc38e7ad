/*
 * Pairs a subject name with a selected flag for a list where subjects can be picked.
 */
package com.syrorel.eduction.homework.bean;

public class SubjectBean
{
    private String subjectName;

    /**
     * Starts false, so the no-argument and one-argument constructors give an unselected subject.
     */
    private boolean isSelect = false;

    public SubjectBean()
    {
    }

    public SubjectBean(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public SubjectBean(String subjectName, boolean isSelect)
    {
        this.subjectName = subjectName;
        this.isSelect = isSelect;
    }

    public String getSubjectName()
    {
        return subjectName;
    }

    public void setSubjectName(String subjectName)
    {
        this.subjectName = subjectName;
    }

    public boolean isSelect()
    {
        return isSelect;
    }

    public void setSelect(boolean select)
    {
        isSelect = select;
    }
}
