/*
 * Implements SelectableBean for a subject directory: getDescription returns dirName,
 * getItemViewType returns 0 for every instance, and checked holds the selection state.
 */
package com.syrorel.educationcloud.bean;

public class SubjectBean implements SelectableBean {
    private String dirId;
    private String dirName;
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String getDescription() {
        // Returns null if setDirName has not been called.
        return dirName;
    }

    @Override
    public int getItemViewType() {
        // Fixed at 0, so every SubjectBean reports the same view type.
        return 0;
    }
}
