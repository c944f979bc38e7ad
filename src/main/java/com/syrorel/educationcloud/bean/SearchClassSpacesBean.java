/*
 * Holds one class space search hit: its id, content text and a file path.
 */
package com.syrorel.educationcloud.bean;

public class SearchClassSpacesBean {
    private String classSpaceId;
    private String content;
    /**
     * A single path string, so each entry carries at most one file reference.
     */
    private String filePath;

    public String getClassSpaceId() {
        return classSpaceId;
    }

    public void setClassSpaceId(String classSpaceId) {
        this.classSpaceId = classSpaceId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
