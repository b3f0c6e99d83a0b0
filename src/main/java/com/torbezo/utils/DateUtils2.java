/*
 * Converts between Chinese-formatted date strings and ten-digit second timestamps, and compares a
 * yyyy-MM-dd string with today's date. Each method builds its own SimpleDateFormat, so calls share
 * no formatter state. The date-parsing methods catch ParseException and return null or false
 * instead of throwing.
 */
package com.torbezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期字符串与时间戳之间的转换
 * 时间戳按10位（秒）处理
 */
public class DateUtils2 {
    /**
     * Inner non-static class, so it needs an enclosing DateUtils2 instance; it captures the
     * wall-clock time in milliseconds when constructed.
     */
    public class TimeRecord {

        private long createdTime;

        public TimeRecord() {
            this.createdTime = System.currentTimeMillis();
        }

        public String toTimestampString() {
            return "TimeStamp: " + String.valueOf(createdTime);
        }

        public String toDateString() {
            // "hh" is the 12-hour clock field, so hours print as 01–12.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss");
            return "Date: " + df.format(new Date(createdTime));
        }
    }


    /**
     * Parses a sample string and prints it before and after conversion; args is ignored.
     */
    public static void runDemo(String args[]) {
        String date = "2010年12月08日11时17分00秒";
        System.out.println(date);
        date = DateUtils2.parseDateToTimestamp(date);
        System.out.println(date);
        System.out.println(date);
    }

    //字符串转成时间戳
    public static String parseDateToTimestamp(String time) {
        String date = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            // parse(String) reads only the leading yyyy年MM月dd日 part and ignores the rest, so the
            // sample's time-of-day text is dropped and the result is local midnight. For a
            // 13-digit millisecond value, the first ten digits are the seconds.
            date = String.valueOf(sdf.parse(time).getTime()).substring(0, 10);
        } catch (ParseException e) {
        }
        return date;
    }

    //时间戳转成字符串
    public static String formatTimestamp(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        // Seconds are scaled back to milliseconds before formatting; a non-numeric string throws
        // NumberFormatException from Long.valueOf.
        return sdf.format(new Date(Long.valueOf(time) * 1000));
    }

    /**
     * Returns true unless today's own formatted string fails to reparse. Both dates go through
     * toDateNumber, so the logged value is the absolute difference of two yyyyMMdd integers
     * divided by 1000.
     */
    public static boolean logDateDifference(Date past) {
        boolean res = false;
        Date now = new Date();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(now);
        // Round-tripping through yyyy-MM-dd strips the time of day from now.
        Date time = parseDate(today);
        if (time == null) {
            res = false;
        } else {
            long minTime = toDateNumber(time);
            long maxTime = toDateNumber(past);
            long realAge = Math.abs(maxTime - minTime) / (1000);
            com.umeng.socialize.utils.Log.i("TestTime", "minTime= " + realAge);
            res = true;
        }
        return res;
    }

    /**
     * Encodes a date as an eight-digit yyyyMMdd number, which sorts in the same order as the
     * dates.
     */
    private static long toDateNumber(Date time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateTime = df.format(time);
        return Long.parseLong(dateTime);
    }

    private static Date parseDate(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date time = null;
        try {
            time = df.parse(date);
        } catch (ParseException e) {
            System.out.println("输入的日期格式有误！");
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断输入时间类型不是大于当前日期
     * 如果输入日期，没有大于当前时间，返回真
     *
     * @param pastTime
     * @return
     */
    public static boolean isNotAfterToday(String pastTime) {
        // Reformatting the parsed date normalizes lenient input (a day past the month's end rolls
        // into the next month). The fields are then split and compared as integers: year, then
        // month, then day. The result is true for today or any earlier day, and false for a later
        // date or unparseable input.
        boolean res = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date now;
        try {
            Date past = formatter.parse(pastTime);
            now = new Date(System.currentTimeMillis());
            String timePast = formatter.format(past);
            String timeNow = formatter.format(now);
            com.umeng.socialize.utils.Log.d("TimeStamp: ", "输入时间：" + timePast + "  " + "当前时间：" + timeNow);
            String[] arrayPast = timePast.split("-");
            String[] arrayNow = timeNow.split("-");
            // 年
            String yeasPastStr = arrayPast[0];
            String yeasNowStr = arrayNow[0];
            // 月
            String monthPastStr = arrayPast[1];
            String monthNowStr = arrayNow[1];
            // 日
            String dayPastStr = arrayPast[2];
            String dayNowStr = arrayNow[2];

            int yearPast = Integer.valueOf(yeasPastStr);
            int monthPast = Integer.valueOf(monthPastStr);
            int dayPast = Integer.valueOf(dayPastStr);

            int yearNow = Integer.valueOf(yeasNowStr);
            int monthNow = Integer.valueOf(monthNowStr);
            int dayNow = Integer.valueOf(dayNowStr);

            // Each nested test rules out one way of being later: a later year, the same year with
            // a later month, or the same year and month with a later day.
            if (!(yearPast > yearNow)) {
                if (!(yearPast == yearNow && monthPast > monthNow)) {
                    if (!(yearPast == yearNow && monthPast == monthNow && dayPast > dayNow)) {
                        res = true;
                        LogUtils.log("TimeStamp:  ", timePast);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * 判断输入时间，类型不是小于当前日期
     * 如果输入日期，没有小于当前时间，返回真
     *
     * @param pastTime
     * @return
     */
    public static boolean isNotBeforeToday(String pastTime) {
        // Mirror image of isNotAfterToday: here the current date's fields (year2, month2, day2)
        // are the ones tested for being later, so today or any later day returns true.
        boolean res = false;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date now;
        Date past;
        try {
            past = formatter.parse(pastTime);
            now = new Date(System.currentTimeMillis());
            String timePast = formatter.format(past);
            String timeNow = formatter.format(now);
            com.umeng.socialize.utils.Log.d("TimeStamp: ", "输入时间：" + timePast + "  " + "当前时间：" + timeNow);
            String[] array = timePast.split("-");
            String[] array2 = timeNow.split("-");
            // 年
            String yeasStr = array[0];
            String yeasStr2 = array2[0];
            // 月
            String monthStr = array[1];
            String monthStr2 = array2[1];
            // 日
            String dayStr = array[2];
            String dayStr2 = array2[2];

            int year1 = Integer.valueOf(yeasStr);
            int month1 = Integer.valueOf(monthStr);
            int day1 = Integer.valueOf(dayStr);
            int year2 = Integer.valueOf(yeasStr2);
            int month2 = Integer.valueOf(monthStr2);
            int day2 = Integer.valueOf(dayStr2);

            if (!(year2 > year1)) {
                if (!(year2 == year1 && month2 > month1)) {
                    if (!(year2 == year1 && month2 == month1 && day2 > day1)) {
                        res = true;
                        LogUtils.log("TimeStamp:  ", timePast);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("输入的日期格式有误！");
        }
        return res;
    }
}
