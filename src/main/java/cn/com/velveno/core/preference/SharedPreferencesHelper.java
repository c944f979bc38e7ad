/*
 * Stores and reads booleans in one private SharedPreferences file opened at construction. Writes
 * go through apply(), so they reach disk asynchronously but are visible to reads at once.
 */
package cn.com.velveno.core.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 简单存取
 */
public class SharedPreferencesHelper {

    private final SharedPreferences mSharedPreferences;

    public SharedPreferencesHelper(Context context, String sharedPreferencesName) {
        mSharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * 没有该值时返回 false
     */
    public boolean getBoolean(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }
}
