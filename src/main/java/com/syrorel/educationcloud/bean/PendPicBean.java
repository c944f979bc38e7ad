/*
 * Describes one file entry: id, source, file, preview and thumbnail path strings, a format string
 * and an int size, filled by the no-argument constructor followed by setters.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class PendPicBean implements Serializable {
    private String id;
    private String source;
    private String filePath;
    /**
     * Stored separately from filePath and thumbnailPath; none of the three paths is derived from
     * another, so each must be set on its own.
     */
    private String previewPath;
    private String thumbnailPath;
    private String format;
    /**
     * An int, so it holds at most Integer.MAX_VALUE and reads 0 until setSize is called.
     */
    private int size;

    /**
     * Leaves every field at its default: null for the strings and 0 for size.
     */
    public PendPicBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
