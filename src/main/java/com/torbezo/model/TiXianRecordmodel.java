/*
 * Holds one withdrawal-record response: status code, message and the page's records, each a
 * RecordsBean with amount, time, card number and name.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 提现记录 (OPT 1206): one page of withdrawal records.
 */
public class TiXianRecordmodel {

    private int code;
    private String msg;
    /**
     * Null until set, so for a response without records getRecords returns null rather than an
     * empty list.
     */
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

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One withdrawal. CREATE_TIME is epoch milliseconds; the card number and name are shown as
     * received.
     */
    public static class RecordsBean {

        /**
         * A double, so adding many amounts can pick up binary rounding; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        private double AMOUNT;
        /**
         * A long of milliseconds; an unset value reads 0, which is the epoch start.
         */
        private long CREATE_TIME;
        private String BANK_CARD_NO;
        private String REAL_NAME;

        public double getAMOUNT() {
            return AMOUNT;
        }

        public void setAMOUNT(double AMOUNT) {
            this.AMOUNT = AMOUNT;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getBANK_CARD_NO() {
            return BANK_CARD_NO;
        }

        public void setBANK_CARD_NO(String BANK_CARD_NO) {
            this.BANK_CARD_NO = BANK_CARD_NO;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }
    }
}
