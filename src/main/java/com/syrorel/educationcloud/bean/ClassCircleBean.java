/*
 * Holds one post: the teacher's name and photo, the content and publish date, like and comment
 * counts, and attached files. Each file is wrapped in a ClassCircleFileBean. There is no logic,
 * only getters and setters.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class ClassCircleBean {
    private String teacherName;
    private String profilePhoto;
    private String content;
    /**
     * pubDate is kept as a string, so no parsing or ordering is done here.
     */
    private String pubDate;
    private int likeCount;
    private int commentCount;
    /**
     * This stays null until set, so callers must handle a post with no list as well as one with an
     * empty list.
     */
    private List<ClassCircleFileBean> filePathList;

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public List<ClassCircleFileBean> getFilePathList() {
        return filePathList;
    }

    public void setFilePathList(List<ClassCircleFileBean> filePathList) {
        this.filePathList = filePathList;
    }
}
