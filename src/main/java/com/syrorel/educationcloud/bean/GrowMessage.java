/*
 * Holds one growth-record message: sender and receiver codes, the child's code and picture, an
 * operation type, file path, comment and dynamic text, visibility and user type, plus two name
 * fields. Most accessors are plain, but getName chooses between name and nameV4 depending on
 * JmsqHelper.isJmsqUser, so the name returned depends on global user state at the time of the
 * call.
 */
package com.syrorel.educationcloud.bean;

import com.syrorel.educationcloud.util.JmsqHelper;

public class GrowMessage {
    /**
     * id : 3fcd0134-57a0-4347-a06d-ada02af2ff29
     * classSpaceId :
     * recvUserCode : 2101018
     * sendUserCode : 1002581
     * childCode : 2101018
     * operateType : 4
     * filePath :
     * createDate : 2018-01-04 16:17:37
     * commentContent : 111
     * dynamicContent :
     * name : 张三
     * childHeadPic: 孩子头像
     */

    private String id;
    private String classSpaceId;
    private String recvUserCode;
    private String sendUserCode;
    private String childCode;
    /**
     * operateType is a bare int; this class defines no meaning for its values.
     */
    private int operateType;
    /**
     * filePath is a single String; the sample shows it empty.
     */
    private String filePath;
    private String createDate;
    private String commentContent;
    private String dynamicContent;
    private String name;
    private String childHeadPic;
    private String commentId; //评论ID
    /**
     * visibleType and userType are ints that read 0 when absent.
     */
    private int visibleType; //可被查看的范围
    private int userType; //用户类型
    private String personHeadPic; //个人头像
    /**
     * nameV4 is read only by getName for Jmsq users and by getNameV4.
     */
    private String nameV4;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassSpaceId() {
        return classSpaceId;
    }

    public void setClassSpaceId(String classSpaceId) {
        this.classSpaceId = classSpaceId;
    }

    public String getRecvUserCode() {
        return recvUserCode;
    }

    public void setRecvUserCode(String recvUserCode) {
        this.recvUserCode = recvUserCode;
    }

    public String getSendUserCode() {
        return sendUserCode;
    }

    public void setSendUserCode(String sendUserCode) {
        this.sendUserCode = sendUserCode;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    /**
     * Returns nameV4 when JmsqHelper reports a Jmsq user and name otherwise; the check runs on
     * every call, so the same object can return different names if that state changes.
     */
    public String getName() {
        if (JmsqHelper.getInstance().isJmsqUser()) {
            return nameV4;
        }
        return name;
    }

    /**
     * Writes only name, so for a Jmsq user getName keeps returning nameV4 and this call has no
     * visible effect there; setNameV4 covers that case.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getChildHeadPic() {
        return childHeadPic;
    }

    public void setChildHeadPic(String childHeadPic) {
        this.childHeadPic = childHeadPic;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPersonHeadPic() {
        return personHeadPic;
    }

    public void setPersonHeadPic(String personHeadPic) {
        this.personHeadPic = personHeadPic;
    }

    /**
     * Returns nameV4 directly without the user-type check, even when getName would give name.
     */
    public String getNameV4() {
        return nameV4;
    }

    public void setNameV4(String nameV4) {
        this.nameV4 = nameV4;
    }
}
