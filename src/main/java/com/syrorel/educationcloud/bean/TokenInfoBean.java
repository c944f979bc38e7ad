/*
 * Holds an access token, a refresh token and a tls string, each set and read directly.
 */
package com.syrorel.educationcloud.bean;

public class TokenInfoBean {
    private String accessToken;
    private String refreshToken;
    /**
     * Stored as an opaque string; nothing here parses it.
     */
    private String tls;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getTls() {
        return tls;
    }

    public void setTls(String tls) {
        this.tls = tls;
    }
}
