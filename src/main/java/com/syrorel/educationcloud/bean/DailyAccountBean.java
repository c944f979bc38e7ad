/*
 * Carries two money amounts, costMoney and money, as doubles.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述：消费总额
 */

public class DailyAccountBean {

    /**
     * costMoney : 1000
     * money : 100
     */

    private double costMoney;
    private double money;

    public double getCostMoney() {
        return costMoney;
    }

    public void setCostMoney(double costMoney) {
        this.costMoney = costMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * The empty constructor leaves both amounts at 0.0 for filling through setters; the
     * two-argument one sets them at once.
     */
    public DailyAccountBean() {

    }

    public DailyAccountBean(double costMoney, double money) {
        this.costMoney = costMoney;
        this.money = money;
    }
}
