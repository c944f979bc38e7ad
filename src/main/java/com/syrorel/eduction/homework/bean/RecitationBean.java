/*
 * Holds a recording's path and duration as two Strings, set together by the only constructor.
 */
package com.syrorel.eduction.homework.bean;

public class RecitationBean {
    private String path;
    private String duration;

    /**
     * Both values are supplied at creation; either can still be replaced later through its setter.
     */
    public RecitationBean(String path, String duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
