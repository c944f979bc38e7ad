/*
 * Describes one item, either an input item with its input type, hint text, hint icon resource,
 * length limit and verify flag, or a choice item with its list of options, all kept in public
 * fields.
 */
package com.syrorel.educationcloud.bean;

public class AccountItemBean {
    public int itemType;

    public int inputType;
    public String inputHint;
    public int inputHintImage;
    public int inputMaxLength;
    public boolean showVerify;

    public String[] chooseItem;

    public AccountItemBean(int itemType, int inputType, String inputHint, int inputHintImage, int inputMaxLength, boolean showVerify) {
        this.itemType = itemType;
        this.inputType = inputType;
        this.inputHint = inputHint;
        this.inputHintImage = inputHintImage;
        this.inputMaxLength = inputMaxLength;
        this.showVerify = showVerify;
    }

    /**
     * With this constructor every input field keeps its default (0, null or false); the other
     * constructor leaves chooseItem null.
     */
    public AccountItemBean(int itemType, String[] chooseItem) {
        this.itemType = itemType;
        this.chooseItem = chooseItem;
    }
}
