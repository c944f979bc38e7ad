/*
 * Collects the fields of one space post (user and child codes, text content, visibility and tag)
 * together with a list of spaceFileDTOS entries, all behind plain accessors.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class spaceFileBody {


    /**
     * userCode : Student
     * childCode : Child
     * content : xxx
     * visibleType : all
     * tag : 1
     * spaceFileDTOS : [{"fileUrl":"student.jpg","coverUrl":"xxx.jpg","fileType":0}]
     */

    private String userCode;
    private String childCode;
    private String content;
    private String visibleType;
    /**
     * Held as a String, so compare it as text rather than as a number.
     */
    private String tag;
    /**
     * The field shares its name with its element type spaceFileDTOS. In expressions the bare name
     * refers to this field; in type positions it refers to the class.
     */
    private List<spaceFileDTOS> spaceFileDTOS;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(String visibleType) {
        this.visibleType = visibleType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this object's list. It is null
     * until setSpaceFileDTOS runs.
     */
    public List<spaceFileDTOS> getSpaceFileDTOS() {
        return spaceFileDTOS;
    }

    public void setSpaceFileDTOS(List<spaceFileDTOS> spaceFileDTOS) {
        this.spaceFileDTOS = spaceFileDTOS;
    }


}
