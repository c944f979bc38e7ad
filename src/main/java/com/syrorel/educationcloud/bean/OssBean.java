/*
 * Groups six Strings: an endpoint, a bucket name, an access key id and secret, a token and an
 * upload URL, each set and returned exactly as given.
 */
package com.syrorel.educationcloud.bean;

public class OssBean {
    private String endpoint;
    private String bucketName;
    /**
     * Both key fields are plain Strings that their getters return directly, with no masking or
     * copying in this class.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String token;
    /**
     * uploadUrl is a separate field and is not built from endpoint and bucketName, so changing
     * those two leaves it unchanged.
     */
    private String uploadUrl;

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
