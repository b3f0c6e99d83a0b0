/*
 * Holds one page of a partner listing as plain data: three paging integers, a result code and
 * message, and a list of nested PartnersBean records. Nothing is computed, checked or converted;
 * every setter stores its argument as given and every getter hands back the stored value, so the
 * code has no call order to follow and no state beyond these fields. Each PartnersBean is a flat
 * record of identity, bank, fee, profile and login columns, with one getter and one setter per
 * field.
 */
package com.torbezo.model;

import java.util.List;

/**
 * Has no constructor of its own, so a new instance starts from Java defaults: the three paging
 * ints and code are 0, msg is null, and partners is null rather than an empty list.
 */
public class PartnerListBean {

    /**
     * None of the three paging values is checked against the others: with pageSize 20 and
     * totalCount 45 a caller must work out the page count (3) itself, and any currPage, including
     * 0 or one past the last page, is stored unchanged.
     */
    private int pageSize;
    private int totalCount;
    private int currPage;
    /**
     * A plain int defaulting to 0, so a response that never set it cannot be told apart from one
     * that set it to 0.
     */
    private int code;
    /**
     * Stays null until setMsg is called; callers that print or compare it must allow for that.
     */
    private String msg;
    /**
     * The same List object passed to setPartners is kept and returned, so it may be null, empty or
     * mutable, and a change made through any holder of that reference shows up here too.
     */
    private List<PartnersBean> partners;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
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
     * Returns the stored reference itself, not a copy; adding to or removing from the result
     * changes this bean's list, and the result is null when no list was ever set.
     */
    public List<PartnersBean> getPartners() {
        return partners;
    }

    /**
     * Stores the reference without copying or checking it, so null is accepted and later changes
     * made by the caller to the same list remain visible through getPartners.
     */
    public void setPartners(List<PartnersBean> partners) {
        this.partners = partners;
    }

    /**
     * Static nested, so instances need no enclosing PartnerListBean and can be created on their
     * own; like the outer class it has only Java-default initial values.
     */
    public static class PartnersBean {

        /**
         * Field names keep their upper-case, underscore spelling, and each accessor repeats that
         * spelling after get or set (getLOGIN_NAME, setLOGIN_NAME), so a rename has to change the
         * field and both accessors together.
         */
        private String LOGIN_NAME;
        /**
         * An int that defaults to 0, so 0 here can mean either an assigned value of 0 or a record
         * whose ID was never set.
         */
        private int ID;
        private String MERCHANT_NO;
        private String MERCHANT_NAME;
        private String NICK_NAME;
        private String REAL_NAME;
        private String MOBILE_NO;
        private String BANK_NAME;
        private String BANK_NO;
        private String BANK_PROVINCE;
        private String BANK_CITY;
        private String BANK_SUB_NAME;
        private String SETTLE_BANK_NO;
        private String ID_CARD_NO;
        private String ADDRESS;
        /**
         * Held as a long and passed through untouched; this class does not convert it to any date
         * type or say what unit it counts.
         */
        private long CREATE_TIME;
        /**
         * A single String, so whatever structure the value has stays inside the text and is not
         * parsed here.
         */
        private String FILES;
        /**
         * Kept as a String, unlike SCORE, GRADE and MER_LEVEL, which are ints; comparisons against
         * it must therefore be string comparisons.
         */
        private String STATUS;
        private int SCORE;
        /**
         * The FEE group from here down to CHANPAY_FEE is stored as double, so values such as 0.1
         * are binary approximations, and any rounding for display or arithmetic is left to the
         * caller.
         */
        private double FEE;
        private double ALIPAY_FEE;
        private double FASTPAY_FEE;
        private double ML_FASTPAY_FEE;
        private double HELIPAY_FASTPAY_FEE;
        private double QQ_FEE;
        private double JD_FEE;
        private double UNIONPOCKET_FEE;
        private double CHANPAY_FEE;
        private String AGENT_NO;
        private String OPEN_ID;
        /**
         * Named as it stands, with that spelling repeated in getAUTO_STTLE and setAUTO_STTLE; a
         * caller must use those exact method names.
         */
        private int AUTO_STTLE;
        /**
         * A String rather than a number, so any arithmetic on it needs parsing by the caller, and
         * a missing value is null, not 0.
         */
        private String BALANCE;
        private String WX_CITY;
        private String WX_COUNTRY;
        private String WX_HEADIMGURL;
        private String WX_NICKNAME;
        private String WX_PROVINCE;
        /**
         * An int defaulting to 0; the class gives no meaning to particular values.
         */
        private int WX_SEX;
        private String AGENT_NO_SPLIT;
        private String ORIGIN_AGENT_NO;
        private int MER_LEVEL;
        private String SN;
        /**
         * LOGIN_PASS and SALT are plain Strings stored and returned exactly as set, with no
         * hashing, masking or clearing in this class.
         */
        private String LOGIN_PASS;
        private String SALT;
        /**
         * An int, not a boolean, so any value besides 0 or 1 is stored as given.
         */
        private int IS_LOGINED;
        /**
         * From WITHDRAWAL_FEE down to CHANPAYANOTHER_FEE the fees are ints, unlike the double FEE
         * group above, so fractional input cannot be held in these fields and mixing the two
         * groups in arithmetic needs an explicit conversion.
         */
        private int WITHDRAWAL_FEE;
        private int MLANOTHER_FEE;
        private int HELIPAYANOTHER_FEE;
        private int ALIPAYANOTHER_FEE;
        private int WECHATANOTHER_FEE;
        private int QQANOTHER_FEE;
        private int JDANOTHER_FEE;
        private int UNIONPOCKETANOTHER_FEE;
        private int CHANPAYANOTHER_FEE;
        private int GRADE;

