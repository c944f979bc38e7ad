/*
 * One entry in a list of wrong questions: id, subject id, name, image path and creation date as
 * Strings, plus two boolean flags. It is Serializable with only String and boolean fields, and its
 * accessors store and return values unchanged.
 */
package com.syrorel.libapppublic.bean;

import java.io.Serializable;

public class WrongQuestionListBean implements Serializable {
    private String id;
    private String subjectId;
    private String wrongQuestionName;
    private String wrongQuestionImgPath;
    private String createDate;
    /**
     * ifChoose and isshowtime both start false and change only through their setters.
     */
    private boolean ifChoose;
    private boolean isshowtime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getWrongQuestionName() {
        return wrongQuestionName;
    }

    public void setWrongQuestionName(String wrongQuestionName) {
        this.wrongQuestionName = wrongQuestionName;
    }

    public String getWrongQuestionImgPath() {
        return wrongQuestionImgPath;
    }

    public void setWrongQuestionImgPath(String wrongQuestionImgPath) {
        this.wrongQuestionImgPath = wrongQuestionImgPath;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    /**
     * This boolean getter uses a get prefix, unlike isIfChoose, so JavaBeans introspection reports
     * the property as isshowtime, while the other flag comes out as ifChoose.
     */
    public boolean getIsshowtime() {
        return isshowtime;
    }

    public void setIsshowtime(boolean isshowtime) {
        this.isshowtime = isshowtime;
    }
}
