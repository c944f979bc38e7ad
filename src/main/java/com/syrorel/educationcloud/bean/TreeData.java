/*
 * Wraps a value of type T as a node in a tree. Each node records its depth, its expand and check
 * flags, whether it and its parent are last among their siblings, an index pointing to its parent,
 * and an optional list of child nodes of the same type.
 */
package com.syrorel.educationcloud.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TreeData<T> implements Serializable{

    /**
     * level : 0
     * isExpand : false
     * isParentLast : true
     * isLast : true
     * isCheck : true
     * dataBean : {"sortType":"字母","sortName":"A","isInitialed":0,"letter":"A","sortId":"audio"}
     */

    private int level;
    private boolean isExpand;
    private boolean isParentLast;
    private boolean isLast;
    private boolean isCheck;
    private T dataBean;
    /**
     * Starts at -1, so a node whose parent index was never set can be told apart from one whose
     * parent sits at index 0.
     */
    private int parentIndex = -1;
    /**
     * Null until setData is called, because the constructor does not create an empty list. Callers
     * must check for null before iterating children.
     */
    private ArrayList<TreeData<T>> data;



    /**
     * Leaves isExpand and isCheck false and data null. Java serialization of a node also writes
     * dataBean and any children, so it throws NotSerializableException if T is not serializable.
     */
    public TreeData(T dataBean,int level, boolean isLast,boolean isParentLast){
        this.level = level;
        this.isLast = isLast;
        this.isParentLast = isParentLast;
        this.dataBean = dataBean;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isParentLast() {
        return isParentLast;
    }

    public void setParentLast(boolean parentLast) {
        isParentLast = parentLast;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public T getDataBean() {
        return dataBean;
    }

    public void setDataBean(T dataBean) {
        this.dataBean = dataBean;
    }

    public ArrayList<TreeData<T>> getData() {
        return data;
    }

    public void setData(ArrayList<TreeData<T>> data) {
        this.data = data;
    }

}
