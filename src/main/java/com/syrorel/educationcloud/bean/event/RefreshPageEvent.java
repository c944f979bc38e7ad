package com.syrorel.educationcloud.bean.event;

/**
 * Event holding one type string; GrowFragment acts on "refreshRed" in its sticky subscriber and
 * posts "scollTop" on tab reselect.
 */
public class RefreshPageEvent {
    private String type;

    public RefreshPageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
