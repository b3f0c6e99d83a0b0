/*
 * Holds a profit-sharing result shaped like the merchant model: code, msg, a list of
 * ProfitDetailsBean records, and a period total kept as a double rather than a String. Each method
 * only reads or writes one field. Its ProfitDetailsBean is a separate nested class with only
 * instance fields, so no value is shared between records. The two bean types have the same simple
 * names but are different classes, so one cannot be used where the other is expected.
 */
package com.torbezo.model;

import java.util.List;

public class FenrunDetailModel {
    private int code;
    /**
     * A primitive double, so it reads 0.0 when never set and cannot be null, while the merchant
     * model keeps the same figure as a String.
     */
    private double periodTotalProfitAmount;
    private String msg;
    /**
     * Null until setProfitDetails runs; the getter hands back the same list object that was set.
     */
    private List<ProfitDetailsBean> profitDetails;

    public double getPeriodTotalProfitAmount() {
        return periodTotalProfitAmount;
    }

    public void setPeriodTotalProfitAmount(double periodTotalProfitAmount) {
        this.periodTotalProfitAmount = periodTotalProfitAmount;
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
     * Static nested, so records can be created without an outer FenrunDetailModel instance.
     */
    public static class ProfitDetailsBean {
        private long CREATE_TIME; // 分润交易时间
        private String ORDER_NO; // 订单编号
        private String PAY_METHOD;  // 支付方式
        private double PROFIT_AMOUNT; // 分润金额
        private String QR_MERCHANT_NAME; // 被分润人
        private String STATUS; // 分润状态
        // 交易金额
        private double TRANS_AMOUNT;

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
