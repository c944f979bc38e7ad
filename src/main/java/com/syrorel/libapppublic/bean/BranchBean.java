/*
 * Holds one directory entry as an id and a name, both Strings with plain accessors.
 */
package com.syrorel.libapppublic.bean;

public class BranchBean {
    private String dirId;
    private String dirName;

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
}
