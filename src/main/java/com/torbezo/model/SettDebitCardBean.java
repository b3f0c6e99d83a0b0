/*
 * Holds a response of a result code, a message and one nested SettleCardBean describing a single
 * bank card record. The outer and nested classes are plain fields with one getter and one setter
 * each, storing and returning values unchanged, with no validation, conversion or required order
 * of calls.
 */
package com.torbezo.model;

public class SettDebitCardBean {

    /**
     * Stays null until setSettleCard is called; getSettleCard then returns that same object, not a
     * copy.
     */
    private SettleCardBean settleCard;
    private int code;
    private String msg;

    public SettleCardBean getSettleCard() {
        return settleCard;
    }

    public void setSettleCard(SettleCardBean settleCard) {
        this.settleCard = settleCard;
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

    /**
     * Static nested, so it can be created without an outer instance; new instances have null
     * Strings and 0 ints.
     */
    public static class SettleCardBean {

        private int ID;
        private String MERCHANT_NO;
        /**
         * BANK_ACCT_NO and BANK_ACCT_NO_HIDDEN are separate fields set independently; nothing here
         * derives one from the other or keeps them consistent.
         */
        private String BANK_ACCT_NO;
        private String BANK_ACCT_NO_HIDDEN;
        private String BANK_NAME;
        private String BANK_ACCT_BIND_MOBILE;
        private String LOGO;
        private String PROVINCE;
        private String CITY;
        private String BANK_SUB_NAME;
        /**
         * A String that this class never compares with fixed values.
         */
        private String TYPE;
        /**
         * An int, not a boolean, so every int value is stored as given, and 0 is also the value of
         * a record that never set it.
         */
        private int IS_SETTLE_CARD;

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

        public String getBANK_ACCT_NO() {
            return BANK_ACCT_NO;
        }

        public void setBANK_ACCT_NO(String BANK_ACCT_NO) {
            this.BANK_ACCT_NO = BANK_ACCT_NO;
        }

        /**
         * Returns whatever string was last set, which may be null, and does not compute anything
         * from BANK_ACCT_NO.
         */
        public String getBANK_ACCT_NO_HIDDEN() {
            return BANK_ACCT_NO_HIDDEN;
        }

        public void setBANK_ACCT_NO_HIDDEN(String BANK_ACCT_NO_HIDDEN) {
            this.BANK_ACCT_NO_HIDDEN = BANK_ACCT_NO_HIDDEN;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getBANK_ACCT_BIND_MOBILE() {
            return BANK_ACCT_BIND_MOBILE;
        }

        public void setBANK_ACCT_BIND_MOBILE(String BANK_ACCT_BIND_MOBILE) {
            this.BANK_ACCT_BIND_MOBILE = BANK_ACCT_BIND_MOBILE;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getBANK_SUB_NAME() {
            return BANK_SUB_NAME;
        }

        public void setBANK_SUB_NAME(String BANK_SUB_NAME) {
            this.BANK_SUB_NAME = BANK_SUB_NAME;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        /**
         * Returns the raw int, 0 on a new instance.
         */
        public int getIS_SETTLE_CARD() {
            return IS_SETTLE_CARD;
        }

        public void setIS_SETTLE_CARD(int IS_SETTLE_CARD) {
            this.IS_SETTLE_CARD = IS_SETTLE_CARD;
        }
    }


}
