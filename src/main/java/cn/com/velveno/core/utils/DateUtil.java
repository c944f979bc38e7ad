/*
 * Parses, formats and does calendar arithmetic on dates that mostly arrive as strings in a pattern
 * the caller supplies. Nearly every method goes through parseDate and formatDate. A failed parse
 * comes back as null, and each method turns that into its own fallback such as false, 0, "" or an
 * empty list. Calendar work uses the default time zone, and months are converted between
 * Calendar's 0-11 and the 1-12 used here.
 */
package cn.com.velveno.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具。月份参数与返回值均为 1-12；星期序号 0 为周日，1-6 为周一到周六，7 也表示周日。
 */
public class DateUtil {

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六", "日"};

    /**
     * A new formatter is built per call because SimpleDateFormat keeps mutable state and cannot be
     * shared across threads.
     */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * 按格式解析，失败或为空时返回 null
     */
    public static Date parseDate(String time, String pattern) {
        if (time == null || time.length() == 0) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so "2019-02-30" with yyyy-MM-dd rolls over
            // to 2 March instead of failing. parse() also ignores any text after the part it
            // matched.
            return format(pattern).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * @param time 毫秒
     */
    public static String formatDate(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatShortDate(Date date) {
        return formatDate(date, DAY_FORMAT);
    }

    /**
     * 把一种格式的时间转成另一种格式，例如 ("2019-03-08 18:30:00", "yyyy-MM-dd HH:mm:ss", "MM月dd日") 得到
     * "03月08日"。无法解析时返回 ""。
     */
    public static String handlerTimeToTime(String time, String fromPattern, String toPattern) {
        Date date = parseDate(time, fromPattern);
        return date == null ? "" : formatDate(date, toPattern);
    }

    /**
     * 当前时间，按给定格式
     */
    public static String getCurrTime(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrDay() {
        return getCurrTime(DAY_FORMAT);
    }

    /**
     * 当前时间戳（秒），与 IM 消息的 timestamp 同单位
     */
    public static long getTime() {
        return System.currentTimeMillis() / 1000;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份 1-12
     */
    public static int getMonth() {
        // Calendar.MONTH is 0-based, so March reads 2 and the +1 returns 3.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * a 严格晚于 b；任一无法解析时为 false
     */
    public static boolean after(String a, String b, String pattern) {
        Date da = parseDate(a, pattern);
        Date db = parseDate(b, pattern);
        return da != null && db != null && da.after(db);
    }

    /**
     * a 严格早于 b；任一无法解析时为 false
     */
    public static boolean before(String a, String b, String pattern) {
        Date da = parseDate(a, pattern);
        Date db = parseDate(b, pattern);
        return da != null && db != null && da.before(db);
    }

    /**
     * time 是否落在 [begin, end] 内（含两端）
     */
    public static boolean checkTimeBetweenPeriod(String time, String begin, String end, String pattern) {
        Date t = parseDate(time, pattern);
        Date b = parseDate(begin, pattern);
        Date e = parseDate(end, pattern);
        if (t == null || b == null || e == null) {
            return false;
        }
        // Negating before and after makes both ends inclusive, so a time equal to begin or end
        // returns true.
        return !t.before(b) && !t.after(e);
    }

    /**
     * 星期描述，例如 ("周", 1) 为 "周一"，0 和 7 为 "周日"
     */
    public static String getWeekDayDesc(String prefix, int week) {
        // The double modulo maps any int, negatives included, to 0-6, so index 7 is never read.
        // For example, 7 gives 0 ("日") and -1 gives 6 ("六").
        return prefix + WEEK_NAMES[((week % 7) + 7) % 7];
    }

    /**
     * 星期序号：0 为周日，1-6 为周一到周六
     */
    public static int getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0 for Sunday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 例如 "星期一"
     */
    public static String getWeekDescOfDate(Date date) {
        return getWeekDayDesc("星期", getWeekOfDate(date));
    }

    /**
     * 本周一和本周日（周一为一周第一天），yyyy-MM-dd
     */
    public static String[] getDayWeek() {
        return getDayWeek(DAY_FORMAT);
    }

    /**
     * 本周一和本周日（周一为一周第一天），按给定格式
     */
    public static String[] getDayWeek(String pattern) {
        Calendar calendar = Calendar.getInstance();
        // (DAY_OF_WEEK + 5) % 7 is the number of days since Monday. Monday (2) gives 0, Saturday
        // (7) gives 5 and Sunday (1) gives 6, so a Sunday belongs to the week that began six days
        // earlier.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        String monday = formatDate(calendar.getTime(), pattern);
        // Six days after that Monday is the week's Sunday. The current time of day carries over
        // but disappears under a date-only pattern.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String sunday = formatDate(calendar.getTime(), pattern);
        return new String[]{monday, sunday};
    }

    /**
     * 某月的第一天和最后一天，yyyy-MM-dd；无法解析时为本月
     *
     * @param month   例如 "2019-03"
     * @param pattern month 的格式
     */
    public static String[] getDayMonth(String month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date date = parseDate(month, pattern);
        if (date != null) {
            calendar.setTime(date);
        }
        // Setting day 1 before asking for the maximum reads the month's real length. "2019-02"
        // gives 2019-02-01 and 2019-02-28, while a leap year ends on the 29th.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String first = formatDate(calendar.getTime(), DAY_FORMAT);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String last = formatDate(calendar.getTime(), DAY_FORMAT);
        return new String[]{first, last};
    }

    /**
     * begin 到 end 之间的每一天（含两端），按给定格式；begin 晚于 end 时为空列表
     */
    public static List<String> getDatesOfBetween(String begin, String end, String pattern) {
        List<String> dates = new ArrayList<>();
        Date b = parseDate(begin, pattern);
        Date e = parseDate(end, pattern);
        if (b == null || e == null) {
            return dates;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(b);
        // Full instants are compared, so with a pattern that includes time the last day counts
        // only if its time does not pass end. When begin is after end, nothing is added.
        while (!calendar.getTime().after(e)) {
            dates.add(formatDate(calendar.getTime(), pattern));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }

    /**
     * Shared by the day-offset methods: it parses, shifts by days (negative goes back) with month
     * and year rollover, and formats again in the same pattern. Input that cannot be parsed gives
     * "".
     */
    private static String addDays(String date, String pattern, int days) {
        Date d = parseDate(date, pattern);
        if (d == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * date 之前 days 天，格式不变
     */
    public static String getDayByDayBefore(String date, String pattern, int days) {
        return addDays(date, pattern, -days);
    }

    /**
     * date 之后 days 天，格式不变
     */
    public static String getDayByDayAfter(String date, String pattern, int days) {
        return addDays(date, pattern, days);
    }

    /**
     * 今天之前 days 天，按给定格式
     */
    public static String getDayByTodayBefore(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // Counting back from now keeps the current time of day, which shows only if the pattern
        // has time fields.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * 从今天起往前共 num 天，今天在第一个
     */
    public static List<String> getDayListByToday(String pattern, int num) {
        List<String> days = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            // i = 0 is today, so num 3 gives today, yesterday and the day before. A num of 0 or
            // less gives an empty list.
            days.add(getDayByTodayBefore(pattern, i));
        }
        return days;
    }

    /**
     * yyyy-MM-dd 的前 days 天
     */
    public static String getSpecifiedDayBefore(String date, int days) {
        return addDays(date, DAY_FORMAT, -days);
    }

    /**
     * yyyy-MM-dd 的后一天
     */
    public static String getSpecifiedDayAfter(String date) {
        return addDays(date, DAY_FORMAT, 1);
    }

    /**
     * 两个 yyyy-MM-dd 日期相差的天数（end - begin）；无法解析时为 0
     */
    public static int daysBetween(String begin, String end) {
        Date b = parseDate(begin, DAY_FORMAT);
        Date e = parseDate(end, DAY_FORMAT);
        if (b == null || e == null) {
            return 0;
        }
        // Rounding the millisecond difference absorbs 23- and 25-hour daylight-saving days. For
        // example, 2019-03-01 to 2019-03-08 is 7, and a begin after end gives a negative count.
        return (int) Math.round((e.getTime() - b.getTime()) / (24d * 60 * 60 * 1000));
    }

    /**
     * 某月的天数
     *
     * @param month 1-12
     */
    public static int getDayNumInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the day to 1. Without it, a current day such as 31 would push February
        // into March before the maximum is read.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * @param month 1-12
     */
    public static String getFormatMonth(int year, int month, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Builds day 1 of the month at midnight. Under the lenient calendar, month 13 rolls into
        // January of the next year.
        calendar.set(year, month - 1, 1);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * yyyy-MM-dd
     *
     * @param month 1-12
     */
    public static String getFormatDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return formatDate(calendar.getTime(), DAY_FORMAT);
    }

    /**
     * 年、月（1-12）、日；无法解析时为 null
     */
    public static int[] parseDateSplit(String date, String pattern) {
        Date d = parseDate(date, pattern);
        if (d == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * 时间戳转为按 pattern 精度截断后的 Date
     *
     * @param time 毫秒
     */
    public static Date longToDate(long time, String pattern) {
        // Formatting and then parsing again drops every field finer than the pattern, so
        // yyyy-MM-dd gives that day's midnight. If the text cannot be parsed back, the untruncated
        // time is returned.
        Date date = parseDate(formatDate(time, pattern), pattern);
        return date == null ? new Date(time) : date;
    }
}
