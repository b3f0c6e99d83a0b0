/*
 * Holds one trade-record response: status code, message, the overall amount and count, and this
 * page's records. The totals cover all records while records holds only the page, so
 * records.size() can be smaller than totalCount.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 交易明细 (OPT 1204): one page of trade records with the sum of all trade amounts and the total
 * record count, for paging.
 */
public class TradeModel {

    private int code;
    private String msg;
    /**
     * A double sum as sent; it is not recomputed from the records here, so it need not equal the
     * sum of this page's TRANS_AMOUNT values.
     */
    private double totalTransAmount;
    /**
     * With 45 records in all and pages of 20, the third page holds the last 5 and brings the
     * loaded count up to totalCount.
     */
    private int totalCount;
    private List<RecordsBean> records;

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

    public double getTotalTransAmount() {
        return totalTransAmount;
    }

    public void setTotalTransAmount(double totalTransAmount) {
        this.totalTransAmount = totalTransAmount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One trade. CREATE_TIME is epoch milliseconds; STATUS "SUCCESS" means settled; PAY_METHOD is
     * "alipay", "unipay", "qrcode" or another channel name; SETTLE_TYPE is shown as is (e.g. "D0").
     */
    public static class RecordsBean {

        private String ORDER_NO;
        /**
         * Defaults to 0.0 when not set, so a record missing its amount reads as a zero trade.
         */
        private double TRANS_AMOUNT;
        private long CREATE_TIME;
        /**
         * Plain strings: any STATUS other than "SUCCESS", and any PAY_METHOD beyond the listed
         * ones, reaches the reader unchanged, so a reader must handle unknown values.
         */
        private String STATUS;
        private String PAY_METHOD;
        private String SETTLE_TYPE;

        public String getORDER_NO() {
            return ORDER_NO;
        }

        public void setORDER_NO(String ORDER_NO) {
            this.ORDER_NO = ORDER_NO;
        }

        public double getTRANS_AMOUNT() {
            return TRANS_AMOUNT;
        }

        public void setTRANS_AMOUNT(double TRANS_AMOUNT) {
            this.TRANS_AMOUNT = TRANS_AMOUNT;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getPAY_METHOD() {
            return PAY_METHOD;
        }

        public void setPAY_METHOD(String PAY_METHOD) {
            this.PAY_METHOD = PAY_METHOD;
        }

        public String getSETTLE_TYPE() {
            return SETTLE_TYPE;
        }

        public void setSETTLE_TYPE(String SETTLE_TYPE) {
            this.SETTLE_TYPE = SETTLE_TYPE;
        }
    }
}
