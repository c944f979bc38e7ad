package cn.com.velveno.core.utils;

import java.util.List;

/**
 * 字符串、列表工具
 */
public class StringUtil {

    /**
     * True when the list is not null and holds at least one element.
     */
    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
