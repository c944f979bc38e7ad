/*
 * Holds one comment: its text, a status and a visibility type. The sender and the recipient each
 * have a user code, a name, a user type and a child code. There is no logic, and the sender and
 * recipient fields are independent, so nothing checks that they differ or that a recipient is set
 * at all.
 */
package com.syrorel.educationcloud.bean;

public class CommentsBean {
    /**
     * commentId is a String, so two ids must be compared with equals rather than ==.
     */
    private String commentId;
    private String content;
    private String sendUserCode;
    private String sendUserName;
    private String childCode;
    /**
     * Recipient fields stay null when never set. Code that shows them must handle a comment with
     * no recipient.
     */
    private String recvUserCode;
    private String recvUserName;
    private String recvChildCode;
    /**
     * The four int fields default to 0 when unset, and their codes are read outside this class. So
     * a bean never filled in reports 0 for status, both user types and visibility alike.
     */
    private int status;
    private int sendUserType;
    private int recvUserType;
    private int visibleType;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendUserCode() {
        return sendUserCode;
    }

    public void setSendUserCode(String sendUserCode) {
        this.sendUserCode = sendUserCode;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getRecvUserCode() {
        return recvUserCode;
    }

    public void setRecvUserCode(String recvUserCode) {
        this.recvUserCode = recvUserCode;
    }

    public String getRecvUserName() {
        return recvUserName;
    }

    public void setRecvUserName(String recvUserName) {
        this.recvUserName = recvUserName;
    }

    public String getRecvChildCode() {
        return recvChildCode;
    }

    public void setRecvChildCode(String recvChildCode) {
        this.recvChildCode = recvChildCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSendUserType() {
        return sendUserType;
    }

    public void setSendUserType(int sendUserType) {
        this.sendUserType = sendUserType;
    }

    public int getRecvUserType() {
        return recvUserType;
    }

    public void setRecvUserType(int recvUserType) {
        this.recvUserType = recvUserType;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }
}
