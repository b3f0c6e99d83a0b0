/*
 * Holds a code, a msg and a list of ChargeRecordsBean entries, each one record with merchant,
 * order, charge, price, phone and status fields. Accessors store and return values unchanged.
 */
package com.torbezo.model;

import java.util.List;

public class ChongZhiBean {

    private int code;
    private String msg;
    /**
     * Null until set; the getter returns the stored list itself rather than a copy.
     */
    private List<ChargeRecordsBean> chargeRecords;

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

    public List<ChargeRecordsBean> getChargeRecords() {
        return chargeRecords;
    }

    public void setChargeRecords(List<ChargeRecordsBean> chargeRecords) {
        this.chargeRecords = chargeRecords;
    }

    /**
     * Static nested class for one record; strings read null and numbers read 0 until set.
     */
    public static class ChargeRecordsBean {

        private int ID;
        private String MERCHANT_NO;
        /**
         * LIFE_CHARGE_ORDER_ID and ORDER_ID are separate String fields, set and read
         * independently.
         */
        private String LIFE_CHARGE_ORDER_ID;
        private String ORDER_ID;
        /**
         * CHARGE_TYPE is an int, and its values are not interpreted here.
         */
        private int CHARGE_TYPE;
        /**
         * CHARGE_AMOUNT and CHARGE_AMOUNT_NAME are Strings while PRICE is a double, so comparing
         * an amount with a price needs parsing first.
         */
        private String CHARGE_AMOUNT;
        private String CHARGE_AMOUNT_NAME;
        /**
         * As a double, PRICE carries binary rounding; 0.1 plus 0.2 gives 0.30000000000000004.
         */
        private double PRICE;
        private String PHONE;
        /**
         * ORDER_STATUS is a String, so status checks compare text. Calling equals on a null status
         * throws NullPointerException.
         */
        private String ORDER_STATUS;
        /**
         * A record's MSG is distinct from the outer msg field.
         */
        private String MSG;
        /**
         * CREATE_TIME is a String here, not a long as in AgentModel.AgentBean.
         */
        private String CREATE_TIME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getMERCHANT_NO() {
            return MERCHANT_NO;
        }

        public void setMERCHANT_NO(String MERCHANT_NO) {
            this.MERCHANT_NO = MERCHANT_NO;
        }

        public String getLIFE_CHARGE_ORDER_ID() {
            return LIFE_CHARGE_ORDER_ID;
        }

        public void setLIFE_CHARGE_ORDER_ID(String LIFE_CHARGE_ORDER_ID) {
            this.LIFE_CHARGE_ORDER_ID = LIFE_CHARGE_ORDER_ID;
        }

        public String getORDER_ID() {
            return ORDER_ID;
        }

        public void setORDER_ID(String ORDER_ID) {
            this.ORDER_ID = ORDER_ID;
        }

        public int getCHARGE_TYPE() {
            return CHARGE_TYPE;
        }

        public void setCHARGE_TYPE(int CHARGE_TYPE) {
            this.CHARGE_TYPE = CHARGE_TYPE;
        }

        public String getCHARGE_AMOUNT() {
            return CHARGE_AMOUNT;
        }

        public void setCHARGE_AMOUNT(String CHARGE_AMOUNT) {
            this.CHARGE_AMOUNT = CHARGE_AMOUNT;
        }

        public String getCHARGE_AMOUNT_NAME() {
            return CHARGE_AMOUNT_NAME;
        }

        public void setCHARGE_AMOUNT_NAME(String CHARGE_AMOUNT_NAME) {
            this.CHARGE_AMOUNT_NAME = CHARGE_AMOUNT_NAME;
        }

        public double getPRICE() {
            return PRICE;
        }

        public void setPRICE(double PRICE) {
            this.PRICE = PRICE;
        }

        public String getPHONE() {
            return PHONE;
        }

        public void setPHONE(String PHONE) {
            this.PHONE = PHONE;
        }

        public String getORDER_STATUS() {
            return ORDER_STATUS;
        }

        public void setORDER_STATUS(String ORDER_STATUS) {
            this.ORDER_STATUS = ORDER_STATUS;
        }

        public String getMSG() {
            return MSG;
        }

        public void setMSG(String MSG) {
            this.MSG = MSG;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }
}
