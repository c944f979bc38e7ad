/*
 * Plain data holder for an agreement's link, version number and type id, filled through its
 * setters.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述：条约数据类
 */

public class AgreementBean {
    /**
     * agreementVersion : 1
     * typeId : 1
     */

    private String agreementLink;
    /**
     * Both ints default to 0 when the source data omits them, so 0 cannot be told apart from a
     * missing value.
     */
    private int agreementVersion;
    private int typeId;

    public String getAgreementLink() {
        return agreementLink;
    }

    public void setAgreementLink(String agreementLink) {
        this.agreementLink = agreementLink;
    }

    public int getAgreementVersion() {
        return agreementVersion;
    }

    public void setAgreementVersion(int agreementVersion) {
        this.agreementVersion = agreementVersion;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
