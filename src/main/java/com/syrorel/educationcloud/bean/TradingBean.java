/*
 * Holds one transaction: a type code with its display name, an address, a trade date string and a
 * double amount.
 */
package com.syrorel.educationcloud.bean;

public class TradingBean {
    /**
     * type and typeName are separate fields; nothing keeps the name matched to the code.
     */
    private String type;
    private String typeName;
    private String addr;
    private String tradeDate;
    /**
     * A double, so binary rounding applies: 0.1 + 0.2 gives 0.30000000000000004, and sums of
     * amounts may need rounding before display.
     */
    private double money;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
