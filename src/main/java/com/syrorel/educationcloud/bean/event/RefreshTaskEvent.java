package com.syrorel.educationcloud.bean.event;

/**
 * Event holding one mutable type string, which subscribers compare against known values to choose
 * their reaction.
 */
public class RefreshTaskEvent {
    private String type;

    public RefreshTaskEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
