/*
 * Mutable record linking an inviter and an accepter, carrying grade and class names, two statuses
 * and creation and update audit fields; each accessor reads or writes its field with no conversion
 * or check.
 */
package com.syrorel.educationcloud.bean;

/**
 * @ClassName NewMemberBean
 */
public class NewMemberBean {


    /**
     * gradeName : 年级
     * className : 班级
     * inviterName : 邀请人name
     * inviter : 邀请人
     * profilePhoto : 头像链接
     * accepterName : 被邀请人name
     * accepter : 被邀请人code
     * status : 好友状态
     * viewStatus : 查看状态
     */

    private Object id;
    private String gradeName;
    private String className;
    private String inviterName;
    private String inviter;
    private String profilePhoto;
    private String accepterName;
    private String accepter;
    /**
     * status and viewStatus are separate Strings, and changing one never touches the other.
     */
    private String status;
    private String viewStatus;
    /**
     * The audit fields mix types: crtDate is a String while updDate and the user and org codes are
     * Object, so code reading them must handle each type on its own.
     */
    private Object crtUserCode;
    private Object crtOrgCode;
    private String crtDate;
    private Object updUserCode;
    private Object updOrgCode;
    private Object updDate;

    /**
     * id is typed Object, so a caller must check the runtime type or cast before using it as a
     * string or number; it is null until set.
     */
    public Object getId() {
        return id;
    }

    /**
     * Accepts any object, such as a boxed number or a String, and stores it unchanged.
     */
    public void setId(Object id) {
        this.id = id;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getAccepterName() {
        return accepterName;
    }

    public void setAccepterName(String accepterName) {
        this.accepterName = accepterName;
    }

    public String getAccepter() {
        return accepter;
    }

    public void setAccepter(String accepter) {
        this.accepter = accepter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getViewStatus() {
        return viewStatus;
    }

    public void setViewStatus(String viewStatus) {
        this.viewStatus = viewStatus;
    }

    public Object getCrtUserCode() {
        return crtUserCode;
    }

    public void setCrtUserCode(Object crtUserCode) {
        this.crtUserCode = crtUserCode;
    }

    public Object getCrtOrgCode() {
        return crtOrgCode;
    }

    public void setCrtOrgCode(Object crtOrgCode) {
        this.crtOrgCode = crtOrgCode;
    }

    /**
     * crtDate is returned as stored; no date parsing or formatting happens here.
     */
    public String getCrtDate() {
        return crtDate;
    }

    public void setCrtDate(String crtDate) {
        this.crtDate = crtDate;
    }

    public Object getUpdUserCode() {
        return updUserCode;
    }

    public void setUpdUserCode(Object updUserCode) {
        this.updUserCode = updUserCode;
    }

    public Object getUpdOrgCode() {
        return updOrgCode;
    }

    public void setUpdOrgCode(Object updOrgCode) {
        this.updOrgCode = updOrgCode;
    }

    public Object getUpdDate() {
        return updDate;
    }

    public void setUpdDate(Object updDate) {
        this.updDate = updDate;
    }
}
