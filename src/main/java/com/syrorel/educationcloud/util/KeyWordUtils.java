/*
 * Colours the first match of a keyword in a text and trims the start of long texts so that the
 * match stays near the front.
 */
package com.syrorel.educationcloud.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

/**
 * 处理关键字颜色
 */

public class KeyWordUtils {

    public static CharSequence matcherSearchText(int color, String text, String keyword) {
        int index = text.indexOf(keyword);
        if (index > 20) {
            //如果超过20个字，则忽略前面的字符
            text = "..." + text.substring(index - 12);
            index = text.indexOf(keyword);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // With no match, the text is returned without any span.
        if (index != -1) {
            // 用指定颜色标示
            builder.setSpan(new ForegroundColorSpan(color),
                    index, index + keyword.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
