/*
 * Saves objects in SharedPreferences as JSON text. putObject serialises with fastjson and stores
 * the result through putString, while getObject and getObjectArray read that string back and parse
 * it into the requested class or list.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;

import cn.com.velveno.core.preference.BaseSharedPreferencesHelper;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * SharedPreferences 帮助类，对象以 JSON 字符串形式存取
 */

public class MySpHelper extends BaseSharedPreferencesHelper {
    public MySpHelper(Context context, String sharedPreferencesName) {
        super(context, sharedPreferencesName);
    }

    public MySpHelper(Context context, String sharedPreferencesName, int sharedPreferencesMode) {
        super(context, sharedPreferencesName, sharedPreferencesMode);
    }

    @Override
    public void putObject(String objKey, Object objValue) {
        putString(objKey, JSON.toJSONString(objValue));
    }

    @Override
    public <T> T getObject(String objKey, Class<T> objClass) {
        String json = getString(objKey);
        // A null stored string returns null instead of reaching the parser, and getObjectArray
        // does the same, so callers must handle null for keys that were never written.
        return json == null ? null : JSON.parseObject(json, objClass);
    }

    @Override
    public <T> List<T> getObjectArray(String objKey, Class<T> objClass) {
        String json = getString(objKey);
        return json == null ? null : JSON.parseArray(json, objClass);
    }
}
