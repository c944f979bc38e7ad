/*
 * Generic response envelope holding a status code, a message and a typed payload; BaseObserver
 * uses isSucceed() to tell success from an error reply.
 */
package cn.com.velveno.core.base.response;

import cn.com.velveno.core.http.HttpResponseCode;

/**
 * 接口返回的统一外层：{"code": 0, "message": "...", "data": ...}
 * code 为 0 表示成功；其他值由 BaseObserver 交给 onError(code, message)
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        // Any code other than HttpResponseCode.SUCCESS counts as a failure, whatever data holds.
        return code == HttpResponseCode.SUCCESS;
    }
}
