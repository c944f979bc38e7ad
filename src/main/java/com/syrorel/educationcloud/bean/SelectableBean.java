/*
 * Declares the checked state, description and view type that a selectable list item exposes.
 */
package com.syrorel.educationcloud.bean;

public interface SelectableBean {

    boolean isChecked();
    void setChecked(boolean isChecked);
    String getDescription();
    int getItemViewType();
}
