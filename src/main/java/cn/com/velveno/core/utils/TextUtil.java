/*
 * Maps each character of a string to one capital letter. Latin letters are upper-cased. Other
 * characters are encoded as GB2312 and looked up by their area-position code in a table of the
 * points where each letter starts.
 */
package cn.com.velveno.core.utils;

import java.nio.charset.Charset;

/**
 * 文字工具
 */
public class TextUtil {

    /**
     * GB2312 区位码（区 * 100 + 位）中各拼音首字母的起点；一级汉字按拼音排列，从 1601 到 5589。
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106,
            3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] SEC_POS_LETTER = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K',
            'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z'};
    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * 每个字的拼音首字母（大写），例如 "张三" 得到 "ZS"。英文字母转为大写；其他字符（数字、符号、二级汉字）记为 "#"。
     */
    public static String getSpells(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(getSpell(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char getSpell(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return Character.toUpperCase(c);
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length == 2) {
            // Each GB2312 byte minus 160 gives the area and the position, so bytes 0xB0 0xA1 give
            // 16 * 100 + 1 = 1601, which lies in the first range and maps to 'A'. A character that
            // does not encode to two bytes falls through to '#'.
            int code = ((bytes[0] & 0xFF) - 160) * 100 + ((bytes[1] & 0xFF) - 160);
            for (int i = 0; i < SEC_POS_LETTER.length; i++) {
                if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                    return SEC_POS_LETTER[i];
                }
            }
        }
        return '#';
    }
}
