/*
 * Groups home news into three lists of NewsInfoBean, top, middle and bottom; each is null until
 * set, and the getters return the stored lists themselves.
 */
package com.syrorel.educationcloud.bean;

import java.util.List;

public class HomeNewsBean {
    private List<NewsInfoBean> middle;
    private List<NewsInfoBean> top;
    private List<NewsInfoBean> bottom;

    public List<NewsInfoBean> getMiddle() {
        return middle;
    }

    public void setMiddle(List<NewsInfoBean> middle) {
        this.middle = middle;
    }

    public List<NewsInfoBean> getTop() {
        return top;
    }

    public void setTop(List<NewsInfoBean> top) {
        this.top = top;
    }

    public List<NewsInfoBean> getBottom() {
        return bottom;
    }

    public void setBottom(List<NewsInfoBean> bottom) {
        this.bottom = bottom;
    }
}
