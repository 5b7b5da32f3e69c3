/*
 * Formats past times as short Chinese relative text. Both public methods use getRelativeText for
 * anything under thirty days old. They differ only in the date pattern used after that.
 */
package com.valvator.hht.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * 相对时间：一分钟内(含将来的时间)"刚刚"，一小时内"N分钟前"，一天内"N小时前"，三十天内"N天前"，
     * 更早为"yyyy-MM-dd"
     * @param date
     * @return
     */
    public static String getTimeFormatText(Date date) {
        String relative = getRelativeText(date);
        if (relative != null) {
            return relative;
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * 供应列表的刷新时间：与getTimeFormatText相同，但三十天前的今年日期只显示"MM-dd"
     * @param date
     * @return
     */
    public static CharSequence getSupplyTimeFormatText(Date date) {
        String relative = getRelativeText(date);
        if (relative != null) {
            return relative;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        // Only calendar years are compared: a date 40 days ago in the current year shows as
        // "MM-dd", while one from last year keeps its year.
        String pattern = then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The relative text for times less than thirty days ago, else null.
     */
    private static String getRelativeText(Date date) {
        // A future date makes diff negative, which falls under the first test.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division truncates, so 119 seconds gives 1 and shows "1分钟前".
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        // 30 * DAY is 2,592,000,000 ms, larger than an int can hold; it is computed as a long
        // because DAY is a long.
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return null;
    }
}
