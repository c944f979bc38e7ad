/*
 * Serializable record of one notice: identifiers, title and content, type and publishing fields,
 * validity dates, statuses, audit fields, organisation and role fields, and a nested NoticeSosBean
 * position. Each getter returns its field as stored and each setter overwrites it with no check,
 * and fields left unset stay null. Several fields are typed Object, so readers must test the
 * runtime type before casting.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

/**
 * PackageName：com.syrorel.educationcloud.bean
 */
public class NoticeBean implements Serializable {

    /**
     * noticeId and id are two separate String fields; setting one never changes the other.
     */
    private String noticeId;
    private Object noticeNo;
    private String title;
    /**
     * content is a String while contentTxt is Object; the two are stored independently and neither
     * is derived from the other.
     */
    private String content;
    private Object contentTxt;
    private String noticeType;
    private String pubType;
    /**
     * pubDate is kept as a String while startDate and endDate are Object, so the date fields need
     * different handling depending on which one is read.
     */
    private String pubDate;
    private String sendWay;
    private String pubLevel;
    private Object startDate;
    private Object endDate;
    /**
     * busiStatus is a String but status is Object; they are separate fields with no link between
     * them.
     */
    private String busiStatus;
    private Object status;
    private Object crtUserCode;
    private Object crtOrgCode;
    private String crtDate;
    private Object updUserCode;
    private Object updOrgCode;
    private Object updDate;
    private Object roleId;
    private Object orgCode;
    private Object orgName;
    /**
     * isPush is typed Object rather than boolean, so null, a Boolean, a number or a String may all
     * be stored; check the runtime type before branching on it.
     */
    private Object isPush;
    /**
     * sysNoticeOrgs is typed Object, so no element type is fixed; a caller must check and cast it
     * before treating it as a collection.
     */
    private Object sysNoticeOrgs;
    private String id;
    /**
     * Holds a NoticeSosBean by reference and stays null unless setSosPosition is called.
     */
    private NoticeSosBean sosPosition;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public Object getNoticeNo() {
        return noticeNo;
    }

    public void setNoticeNo(Object noticeNo) {
        this.noticeNo = noticeNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(Object contentTxt) {
        this.contentTxt = contentTxt;
    }

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getPubType() {
        return pubType;
    }

    public void setPubType(String pubType) {
        this.pubType = pubType;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getPubLevel() {
        return pubLevel;
    }

    public void setPubLevel(String pubLevel) {
        this.pubLevel = pubLevel;
    }

    public Object getStartDate() {
        return startDate;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public Object getEndDate() {
        return endDate;
    }

    public void setEndDate(Object endDate) {
        this.endDate = endDate;
    }

    public String getBusiStatus() {
        return busiStatus;
    }

    public void setBusiStatus(String busiStatus) {
        this.busiStatus = busiStatus;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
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

    public Object getRoleId() {
        return roleId;
    }

    public void setRoleId(Object roleId) {
        this.roleId = roleId;
    }

    public Object getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(Object orgCode) {
        this.orgCode = orgCode;
    }

    public Object getOrgName() {
        return orgName;
    }

    public void setOrgName(Object orgName) {
        this.orgName = orgName;
    }

    public Object getIsPush() {
        return isPush;
    }

    public void setIsPush(Object isPush) {
        this.isPush = isPush;
    }

    public Object getSysNoticeOrgs() {
        return sysNoticeOrgs;
    }

    public void setSysNoticeOrgs(Object sysNoticeOrgs) {
        this.sysNoticeOrgs = sysNoticeOrgs;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public NoticeSosBean getSosPosition() {
        return sosPosition;
    }

    public void setSosPosition(NoticeSosBean sosPosition) {
        this.sosPosition = sosPosition;
    }
}
