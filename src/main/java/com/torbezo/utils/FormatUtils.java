/*
 * Two form helpers: ID masking forwarded to StringUtils, and parsing of typed dates that is loose
 * about separators but strict about the calendar.
 */
package com.torbezo.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 格式化工具：身份证号脱敏、日期文字解析
 */
public class FormatUtils {

    /** 身份证号脱敏，同 {@link StringUtils#maskIdCard(String)} */
    public static String maskIdCard(String idCard) {
        return StringUtils.maskIdCard(idCard);
    }

    /**
     * Parses a date typed as yyyyMMdd; the separators '-', '/' and '.' are allowed and ignored,
     * so "2020-01-31" works too. Returns null unless the text is a real calendar date
     * (20200230 gives null).
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        // Only these three separators are stripped; "2020 01 31" keeps its spaces and fails the
        // eight-digit check.
        String digits = text.trim().replaceAll("[-/.]", "");
        if (!digits.matches("\\d{8}")) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them into
        // the next year.
        format.setLenient(false);
        try {
            return format.parse(digits);
        } catch (ParseException e) {
            return null;
        }
    }
}
