/*
 * Models a selectable label that can carry a list of nested labels of the same type, so labels
 * form a tree.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class ReleaseLabelBean {
    private String id;
    private String name;
    /**
     * Defaults to false; setChecked on a parent does not touch the checked flags of its
     * secondTags.
     */
    private boolean checked;
    /**
     * Null until set; the stored list is the caller's own reference, not a copy.
     */
    private List<ReleaseLabelBean> secondTags;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<ReleaseLabelBean> getSecondTags() {
        return secondTags;
    }

    public void setSecondTags(List<ReleaseLabelBean> secondTags) {
        this.secondTags = secondTags;
    }
}
