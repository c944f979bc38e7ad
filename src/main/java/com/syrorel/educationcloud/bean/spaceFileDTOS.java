package com.syrorel.educationcloud.bean;

/**
 * Plain data holder for one file record: a card file id, a path, a format string, and integer
 * source, file type, sequence and size values, each with a getter and setter that store the value
 * unchecked.
 */
public class spaceFileDTOS {
    private String cardFileId;
    private String filePath;
    private String format;
    private int source;
    private int fileType;
    private int seq;
    /**
     * Held as an int, so any size above Integer.MAX_VALUE cannot be represented in this field.
     */
    private int size;

    public String getCardFileId() {
        return cardFileId;
    }

    public void setCardFileId(String cardFileId) {
        this.cardFileId = cardFileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
