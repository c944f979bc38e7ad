/*
 * Serializable data holder for one blackboard list entry, combining the written text and its label
 * with resource details (type, id, format, file and QR code URLs) and a local selection flag.
 * Every field is reached through a plain getter and setter, and toString prints all of them. No
 * serialVersionUID is declared, so Java derives one from the class shape and any field change
 * makes earlier serialized instances unreadable.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

/**
 * 类名称：BlackboardListBean
 * 类描述：黑板报列表数据
 */
public class BlackboardListBean implements Serializable {
    /**
     * id : f68c1e1d-c29e-4085-a8b4-e2ba3a8ad57c
     * studentCode: ""
     * blackboardWritingId : 10
     * status : ""
     * createUserCode : ""
     * createDate : 2016-08-11 20:00:40
     * updateUserCode : ""
     * updateDate : ""
     * blackBoardWriting : 没关系
     * lableName : 提高警惕
     */

    private String imageUrl;
    private String id;
    /**
     * studentCode, status, createUserCode, updateUserCode and updateDate are typed Object, so they
     * hold whatever value type the source supplies (the sample shows empty strings) and callers
     * must cast or convert before use.
     */
    private Object studentCode;
    /**
     * Kept as a String even though the sample shows a number, so any numeric handling is left to
     * callers.
     */
    private String blackboardWritingId;
    private Object status;
    private Object createUserCode;
    /**
     * The date is stored as text in the form shown in the sample; nothing here parses it.
     */
    private String createDate;
    private Object updateUserCode;
    private Object updateDate;
    private String blackBoardWriting;
    private String lableName;


    private String qrCodeUrl;
    /**
     * resourceType is numeric, with its display name carried separately in resourceTypeName.
     */
    private int resourceType;  //资源类型
    private String resourceTypeName; //资源类型名称
    private String resourceId; // 资源id
    private String format; // 文件格式
    private String fileUrl; // 文件地址
    /**
     * supportShow is a String rather than a boolean, so any test of it must compare text.
     */
    private String supportShow;

    /**
     * ifChoose is not part of the sample data; it starts false on each new instance and only
     * changes through setIfChoose.
     */
    private boolean ifChoose; // 是否选择

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isIfChoose() {
        return ifChoose;
    }

    public void setIfChoose(boolean ifChoose) {
        this.ifChoose = ifChoose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the stored Object unchanged, possibly null.
     */
    public Object getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(Object studentCode) {
        this.studentCode = studentCode;
    }

    public String getBlackboardWritingId() {
        return blackboardWritingId;
    }

    public void setBlackboardWritingId(String blackboardWritingId) {
        this.blackboardWritingId = blackboardWritingId;
    }

    /**
     * status comes back as an untyped Object, so checking it against a value needs a cast or an
     * equals call with the matching type.
     */
    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getCreateUserCode() {
        return createUserCode;
    }

    public void setCreateUserCode(Object createUserCode) {
        this.createUserCode = createUserCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public Object getUpdateUserCode() {
        return updateUserCode;
    }

    public void setUpdateUserCode(Object updateUserCode) {
        this.updateUserCode = updateUserCode;
    }

    public Object getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Object updateDate) {
        this.updateDate = updateDate;
    }

    public String getBlackBoardWriting() {
        return blackBoardWriting;
    }

    public void setBlackBoardWriting(String blackBoardWriting) {
        this.blackBoardWriting = blackBoardWriting;
    }

    public String getLableName() {
        return lableName;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getSupportShow() {
        return supportShow;
    }

    public void setSupportShow(String supportShow) {
        this.supportShow = supportShow;
    }

    /**
     * Concatenates every field; null values print as "null", and resourceType, though an int, is
     * wrapped in quotes like the text fields.
     */
    @Override
    public String toString() {
        return "BlackboardListBean{" +
                "id='" + id + '\'' +
                ", studentCode=" + studentCode +
                ", blackboardWritingId=" + blackboardWritingId +
                ", status=" + status +
                ", createUserCode=" + createUserCode +
                ", createDate='" + createDate + '\'' +
                ", updateUserCode=" + updateUserCode +
                ", updateDate=" + updateDate +
                ", blackBoardWriting='" + blackBoardWriting + '\'' +
                ", lableName='" + lableName + '\'' +
                ", ifChoose=" + ifChoose +
                ", imageUrl='" + imageUrl + '\'' +
                ", qrCodeUrl='" + qrCodeUrl + '\'' +
                ", resourceType='" + resourceType + '\'' +
                ", resourceTypeName='" + resourceTypeName + '\'' +
                ", resourceId='" + resourceId + '\'' +
                ", format='" + format + '\'' +
                ", fileUrl='" + fileUrl + '\'' +
                ", supportShow='" + supportShow + '\'' +
                '}';
    }
}
