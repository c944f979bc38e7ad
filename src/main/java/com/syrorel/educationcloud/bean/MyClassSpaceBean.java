/*
 * Holds one entry with text fields for an id, name, content, date and tag, user and child codes,
 * two head picture paths and three homework values, along with four int type and flag fields and
 * three ArrayLists of PendPicBean files, PraisesBean and CommentsBean. Every accessor reads or
 * replaces its field directly, so the bean carries no logic of its own and leaves all checks to
 * its callers.
 */
package com.syrorel.educationcloud.bean;

import java.util.ArrayList;

public class MyClassSpaceBean {
    private String id;
    private String name;
    private String content;
    private String createDate;
    private String tagName;
    /**
     * userCode and childCode are separate values, each with its own head picture path below, and
     * nothing in this class links a code to its picture.
     */
    private String userCode;
    private String childCode;
    private String personHeadPic;
    private String childHeadPic;
    /**
     * The three homework fields are independent Strings, so setting homeworkId does not fill
     * homeworkType or homeworkContent.
     */
    private String homeworkId;
    private String homeworkType;
    private String homeworkContent;
    /**
     * userType, visibleType and spaceType are plain ints that default to 0, so an unset value
     * reads the same as a stored 0.
     */
    private int userType;
    private int visibleType;
    private int spaceType;
    /**
     * isPraise is an int rather than a boolean and is not derived from the praises list, so adding
     * a PraisesBean to that list leaves isPraise unchanged.
     */
    private int isPraise;
    /**
     * The lists are typed as ArrayList, so the setters accept only that class; the getters return
     * the stored list itself, and each list is null until its setter runs.
     */
    private ArrayList<PendPicBean> files;
    private ArrayList<PraisesBean> praises;
    private ArrayList<CommentsBean> comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getPersonHeadPic() {
        return personHeadPic;
    }

    public void setPersonHeadPic(String personHeadPic) {
        this.personHeadPic = personHeadPic;
    }

    public String getChildHeadPic() {
        return childHeadPic;
    }

    public void setChildHeadPic(String childHeadPic) {
        this.childHeadPic = childHeadPic;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkType() {
        return homeworkType;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    public String getHomeworkContent() {
        return homeworkContent;
    }

    public void setHomeworkContent(String homeworkContent) {
        this.homeworkContent = homeworkContent;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public int getSpaceType() {
        return spaceType;
    }

    public void setSpaceType(int spaceType) {
        this.spaceType = spaceType;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public ArrayList<PendPicBean> getFiles() {
        return files;
    }

    public void setFiles(ArrayList<PendPicBean> files) {
        this.files = files;
    }

    public ArrayList<PraisesBean> getPraises() {
        return praises;
    }

    public void setPraises(ArrayList<PraisesBean> praises) {
        this.praises = praises;
    }

    public ArrayList<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentsBean> comments) {
        this.comments = comments;
    }
}
