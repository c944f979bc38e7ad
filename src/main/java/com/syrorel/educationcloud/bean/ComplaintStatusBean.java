/*
 * Serializable holder for a complaint's status, a message and a customer phone number, all
 * strings. It has an explicit no-argument constructor and plain accessors.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;

public class ComplaintStatusBean implements Serializable {
    /**
     * status is a String compared with equals, and no set of allowed values is enforced here.
     */
    private String status;
    private String message;
    private String customerPhone;

    public ComplaintStatusBean() {
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
}
