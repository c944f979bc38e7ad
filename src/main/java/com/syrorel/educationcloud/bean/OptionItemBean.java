/*
 * Generic holder for one adapter item with public fields: an int text and image, an action path
 * string, a value of type T and an int item type.
 */
package com.syrorel.educationcloud.bean;

/**
 * 描述	      ：适配器实体类
 */

public class OptionItemBean<T> {

    public int itemType;
    public int text;
    public int image;
    public String actionPath;
    public T value;

    /**
     * Each constructor sets only its own arguments and the rest keep Java defaults, so here text
     * and image are 0 and actionPath is null.
     */
    public OptionItemBean(T value, int itemType) {
        this.value = value;
        this.itemType = itemType;
    }

    public OptionItemBean(int text, T value, int itemType) {
        this.text = text;
        this.value = value;
        this.itemType = itemType;
    }

    public OptionItemBean(int text, int itemType) {
        this.text = text;
        this.itemType = itemType;
    }

    /**
     * This constructor does not set itemType, so it stays 0.
     */
    public OptionItemBean(int text, int image, T value, String actionPath) {
        this.text = text;
        this.image = image;
        this.value = value;
        this.actionPath = actionPath;
    }

    public OptionItemBean(int txt, int img, T value, int itemType, String actionPath) {
        this.text = txt;
        this.image = img;
        this.value = value;
        this.itemType = itemType;
        this.actionPath = actionPath;
    }
}
