/*
 * Holds an account balance as a String money field.
 */
package com.syrorel.educationcloud.bean;

public class StudentConsumptionAccountBean {
    private String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
