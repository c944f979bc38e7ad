/*
 * Holds a province code with its full name and short name strings.
 */
package com.syrorel.educationcloud.bean;

public class ProvinceBean {
    private String code;
    private String name;
    /**
     * Separate from name; neither is derived from the other, so both must be set.
     */
    private String shortName;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
