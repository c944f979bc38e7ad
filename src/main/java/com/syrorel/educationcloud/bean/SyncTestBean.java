/*
 * Carries one test paper record as flat fields with matching getters and setters and no other
 * logic. Identifiers, names and creation values are mostly String, the two counters are int, and
 * fields of varying shape are Object, returned exactly as stored.
 */
package com.syrorel.educationcloud.bean;

public class SyncTestBean {

    /**
     * examDate : null
     * answerTime : null
     * fileUrl : null
     * remark : u
     * isAnswer : 0
     * assemblyId : 534749fb-4a06-4a25-b7b9-7a767b03f5ec
     * status : 1
     * crtUserCode :
     * crtOrgCode : null
     * crtDate : 2021-05-18 17:06:31
     * updUserCode : null
     * updOrgCode : null
     * updDate : null
     * paperItems : null
     * practiceItems : null
     * score : 30
     * id : 4ea1dd7b-e5b9-4c18-bc1c-554a7b6c0a8e
     */

    private String paperId ;
    private String dirId ;
    private String paperName;
    private String paperType;
    private String subject;
    private String examScope;
    /**
     * Object-typed, so the date may arrive as any type. Callers must check for null and the
     * runtime type before use, as with answerTime and fileUrl.
     */
    private Object examDate;
    private Object answerTime;
    private String setPeople;
    /**
     * A primitive int, so it defaults to 0 and has no null state.
     */
    private int downloadNum;
    private Object fileUrl;
    private String remark;
    /**
     * An int rather than a boolean. The class does not restrict it to particular values, so
     * callers decide which values count as answered.
     */
    private int isAnswer;
    private String assemblyId;
    /**
     * Text, while isAnswer is an int, so the two must be compared in different ways.
     */
    private String status;
    private String crtUserCode;
    private Object crtOrgCode;
    /**
     * crtDate is a String but updDate is an Object, so code that formats both dates needs separate
     * handling.
     */
    private String crtDate;
    private Object updUserCode;
    private Object updOrgCode;
    private Object updDate;
    /**
     * An Object with no element type, so any list content must be cast by the caller. The same
     * holds for practiceItems.
     */
    private Object paperItems;
    private Object practiceItems;
    /**
     * Text rather than a number. Parse it before arithmetic; parsing throws NumberFormatException
     * on null, empty or non-numeric text.
     */
    private String score;
    private String id;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getExamScope() {
        return examScope;
    }

    public void setExamScope(String examScope) {
        this.examScope = examScope;
    }

    public Object getExamDate() {
        return examDate;
    }

    public void setExamDate(Object examDate) {
        this.examDate = examDate;
    }

    public Object getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(Object answerTime) {
        this.answerTime = answerTime;
    }

    public String getSetPeople() {
        return setPeople;
    }

    public void setSetPeople(String setPeople) {
        this.setPeople = setPeople;
    }

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public Object getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(Object fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the raw int. 0 is also what an instance whose setter never ran returns.
     */
    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }

    public String getAssemblyId() {
        return assemblyId;
    }

    public void setAssemblyId(String assemblyId) {
        this.assemblyId = assemblyId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCrtUserCode() {
        return crtUserCode;
    }

    public void setCrtUserCode(String crtUserCode) {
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

    /**
     * Accepts any Object, unlike setCrtUserCode, which takes a String.
     */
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

    public Object getPaperItems() {
        return paperItems;
    }

    public void setPaperItems(Object paperItems) {
        this.paperItems = paperItems;
    }

    public Object getPracticeItems() {
        return practiceItems;
    }

    public void setPracticeItems(Object practiceItems) {
        this.practiceItems = practiceItems;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
