/*
 * Carries one bound-card response as plain getters and setters: a status code and message, the
 * holder's identity fields, and a list of cards, each held in its own nested bean. Nothing here
 * checks or derives a value, so the getters return exactly what was set.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 绑定的银行卡列表 (OPT 1106)。Holds the status code, message, the holder's real name and ID card
 * number, and the bound cards. bankList stays null until the data carries it.
 */
public class CardList {

    /**
     * An int, so it reads 0 when never set; a caller cannot tell an unset code from a code of 0.
     */
    private int code;
    private String msg;
    private String realName;
    private String idCardNo;
    /**
     * Kept by reference: setBankList stores the list it is given, so later changes the caller
     * makes to that list show through getBankList.
     */
    private List<BankListBean> bankList;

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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public void setBankList(List<BankListBean> bankList) {
        this.bankList = bankList;
    }

    /**
     * One bound card. A bean made with new BankListBean() has a null BANK_ACCT_NO, which the card
     * fragments use as the "no card" row.
     */
    public static class BankListBean {

        private int ID;
        /**
         * Three number strings are held side by side; none is computed from another here, so each
         * must be set on its own.
         */
        private String BANK_ACCT_NO;
        private String BANK_ACCT_NO_HIDDEN;
        private String HIDDEN_NO;
        private String BANK_NAME;
        private String LOGO;
        /**
         * 0 for the default settlement card, any other value for the rest.
         */
        private int IS_SETTLE_CARD;

        /**
         * Reads 0 on a bean whose IS_SETTLE_CARD was never set, such as the no-card row made with
         * new BankListBean(), and 0 is the value for the default settlement card.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getBANK_ACCT_NO() {
            return BANK_ACCT_NO;
        }

        public void setBANK_ACCT_NO(String BANK_ACCT_NO) {
            this.BANK_ACCT_NO = BANK_ACCT_NO;
        }

        public String getBANK_ACCT_NO_HIDDEN() {
            return BANK_ACCT_NO_HIDDEN;
        }

        public void setBANK_ACCT_NO_HIDDEN(String BANK_ACCT_NO_HIDDEN) {
            this.BANK_ACCT_NO_HIDDEN = BANK_ACCT_NO_HIDDEN;
        }

        public String getHIDDEN_NO() {
            return HIDDEN_NO;
        }

        public void setHIDDEN_NO(String HIDDEN_NO) {
            this.HIDDEN_NO = HIDDEN_NO;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getLOGO() {
            return LOGO;
        }

        public void setLOGO(String LOGO) {
            this.LOGO = LOGO;
        }

        public int getIS_SETTLE_CARD() {
            return IS_SETTLE_CARD;
        }

        public void setIS_SETTLE_CARD(int IS_SETTLE_CARD) {
            this.IS_SETTLE_CARD = IS_SETTLE_CARD;
        }
    }
}
