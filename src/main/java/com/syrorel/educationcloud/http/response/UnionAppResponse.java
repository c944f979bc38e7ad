package com.syrorel.educationcloud.http.response;

import cn.com.velveno.core.base.response.BaseResponse;

/**
 * The platform and school servers' answer, {"code": 0, "message": "...", "data": ...}: the same
 * envelope as BaseResponse, so BaseObserver checks its code, and an observer of BaseResponse&lt;T&gt;
 * can take it.
 */
public class UnionAppResponse<T> extends BaseResponse<T> {
}