        /**
         * Each accessor pair from here to the end of the class reads or writes exactly one field,
         * with no conversion, defaulting or validation.
         */
        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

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

        public String getMERCHANT_NAME() {
            return MERCHANT_NAME;
        }

        public void setMERCHANT_NAME(String MERCHANT_NAME) {
            this.MERCHANT_NAME = MERCHANT_NAME;
        }

        public String getNICK_NAME() {
            return NICK_NAME;
        }

        public void setNICK_NAME(String NICK_NAME) {
            this.NICK_NAME = NICK_NAME;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public String getMOBILE_NO() {
            return MOBILE_NO;
        }

        public void setMOBILE_NO(String MOBILE_NO) {
            this.MOBILE_NO = MOBILE_NO;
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

        public String getBANK_PROVINCE() {
            return BANK_PROVINCE;
        }

        public void setBANK_PROVINCE(String BANK_PROVINCE) {
            this.BANK_PROVINCE = BANK_PROVINCE;
        }

        public String getBANK_CITY() {
            return BANK_CITY;
        }

        public void setBANK_CITY(String BANK_CITY) {
            this.BANK_CITY = BANK_CITY;
        }

        public String getBANK_SUB_NAME() {
            return BANK_SUB_NAME;
        }

        public void setBANK_SUB_NAME(String BANK_SUB_NAME) {
            this.BANK_SUB_NAME = BANK_SUB_NAME;
        }

        public String getSETTLE_BANK_NO() {
            return SETTLE_BANK_NO;
        }

        public void setSETTLE_BANK_NO(String SETTLE_BANK_NO) {
            this.SETTLE_BANK_NO = SETTLE_BANK_NO;
        }

        public String getID_CARD_NO() {
            return ID_CARD_NO;
        }

        public void setID_CARD_NO(String ID_CARD_NO) {
            this.ID_CARD_NO = ID_CARD_NO;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        /**
         * Returns the raw long; 0 means either an assigned 0 or a value that was never set.
         */
        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getFILES() {
            return FILES;
        }

        public void setFILES(String FILES) {
            this.FILES = FILES;
        }

        public String getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(String STATUS) {
            this.STATUS = STATUS;
        }

        public int getSCORE() {
            return SCORE;
        }

        public void setSCORE(int SCORE) {
            this.SCORE = SCORE;
        }

        /**
         * Returns the stored double as is, for example 0.0 when setFEE was never called.
         */
        public double getFEE() {
            return FEE;
        }

        public void setFEE(double FEE) {
            this.FEE = FEE;
        }

        public double getALIPAY_FEE() {
            return ALIPAY_FEE;
        }

        public void setALIPAY_FEE(double ALIPAY_FEE) {
            this.ALIPAY_FEE = ALIPAY_FEE;
        }

        public double getFASTPAY_FEE() {
            return FASTPAY_FEE;
        }

        public void setFASTPAY_FEE(double FASTPAY_FEE) {
            this.FASTPAY_FEE = FASTPAY_FEE;
        }

        public double getML_FASTPAY_FEE() {
            return ML_FASTPAY_FEE;
        }

        public void setML_FASTPAY_FEE(double ML_FASTPAY_FEE) {
            this.ML_FASTPAY_FEE = ML_FASTPAY_FEE;
        }

        public double getHELIPAY_FASTPAY_FEE() {
            return HELIPAY_FASTPAY_FEE;
        }

        public void setHELIPAY_FASTPAY_FEE(double HELIPAY_FASTPAY_FEE) {
            this.HELIPAY_FASTPAY_FEE = HELIPAY_FASTPAY_FEE;
        }

        public double getQQ_FEE() {
            return QQ_FEE;
        }

        public void setQQ_FEE(double QQ_FEE) {
            this.QQ_FEE = QQ_FEE;
        }

        public double getJD_FEE() {
            return JD_FEE;
        }

        public void setJD_FEE(double JD_FEE) {
            this.JD_FEE = JD_FEE;
        }

        public double getUNIONPOCKET_FEE() {
            return UNIONPOCKET_FEE;
        }

        public void setUNIONPOCKET_FEE(double UNIONPOCKET_FEE) {
            this.UNIONPOCKET_FEE = UNIONPOCKET_FEE;
        }

        public double getCHANPAY_FEE() {
            return CHANPAY_FEE;
        }

        public void setCHANPAY_FEE(double CHANPAY_FEE) {
            this.CHANPAY_FEE = CHANPAY_FEE;
        }

        public String getAGENT_NO() {
            return AGENT_NO;
        }

        public void setAGENT_NO(String AGENT_NO) {
            this.AGENT_NO = AGENT_NO;
        }

        public String getOPEN_ID() {
            return OPEN_ID;
        }

        public void setOPEN_ID(String OPEN_ID) {
            this.OPEN_ID = OPEN_ID;
        }

        public int getAUTO_STTLE() {
            return AUTO_STTLE;
        }

        public void setAUTO_STTLE(int AUTO_STTLE) {
            this.AUTO_STTLE = AUTO_STTLE;
        }

        /**
         * May return null, because a String field has no numeric default.
         */
        public String getBALANCE() {
            return BALANCE;
        }

        public void setBALANCE(String BALANCE) {
            this.BALANCE = BALANCE;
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

        public String getAGENT_NO_SPLIT() {
            return AGENT_NO_SPLIT;
        }

        public void setAGENT_NO_SPLIT(String AGENT_NO_SPLIT) {
            this.AGENT_NO_SPLIT = AGENT_NO_SPLIT;
        }

        public String getORIGIN_AGENT_NO() {
            return ORIGIN_AGENT_NO;
        }

        public void setORIGIN_AGENT_NO(String ORIGIN_AGENT_NO) {
            this.ORIGIN_AGENT_NO = ORIGIN_AGENT_NO;
        }

        public int getMER_LEVEL() {
            return MER_LEVEL;
        }

        public void setMER_LEVEL(int MER_LEVEL) {
            this.MER_LEVEL = MER_LEVEL;
        }

        public String getSN() {
            return SN;
        }

        public void setSN(String SN) {
            this.SN = SN;
        }

        /**
         * Hands back the exact string given to setLOGIN_PASS, unchanged.
         */
        public String getLOGIN_PASS() {
            return LOGIN_PASS;
        }

        public void setLOGIN_PASS(String LOGIN_PASS) {
            this.LOGIN_PASS = LOGIN_PASS;
        }

        public String getSALT() {
            return SALT;
        }

        public void setSALT(String SALT) {
            this.SALT = SALT;
        }

        public int getIS_LOGINED() {
            return IS_LOGINED;
        }

        public void setIS_LOGINED(int IS_LOGINED) {
            this.IS_LOGINED = IS_LOGINED;
        }

        public int getWITHDRAWAL_FEE() {
            return WITHDRAWAL_FEE;
        }

        public void setWITHDRAWAL_FEE(int WITHDRAWAL_FEE) {
            this.WITHDRAWAL_FEE = WITHDRAWAL_FEE;
        }

        public int getMLANOTHER_FEE() {
            return MLANOTHER_FEE;
        }

        public void setMLANOTHER_FEE(int MLANOTHER_FEE) {
            this.MLANOTHER_FEE = MLANOTHER_FEE;
        }

        public int getHELIPAYANOTHER_FEE() {
            return HELIPAYANOTHER_FEE;
        }

        public void setHELIPAYANOTHER_FEE(int HELIPAYANOTHER_FEE) {
            this.HELIPAYANOTHER_FEE = HELIPAYANOTHER_FEE;
        }

        public int getALIPAYANOTHER_FEE() {
            return ALIPAYANOTHER_FEE;
        }

        public void setALIPAYANOTHER_FEE(int ALIPAYANOTHER_FEE) {
            this.ALIPAYANOTHER_FEE = ALIPAYANOTHER_FEE;
        }

        public int getWECHATANOTHER_FEE() {
            return WECHATANOTHER_FEE;
        }

        public void setWECHATANOTHER_FEE(int WECHATANOTHER_FEE) {
            this.WECHATANOTHER_FEE = WECHATANOTHER_FEE;
        }

        public int getQQANOTHER_FEE() {
            return QQANOTHER_FEE;
        }

        public void setQQANOTHER_FEE(int QQANOTHER_FEE) {
            this.QQANOTHER_FEE = QQANOTHER_FEE;
        }

        public int getJDANOTHER_FEE() {
            return JDANOTHER_FEE;
        }

        public void setJDANOTHER_FEE(int JDANOTHER_FEE) {
            this.JDANOTHER_FEE = JDANOTHER_FEE;
        }

        public int getUNIONPOCKETANOTHER_FEE() {
            return UNIONPOCKETANOTHER_FEE;
        }

        public void setUNIONPOCKETANOTHER_FEE(int UNIONPOCKETANOTHER_FEE) {
            this.UNIONPOCKETANOTHER_FEE = UNIONPOCKETANOTHER_FEE;
        }

        public int getCHANPAYANOTHER_FEE() {
            return CHANPAYANOTHER_FEE;
        }

        public void setCHANPAYANOTHER_FEE(int CHANPAYANOTHER_FEE) {
            this.CHANPAYANOTHER_FEE = CHANPAYANOTHER_FEE;
        }

        /**
         * Returns 0 when no grade was set, since int fields default to 0.
         */
        public int getGRADE() {
            return GRADE;
        }

        public void setGRADE(int GRADE) {
            this.GRADE = GRADE;
        }
    }
}
