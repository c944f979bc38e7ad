/*
 * Pairs a code String with an int type, both given to the constructor and changeable later through
 * the setters.
 */
package com.syrorel.educationcloud.bean;

public class GroupMemberRequestBean {
    private String code;
    private int type;

    /**
     * As the only constructor, this removes Java's default no-argument one, so both values must be
     * supplied when an instance is created.
     */
    public GroupMemberRequestBean(String code, int type) {
        this.code = code;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
