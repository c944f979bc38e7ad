/*
 * Mutable data holder extending BaseBean that groups a name, a category id, an int flag, two audio
 * counters, an ordering value and a list of ListenAudioBean items; each getter returns its field
 * as stored and each setter overwrites it with no check.
 */
package com.syrorel.educationcloud.bean;

import cn.com.velveno.core.base.bean.BaseBean;

import java.util.List;

public class ListenSubBean extends BaseBean {
    private int categoryId;
    private int isTick;
    /**
     * No rule ties myAudioSum to audioSum, so either can be set to any int without the other
     * changing.
     */
    private int myAudioSum;
    private int audioSum;
    private int seq;
    private String name;
    /**
     * Stored and returned by reference, so changes made to the list after setDetailVOS or
     * getDetailVOS show up in this bean; it stays null until set.
     */
    private List<ListenAudioBean> detailVOS;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getIsTick() {
        return isTick;
    }

    public void setIsTick(int isTick) {
        this.isTick = isTick;
    }

    public int getMyAudioSum() {
        return myAudioSum;
    }

    public void setMyAudioSum(int myAudioSum) {
        this.myAudioSum = myAudioSum;
    }

    public int getAudioSum() {
        return audioSum;
    }

    public void setAudioSum(int audioSum) {
        this.audioSum = audioSum;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListenAudioBean> getDetailVOS() {
        return detailVOS;
    }

    public void setDetailVOS(List<ListenAudioBean> detailVOS) {
        this.detailVOS = detailVOS;
    }
}
