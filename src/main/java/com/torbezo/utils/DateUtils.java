/*
 * Turns a millisecond timestamp into text with a caller-supplied pattern; a new SimpleDateFormat
 * is built on each call, so no formatter is shared between threads.
 */
package com.torbezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 毫秒时间戳格式化
 */
public class DateUtils {

    /**
     * Formats a millisecond timestamp with the given SimpleDateFormat pattern, in the device's
     * time zone: formatTime(0, "yyyy.MM.dd HH:mm:ss") gives "1970.01.01 08:00:00" in UTC+8.
     * ParseException is declared for the callers, which catch it; formatting itself does not
     * throw it. An invalid pattern throws IllegalArgumentException.
     */
    public static String formatTime(long timeMillis, String pattern) throws ParseException {
        // Date takes milliseconds, so a value in seconds must be multiplied by 1000 first.
        return new SimpleDateFormat(pattern).format(new Date(timeMillis));
    }
}
