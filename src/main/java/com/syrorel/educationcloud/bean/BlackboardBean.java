/*
 * Groups blackboard entries under one date string. It holds a list of BlackboardListBean items and
 * has no logic; the list is null until set.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class BlackboardBean {
    private String date;
    private List<BlackboardListBean> list;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<BlackboardListBean> getList() {
        return list;
    }

    public void setList(List<BlackboardListBean> list) {
        this.list = list;
    }
}
