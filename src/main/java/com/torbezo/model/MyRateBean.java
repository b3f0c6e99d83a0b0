/*
 * Holds an integer code, a message and a list of PayFeeInfosBean entries, each giving one PAY_TYPE
 * string, an ID, tips, a creation time and six double values named by grade number. All members
 * are plain fields with a getter and setter, and the list is kept and returned by reference, not
 * copied.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 交易费用信息
 */

public class MyRateBean {

    private int code;
    private String msg;
    /**
     * Null until setPayFeeInfos is called; the stored list is the caller's own, so later changes
     * to it show through getPayFeeInfos.
     */
    private List<PayFeeInfosBean> payFeeInfos;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<PayFeeInfosBean> getPayFeeInfos() {
        return payFeeInfos;
    }

    public void setPayFeeInfos(List<PayFeeInfosBean> payFeeInfos) {
        this.payFeeInfos = payFeeInfos;
    }

    public static class PayFeeInfosBean {

        private String CREATE_TIME;
        /**
         * The grade fields are not contiguous: there are fields for grades 0, 1, 2, 5, 6 and 7,
         * and none for 3 or 4.
         */
        private double GRADE_0;
        private double GRADE_1;
        private double GRADE_2;
        private double GRADE_5;
        private double GRADE_6;
        private double GRADE_7;
        private int ID;
        /**
         * Stored exactly as given; nothing here checks it against a fixed set of values.
         */
        private String PAY_TYPE;
        private String TIPS;

        /**
         * The ID and PAY_TYPE accessors come before the grade accessors even though the fields are
         * declared in a different order; method order has no effect.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getPAY_TYPE() {
            return PAY_TYPE;
        }

        public void setPAY_TYPE(String PAY_TYPE) {
            this.PAY_TYPE = PAY_TYPE;
        }

        /**
         * Returns 0.0 when GRADE_0 was never set, the same as a stored rate of zero.
         */
        public double getGRADE_0() {
            return GRADE_0;
        }

        public void setGRADE_0(double GRADE_0) {
            this.GRADE_0 = GRADE_0;
        }

        public double getGRADE_1() {
            return GRADE_1;
        }

        public void setGRADE_1(double GRADE_1) {
            this.GRADE_1 = GRADE_1;
        }

        public double getGRADE_2() {
            return GRADE_2;
        }

        public void setGRADE_2(double GRADE_2) {
            this.GRADE_2 = GRADE_2;
        }

        public double getGRADE_5() {
            return GRADE_5;
        }

        public void setGRADE_5(double GRADE_5) {
            this.GRADE_5 = GRADE_5;
        }

        public double getGRADE_6() {
            return GRADE_6;
        }

        public void setGRADE_6(double GRADE_6) {
            this.GRADE_6 = GRADE_6;
        }

        public double getGRADE_7() {
            return GRADE_7;
        }

        public void setGRADE_7(double GRADE_7) {
            this.GRADE_7 = GRADE_7;
        }

        public String getTIPS() {
            return TIPS;
        }

        public void setTIPS(String TIPS) {
            this.TIPS = TIPS;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }
}
