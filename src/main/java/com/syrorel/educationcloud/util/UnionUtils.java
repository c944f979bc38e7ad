/*
 * Static helpers for lists and raw resources: a null-safe emptiness test, a membership check, a
 * joiner that places a separator only between elements, and a reader that loads a raw resource by
 * name into one string. ModePage lists page modes for other code to switch on.
 */
package com.syrorel.educationcloud.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class UnionUtils {

    /**
     * Treats null the same as an empty list, so callers can skip their own null check.
     */
    public static <D> boolean isEmpty(List<D> list) {
        if (list == null || list.isEmpty()) {
            return true;
        }
        return false;
    }

    private static String readJsonFile(Context context,String fileName) {
        StringBuilder result = new StringBuilder();
        // getIdentifier returns 0 when no raw resource has this name, and openRawResource then
        // throws Resources.NotFoundException outside the try block.
        int resID = context.getResources().getIdentifier(fileName, "raw",context.getPackageName());
        InputStream is = context.getResources().openRawResource(resID);
        try {
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without their line breaks; a read error ends the loop and the
                // text read so far is returned.
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    /**模式*/
    public enum ModePage{
        /**编辑模式*/
        EDIT,
        /**播放模式*/
        LISTEN,
        /**普通*/
        NORMAL,
        /**我的语音库编辑*/
        MINE_LISTEN,
        /**我的语音库删除*/
        DELETE;
    }

    /**
     * 判断有无
     */
    public static boolean contain(List mList, String contain) {
       // Matches by equals on each element; a null list throws NullPointerException.
       return mList.contains(contain);
    }

    /**
     * Example: ["a","b","c"] with tag "," gives "a,b,c"; a single element gives just that element,
     * and a null or empty list gives "".
     */
    public static String listToStr(List list, String tag) {
        if (isEmpty(list)){
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i < list.size()-1){
                result.append(tag);
            }
        }
        return result.toString();
    }

}
