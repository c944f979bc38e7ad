package com.syrorel.educationcloud.util;

import java.util.Collection;
import java.util.Map;

/**
 * Empty checks for the values the screens test: null, blank-length text, and empty collections
 * or maps. Any other non-null object counts as not empty.
 */
public class CheckUtil {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
