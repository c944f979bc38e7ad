package com.syrorel.educationcloud.view.weekwheel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text checks for the week wheel.
 */
public class JudgeDate {

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String currentMonth() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * True when the whole text parses strictly with the pattern.
     */
    public static boolean isDate(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return date != null && format.format(format.parse(date)).equals(date);
        } catch (ParseException | IllegalArgumentException e) {
            return false;
        }
    }
}
