/*
 * Holds one step ranking entry: student name, profile photo, rank and step count.
 */
package com.syrorel.educationcloud.bean;

public class StepRankBean {
    private String studentName;
    private String profilePhoto;
    /**
     * rank and stepNum are ints that read 0 until set; rank is stored as given and is not derived
     * from stepNum here.
     */
    private int rank;
    private int stepNum;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
