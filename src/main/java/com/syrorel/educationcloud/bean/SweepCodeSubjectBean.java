/*
 * Holds a subject directory id and name with a select flag.
 */
package com.syrorel.educationcloud.bean;

public class SweepCodeSubjectBean {
    private String dirId;
    private String dirName;
    /**
     * Defaults to false; unlike SubjectBean, this type implements no interface, so it cannot be
     * passed where a SelectableBean is expected.
     */
    private boolean select;

    public SweepCodeSubjectBean() {
    }

    public String getDirId() {
        return dirId;
    }

    public void setDirId(String dirId) {
        this.dirId = dirId;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
