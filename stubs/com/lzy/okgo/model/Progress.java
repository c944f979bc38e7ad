/*
 * Stand-in for OkGo (com.lzy.okgo.model.Progress): the state of one download as the app reads it.
 */
package com.lzy.okgo.model;

import java.io.Serializable;

public class Progress implements Serializable {
    private static final long serialVersionUID = 1L;

    public String folder;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", folder=" + folder + ", fileName=" + fileName + "}";
    }
}
