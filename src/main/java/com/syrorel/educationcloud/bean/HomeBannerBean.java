/*
 * Wraps a single image URL String with a getter and setter; the value is null until it is set.
 */
package com.syrorel.educationcloud.bean;

public class HomeBannerBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
