/*
 * Holds the ticker response: status code, message and a list of receipts, each a phone string and
 * an amount.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 收益轮播 (turnsUrl): recent receipts shown in the home ticker.
 */
public class TurnsBeans {

    private int code;
    private String msg;
    /**
     * Null until set, so for a response without receipts getTurns returns null rather than an
     * empty list.
     */
    private List<TurnsBean> turns;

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

    public List<TurnsBean> getTurns() {
        return turns;
    }

    public void setTurns(List<TurnsBean> turns) {
        this.turns = turns;
    }

    /**
     * One receipt: the (masked) phone number of the user and the amount received.
     */
    public static class TurnsBean {

        /**
         * Kept as received; nothing here masks or checks the number.
         */
        private String MOBILE_NO;
        /**
         * A double, so an unset amount reads 0.0.
         */
        private double TRANS_AMOUNT;

        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public void setMOBILE_NO(String MOBILE_NO) {
            this.MOBILE_NO = MOBILE_NO;
        }

        public double getTRANS_AMOUNT() {
            return TRANS_AMOUNT;
        }

        public void setTRANS_AMOUNT(double TRANS_AMOUNT) {
            this.TRANS_AMOUNT = TRANS_AMOUNT;
        }
    }
}
