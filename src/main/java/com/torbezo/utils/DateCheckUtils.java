/*
 * Checks licence dates against today by calendar day. Both dates are truncated to midnight in the
 * default time zone, so any time of day counts as that day.
 */
package com.torbezo.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * 营业执照日期校验，按天比较（不看时分秒）
 */
public class DateCheckUtils {

    /** 有效期：不早于今天。null 无效 */
    public static boolean isValidExpiryDate(Date date) {
        // Equal days pass: an expiry date of today, at any hour, is valid, and yesterday is not.
        return date != null && !startOfDay(date).before(startOfDay(new Date()));
    }

    /** 发照日期：不晚于今天。null 无效 */
    public static boolean isValidIssueDate(Date date) {
        // Likewise an issue date of today is valid, and tomorrow is not.
        return date != null && !startOfDay(date).after(startOfDay(new Date()));
    }

    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
