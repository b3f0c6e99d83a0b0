/*
 * Holds a decoded response of code, message and a list of per-person rows, each a name, mobile
 * number, GRADE, count and summed amount. Only getters exist, so nothing in the class sets a
 * field.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 推荐人收益
 */

public class TuiJBean {

    private int code;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String REAL_NAME;
        private String MOBILE_NO;
        private int GRADE;
        private int totalCount;
        /**
         * A double, so summed money values may carry binary rounding error.
         */
        private double sumAmount;

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public int getGRADE() {
            return GRADE;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public double getSumAmount() {
            return sumAmount;
        }

    }
}
