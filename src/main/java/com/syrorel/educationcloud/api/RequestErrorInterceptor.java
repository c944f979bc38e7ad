/*
 * Rewrites JSON responses whose status field is "failed" so that their data field is null; every
 * other response is returned with its body as it was.
 */
package com.syrorel.educationcloud.api;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestErrorInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) {
            return response;
        }
        MediaType type = body.contentType();
        // Only a content type matching this exact string, spacing included, is rewritten.
        if (type != null && type.equals(MediaType.parse("application/json; charset=UTF-8"))) {
            // string() consumes the body, so a new body is built from the re-serialized JSON and
            // handed on in its place.
            String json = body.string();
            JSONObject jsonObject = JSON.parseObject(json);
            String status = jsonObject.getString("status");
            if ("failed".equals(status)) {
                // 失败时设置data为null，避免类型不匹配导致的Json解析异常
                jsonObject.put("data", null);
            }
            ResponseBody responseBody = ResponseBody.create(type, jsonObject.toJSONString());
            return response.newBuilder().body(responseBody).build();
        }
        ResponseBody responseBody = body;
        return response.newBuilder().body(responseBody).build();
    }
}
