/*
 * Holds an integer code and a list of merchant entries, each a mutable MerchantListBean with one
 * getter and one setter per property and no logic. The list is stored and returned by reference,
 * so the caller that sets it keeps sharing it with this model, and it is null until
 * setMerchantList is called. Each entry carries address, bank, fee, score and status fields,
 * several fields with a WX_ prefix, and one lower-case field named me_lever. Like
 * MerchantModel.MerchantBean it uses upper-case field names, but it has none of the per-channel
 * fee fields, and it types BALANCE as a double.
 */
package com.torbezo.model;

import java.util.List;

public class MyMerchantDetailModel {

    /**
     * Stays 0 until setCode runs; the class itself attaches no meaning to any value.
     */
    private int code;
    /**
     * Null until set; a null list and an empty list are different states, and callers iterating
     * over getMerchantList need to handle both.
     */
    private List<MerchantListBean> merchantList;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this model.
     */
    public List<MerchantListBean> getMerchantList() {
        return merchantList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getMerchantList.
     */
    public void setMerchantList(List<MerchantListBean> merchantList) {
        this.merchantList = merchantList;
    }

    public static class MerchantListBean {

        private String ADDRESS;
        private String AGENT_NO;
        private String AGENT_NO_SPLIT;
        private int AUTO_STTLE;
        /**
         * A double, unlike the String BALANCE in MerchantModel.MerchantBean, so it can be added
         * directly but carries binary floating-point rounding, for example 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double BALANCE;
        private String BANK_NAME;
        private String BANK_NO;
        private String CREATE_TIME;
        private double FASTPAY_FEE;
        private double FEE;
        /**
         * A single String; this class does not split or parse it into separate entries.
         */
        private String FILES;
        private int ID;
        private String ID_CARD_NO;
        private int IS_LOGINED;
        private String MERCHANT_NAME;
        private String MERCHANT_NO;
        private String MOBILE_NO;
        private String NICK_NAME;
        private String OPEN_ID;
        private String REAL_NAME;
        private double SCORE;
        private String SETTLE_BANK_NO;
        private String SN;
        private String STATUS;
        private String WX_CITY;
        private String WX_COUNTRY;
        private String WX_HEADIMGURL;
        private String WX_NICKNAME;
        private String WX_PROVINCE;
        /**
         * An int that defaults to 0, so an unset value reads the same as a stored 0.
         */
        private int WX_SEX;
        /**
         * The only lower-case field in this bean; its accessors capitalise only the first letter,
         * giving getMe_lever and setMe_lever.
         */
        private int me_lever;


        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getAGENT_NO() {
            return AGENT_NO;
        }

        public void setAGENT_NO(String AGENT_NO) {
            this.AGENT_NO = AGENT_NO;
        }

        public String getAGENT_NO_SPLIT() {
            return AGENT_NO_SPLIT;
        }

        public void setAGENT_NO_SPLIT(String AGENT_NO_SPLIT) {
            this.AGENT_NO_SPLIT = AGENT_NO_SPLIT;
        }

        public int getAUTO_STTLE() {
            return AUTO_STTLE;
        }

        public void setAUTO_STTLE(int AUTO_STTLE) {
            this.AUTO_STTLE = AUTO_STTLE;
        }

        /**
         * Returns 0.0 when BALANCE was never set, the same as a stored zero balance.
         */
        public double getBALANCE() {
            return BALANCE;
        }

        public void setBALANCE(double BALANCE) {
            this.BALANCE = BALANCE;
        }

        public String getBANK_NAME() {
            return BANK_NAME;
        }

        public void setBANK_NAME(String BANK_NAME) {
            this.BANK_NAME = BANK_NAME;
        }

        public String getBANK_NO() {
            return BANK_NO;
        }

        public void setBANK_NO(String BANK_NO) {
            this.BANK_NO = BANK_NO;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public double getFASTPAY_FEE() {
            return FASTPAY_FEE;
        }

        public void setFASTPAY_FEE(double FASTPAY_FEE) {
            this.FASTPAY_FEE = FASTPAY_FEE;
        }

        public double getFEE() {
            return FEE;
        }

        public void setFEE(double FEE) {
            this.FEE = FEE;
        }

        public String getFILES() {
            return FILES;
        }

        public void setFILES(String FILES) {
            this.FILES = FILES;
        }

        public int getID() {
            return ID;
        }

        /**
         * Stores the int with no uniqueness check; two entries in the same list may carry the same
         * ID.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public String getID_CARD_NO() {
            return ID_CARD_NO;
        }

        public void setID_CARD_NO(String ID_CARD_NO) {
            this.ID_CARD_NO = ID_CARD_NO;
        }

        public int getIS_LOGINED() {
            return IS_LOGINED;
        }

        public void setIS_LOGINED(int IS_LOGINED) {
            this.IS_LOGINED = IS_LOGINED;
        }

        public String getMERCHANT_NAME() {
            return MERCHANT_NAME;
        }

        public void setMERCHANT_NAME(String MERCHANT_NAME) {
            this.MERCHANT_NAME = MERCHANT_NAME;
        }

        public String getMERCHANT_NO() {
            return MERCHANT_NO;
        }

        public void setMERCHANT_NO(String MERCHANT_NO) {
            this.MERCHANT_NO = MERCHANT_NO;
        }

        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public void setMOBILE_NO(String MOBILE_NO) {
            this.MOBILE_NO = MOBILE_NO;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getOPEN_ID() {
            return OPEN_ID;
        }

        public void setOPEN_ID(String OPEN_ID) {
            this.OPEN_ID = OPEN_ID;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public double getSCORE() {
            return SCORE;
        }

        public void setSCORE(double SCORE) {
            this.SCORE = SCORE;
        }

        public String getSETTLE_BANK_NO() {
            return SETTLE_BANK_NO;
        }

        public void setSETTLE_BANK_NO(String SETTLE_BANK_NO) {
            this.SETTLE_BANK_NO = SETTLE_BANK_NO;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public String getWX_CITY() {
            return WX_CITY;
        }

        public void setWX_CITY(String WX_CITY) {
            this.WX_CITY = WX_CITY;
        }

        public String getWX_COUNTRY() {
            return WX_COUNTRY;
        }

        public void setWX_COUNTRY(String WX_COUNTRY) {
            this.WX_COUNTRY = WX_COUNTRY;
        }

        public String getWX_HEADIMGURL() {
            return WX_HEADIMGURL;
        }

        public void setWX_HEADIMGURL(String WX_HEADIMGURL) {
            this.WX_HEADIMGURL = WX_HEADIMGURL;
        }

        public String getWX_NICKNAME() {
            return WX_NICKNAME;
        }

        public void setWX_NICKNAME(String WX_NICKNAME) {
            this.WX_NICKNAME = WX_NICKNAME;
        }

        public String getWX_PROVINCE() {
            return WX_PROVINCE;
        }

        public void setWX_PROVINCE(String WX_PROVINCE) {
            this.WX_PROVINCE = WX_PROVINCE;
        }

        public int getWX_SEX() {
            return WX_SEX;
        }

        public void setWX_SEX(int WX_SEX) {
            this.WX_SEX = WX_SEX;
        }

        /**
         * Returns 0 until setMe_lever is called.
         */
        public int getMe_lever() {
            return me_lever;
        }

        public void setMe_lever(int me_lever) {
            this.me_lever = me_lever;
        }
    }
}
