/*
 * Holds a merchant profit-sharing result: an int code, a msg string, a list of ProfitDetailsBean
 * records, and two figures for the chosen period, a total amount kept as a String and a count kept
 * as an int. Each method only reads or writes one field, so nothing is computed, checked or
 * converted, and the totals are whatever the setter last stored. The nested ProfitDetailsBean
 * mixes per-record instance fields with five static String fields, so those five values are shared
 * by every bean in the list and by any other bean of that class.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 商户 分润
 */
public class FenrunDetailMerChantModel {
    private int code;
    private String msg;
    /**
     * Null until setProfitDetails is called; the getter returns the stored list object itself, so
     * a caller that changes that list changes this model's list.
     */
    private List<ProfitDetailsBean> profitDetails;
    // 所选时间 周期 总收益
    private String periodTotalProfitAmount;
    // 所选时间 周期 推广中条数
    private int totalCount;

    /**
     * Returns the String exactly as stored; it is not summed from profitDetails. It is a separate
     * field from ProfitDetailsBean's static field of the same name, so writing one leaves the
     * other unchanged.
     */
    public String getPeriodTotalProfitAmount() {
        return periodTotalProfitAmount;
    }

    public void setPeriodTotalProfitAmount(String periodTotalProfitAmount) {
        this.periodTotalProfitAmount = periodTotalProfitAmount;
    }

    /**
     * An int, so it reads 0 until set, and nothing here ties it to the size of profitDetails.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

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

    public List<ProfitDetailsBean> getProfitDetails() {
        return profitDetails;
    }

    public void setProfitDetails(List<ProfitDetailsBean> profitDetails) {
        this.profitDetails = profitDetails;
    }

    /**
     * 分润明细
     */

    public static class ProfitDetailsBean {
        /**
         * Has a getter but no setter in this class, so no method here changes it from its default
         * of 0.
         */
        private int GRADE;
        // 用户 名字
        private String REAL_NAME;
        private long CREATE_TIME; // 分润交易时间
        private String ORDER_NO; // 订单编号
        private String PAY_METHOD;  // 支付方式
        private double PROFIT_AMOUNT; // 分润金额
        private String QR_MERCHANT_NAME; // 被分润人
        // 分润来源
        private String PROFIT_FROM;
        private String STATUS; // 分润状态
        // 交易金额
        private double TRANS_AMOUNT;

        /**
         * These five fields are static, one value for the whole class rather than one per record.
         * Setting one through the class is seen by every ProfitDetailsBean, and a new bean does
         * not reset them.
         */
        private static String periodTotalProfitAmount;
        private static String yesterdayProfit;
        private static String todayProfit;
        private static String totalProfit;
        private static String balance;

        public int getGRADE() {
            return GRADE;
        }

        /**
         * Static, and unrelated to the outer model's instance field of the same name.
         */
        public static String getPeriodTotalProfitAmount() {
            return periodTotalProfitAmount;
        }

        public static void setPeriodTotalProfitAmount(String periodTotalProfitAmount) {
            ProfitDetailsBean.periodTotalProfitAmount = periodTotalProfitAmount;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public String getPROFIT_FROM() {
            return PROFIT_FROM;
        }

        public void setPROFIT_FROM(String PROFIT_FROM) {
            this.PROFIT_FROM = PROFIT_FROM;
        }

        /**
         * Static like the other shared values, so both get and set act on the class rather than on
         * any one record.
         */
        public static String getBalance() {
            return balance;
        }

        public static void setBalance(String balance) {
            ProfitDetailsBean.balance = balance;
        }

        /**
         * An instance method that returns the static totalProfit, so every bean gives the same
         * value: the one last passed to the static setTotalProfit. getTodayProfit and
         * getYesterdayProfit below follow the same pattern.
         */
        public String getTotalProfit() {
            return totalProfit;
        }

        public static void setTotalProfit(String totalProfit) {
            ProfitDetailsBean.totalProfit = totalProfit;
        }

        public String getTodayProfit() {
            return todayProfit;
        }

        public static void setTodayProfit(String todayProfit) {
            ProfitDetailsBean.todayProfit = todayProfit;
        }

        public String getYesterdayProfit() {
            return yesterdayProfit;
        }

        public static void setYesterdayProfit(String yesterdayProfit) {
            ProfitDetailsBean.yesterdayProfit = yesterdayProfit;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        public String getPAY_METHOD() {
            return PAY_METHOD;
        }

        public void setPAY_METHOD(String PAY_METHOD) {
            this.PAY_METHOD = PAY_METHOD;
        }

        /**
         * Defaults to 0.0 when never set; no method here adds it into periodTotalProfitAmount or
         * any of the static totals.
         */
        public double getPROFIT_AMOUNT() {
            return PROFIT_AMOUNT;
        }

        public void setPROFIT_AMOUNT(double PROFIT_AMOUNT) {
            this.PROFIT_AMOUNT = PROFIT_AMOUNT;
        }

        public String getQR_MERCHANT_NAME() {
            return QR_MERCHANT_NAME;
        }

        public void setQR_MERCHANT_NAME(String QR_MERCHANT_NAME) {
            this.QR_MERCHANT_NAME = QR_MERCHANT_NAME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public double getTRANS_AMOUNT() {
            return TRANS_AMOUNT;
        }

        public void setTRANS_AMOUNT(double TRANS_AMOUNT) {
            this.TRANS_AMOUNT = TRANS_AMOUNT;
        }
    }
}
