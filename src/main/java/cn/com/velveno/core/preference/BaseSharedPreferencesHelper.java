/*
 * Wraps one SharedPreferences file, opened once in the constructor, with put and get methods for
 * strings, ints and booleans, and leaves object storage to subclasses. Each put and removeAll uses
 * apply(). That updates memory at once and writes to disk in the background, so a read right after
 * a put already sees the new value.
 */
package cn.com.velveno.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * SharedPreferences 帮助类基类：基本类型的存取；对象的存取由子类决定格式
 */
public abstract class BaseSharedPreferencesHelper {

    private final SharedPreferences mSharedPreferences;

    public BaseSharedPreferencesHelper(Context context, String sharedPreferencesName) {
        // Defaults to MODE_PRIVATE, so the file belongs to this app alone.
        this(context, sharedPreferencesName, Context.MODE_PRIVATE);
    }

    public BaseSharedPreferencesHelper(Context context, String sharedPreferencesName, int sharedPreferencesMode) {
        mSharedPreferences = context.getSharedPreferences(sharedPreferencesName, sharedPreferencesMode);
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * 没有该值时返回 null
     */
    public String getString(String key) {
        return mSharedPreferences.getString(key, null);
    }

    public void putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mSharedPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSharedPreferences.getBoolean(key, defValue);
    }

    /**
     * 清空该文件中的所有值
     */
    public void removeAll() {
        // clear() removes every key in this one file; other preference files are untouched.
        mSharedPreferences.edit().clear().apply();
    }

    public abstract void putObject(String objKey, Object objValue);

    public abstract <T> T getObject(String objKey, Class<T> objClass);

    public abstract <T> List<T> getObjectArray(String objKey, Class<T> objClass);
}
