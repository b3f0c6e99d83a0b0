/*
 * Masks parts of strings with '*' for display, and maskIdCard is built on the clamped range logic
 * of maskRange.
 */
package com.torbezo.utils;

/**
 * 字符串脱敏：姓名、身份证号以 * 遮盖
 */
public class StringUtils {

    /**
     * Replaces the characters from start (inclusive) to end (exclusive) with '*'. The range is
     * clamped to the string, so maskRange("张三丰", 1, 3) gives "张**". Null gives "".
     */
    public static String maskRange(String text, int start, int end) {
        if (text == null) {
            return "";
        }
        // Clamping keeps setCharAt inside the string: a negative start begins at 0, and an end
        // past the length stops there.
        int from = Math.max(0, start);
        int to = Math.min(text.length(), end);
        // An empty or inverted range, such as start 5 on a three-character string, returns the
        // input unchanged.
        if (from >= to) {
            return text;
        }
        StringBuilder sb = new StringBuilder(text);
        for (int i = from; i < to; i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    /**
     * Keeps the first 4 and last 4 characters of an ID card number and masks the rest:
     * "110101199001011234" gives "1101**********1234". Numbers of 8 characters or fewer are
     * returned unchanged; null gives "".
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.length() <= 8) {
            return idCard;
        }
        return maskRange(idCard, 4, idCard.length() - 4);
    }
}
