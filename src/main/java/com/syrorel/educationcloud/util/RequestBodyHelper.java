/*
 * Builds OkHttp request bodies from in-memory data. Maps and lists are turned into JSON by a new
 * Gson on each call and sent as UTF-8 application/json, while string maps become form-encoded
 * bodies.
 */
package com.syrorel.educationcloud.util;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyHelper {
    public static RequestBody convertMap2RequestBodyJson(Map<String, Object> params) {
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }

    /**
     * 将表单提交数据放入RequestBody中
     *
     * @param params 要上传的参数
     */
    public static RequestBody convertMap2RequestBody(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        // An empty map yields an empty form body, and fields are added in the map's key iteration
        // order.
        if (!params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.add(key, params.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 将列表转为JSON放入RequestBody中
     *
     * @param params 要上传的参数
     */
    public static RequestBody convertList2RequestBodyJson(List params) {
        // The raw List is serialized from the runtime types of its elements.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);

    }

}
