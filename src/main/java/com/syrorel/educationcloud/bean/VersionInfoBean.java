/*
 * Describes a version record: name, version string, description, url, update date, an int num and
 * an int forceUpgrade value.
 */
package com.syrorel.educationcloud.bean;

public class VersionInfoBean {
    private String name;
    /**
     * A String, so comparing versions by it is text comparison: "1.10" orders before "1.9".
     */
    private String version;
    private String desc;
    private String url;
    private String updDate;
    /**
     * An int kept apart from the version string; nothing here derives one from the other.
     */
    private int num;
    /**
     * An int rather than a boolean, reading 0 until set; callers compare its number to decide.
     */
    private int forceUpgrade;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdDate() {
        return updDate;
    }

    public void setUpdDate(String updDate) {
        this.updDate = updDate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getForceUpgrade() {
        return forceUpgrade;
    }

    public void setForceUpgrade(int forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }
}
