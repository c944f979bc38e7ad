/*
 * Wraps a single file path string; ClassCircleBean keeps a list of these for a post's files.
 */
package com.syrorel.educationcloud.bean;

public class ClassCircleFileBean {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
