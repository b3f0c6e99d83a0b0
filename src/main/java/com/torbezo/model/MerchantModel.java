/*
 * Holds one merchant record together with an integer code, a message string and a help string,
 * with a getter and setter for each field and no logic of its own. The outer object wraps a single
 * nested MerchantBean, which carries a flat set of String, int and double properties and one
 * reference to the nested UpdateFieldsBean. Every setter stores the given value or reference as
 * is, with no validation, conversion or copying. Every getter returns the stored value unchanged,
 * so a value read back is exactly the one last set. Calls can come in any order, and a field never
 * set reads as null for references and as 0 or 0.0 for numbers.
 */
package com.torbezo.model;

public class MerchantModel {

    /**
     * Null until setMerchant runs, so code that reads getMerchant must handle a missing record
     * before it reads any property of it.
     */
    private MerchantBean merchant;
    /**
     * Stays 0 until set; nothing in this class gives any code value a meaning, so callers decide
     * how to read it.
     */
    private int code;
    private String msg;
    private String helpLink;

    /**
     * Returns the same MerchantBean instance that was stored, so changes made through it are seen
     * by every other holder of this model.
     */
    public MerchantBean getMerchant() {
        return merchant;
    }

    /**
     * Accepts null and replaces any earlier record outright; no fields are merged from the
     * previous bean.
     */
    public void setMerchant(MerchantBean merchant) {
        this.merchant = merchant;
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

    public String getHelpLink() {
        return helpLink;
    }

    public void setHelpLink(String helpLink) {
        this.helpLink = helpLink;
    }

    /**
     * Mutable property holder for one merchant whose field names keep their upper-case,
     * underscore-separated spelling, which the accessors mirror, for example getAGENT_NO for
     * AGENT_NO.
     */
    public static class MerchantBean {

        private String ADDRESS;
        private String AGENT_NO;
        private String AGENT_NO_SPLIT;
        /**
         * The fee fields use two types: the ...ANOTHER_FEE fields and WITHDRAWAL_FEE are int,
         * while ALIPAY_FEE, FASTPAY_FEE, FEE, JD_FEE, QQ_FEE and the FASTPAY variants are double,
         * so a value such as 0.6 fits only the double ones.
         */
        private int ALIPAYANOTHER_FEE;
        private double ALIPAY_FEE;
        private int AUTO_STTLE;
        private String AVATAR;
        /**
         * BALANCE is a String here, so it must be parsed before any arithmetic; the field of the
         * same name in MyMerchantDetailModel.MerchantListBean is a double.
         */
        private String BALANCE;
        private String BANK_NAME;
        private String BANK_NO;
        private String CREATE_TIME;
        private double FASTPAY_FEE;
        private double FEE;
        private int GRADE;
        private int HELIPAYANOTHER_FEE;
        private double HELIPAY_FASTPAY_FEE;
        private int ID;
        private String ID_CARD_NO;
        private int IS_LOGINED;
        private int JDANOTHER_FEE;
        private double JD_FEE;
        private String LOGIN_NAME;
        private String LOGIN_PASS;
        private String MERCHANT_NAME;
        private String MERCHANT_NO;
        private int MLANOTHER_FEE;
        private double ML_FASTPAY_FEE;
        private String MOBILE_NO;
        private String NICK_NAME;
        private int QQANOTHER_FEE;
        private double QQ_FEE;
        private String REAL_NAME;
        private String SALT;
        private double SCORE;
        private String SETTLE_BANK_NO;
        private String SN;
        private String STATUS;
        private int WECHATANOTHER_FEE;
        private int WITHDRAWAL_FEE;
        private String WX_NICKNAME;
        /**
         * These three fields start with an underscore, and their accessors keep it, giving get_id,
         * get_table and get_update_fields.
         */
        private String _id;
        private String _table;
        private UpdateFieldsBean _update_fields;

        /**
         * AVATAR and GRADE have their accessors placed ahead of the otherwise alphabetical run
         * that starts at getADDRESS; the order of methods has no effect on behaviour.
         */
        public String getAVATAR() {
            return AVATAR;
        }

        public void setAVATAR(String AVATAR) {
            this.AVATAR = AVATAR;
        }

        /**
         * Returns 0 when GRADE was never set, the same as a stored grade of 0.
         */
        public int getGRADE() {
            return GRADE;
        }

        public void setGRADE(int GRADE) {
            this.GRADE = GRADE;
        }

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

        public int getALIPAYANOTHER_FEE() {
            return ALIPAYANOTHER_FEE;
        }

        /**
         * Takes an int, so a fractional fee has to be cast first and loses its fraction, for
         * example (int) 0.6 is stored as 0.
         */
        public void setALIPAYANOTHER_FEE(int ALIPAYANOTHER_FEE) {
            this.ALIPAYANOTHER_FEE = ALIPAYANOTHER_FEE;
        }

        public double getALIPAY_FEE() {
            return ALIPAY_FEE;
        }

        /**
         * Stores the double as given with no range check, so negative values or values above 1 are
         * kept unchanged.
         */
        public void setALIPAY_FEE(double ALIPAY_FEE) {
            this.ALIPAY_FEE = ALIPAY_FEE;
        }

        public int getAUTO_STTLE() {
            return AUTO_STTLE;
        }

        public void setAUTO_STTLE(int AUTO_STTLE) {
            this.AUTO_STTLE = AUTO_STTLE;
        }

        public String getBALANCE() {
            return BALANCE;
        }

        /**
         * Keeps the text exactly as passed, including null or an empty string; any numeric check
         * must happen in the caller.
         */
        public void setBALANCE(String BALANCE) {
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

        public int getHELIPAYANOTHER_FEE() {
            return HELIPAYANOTHER_FEE;
        }

        public void setHELIPAYANOTHER_FEE(int HELIPAYANOTHER_FEE) {
            this.HELIPAYANOTHER_FEE = HELIPAYANOTHER_FEE;
        }

        public double getHELIPAY_FASTPAY_FEE() {
            return HELIPAY_FASTPAY_FEE;
        }

        public void setHELIPAY_FASTPAY_FEE(double HELIPAY_FASTPAY_FEE) {
            this.HELIPAY_FASTPAY_FEE = HELIPAY_FASTPAY_FEE;
        }

        /**
         * Returns 0 for a bean whose ID was never set, so an unset ID cannot be told apart from a
         * stored ID of 0.
         */
        public int getID() {
            return ID;
        }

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

        public int getJDANOTHER_FEE() {
            return JDANOTHER_FEE;
        }

        public void setJDANOTHER_FEE(int JDANOTHER_FEE) {
            this.JDANOTHER_FEE = JDANOTHER_FEE;
        }

        public double getJD_FEE() {
            return JD_FEE;
        }

        public void setJD_FEE(double JD_FEE) {
            this.JD_FEE = JD_FEE;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        /**
         * Returns the stored string without any change; this class does not combine it with SALT
         * or transform it.
         */
        public String getLOGIN_PASS() {
            return LOGIN_PASS;
        }

        public void setLOGIN_PASS(String LOGIN_PASS) {
            this.LOGIN_PASS = LOGIN_PASS;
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

        public int getMLANOTHER_FEE() {
            return MLANOTHER_FEE;
        }

        public void setMLANOTHER_FEE(int MLANOTHER_FEE) {
            this.MLANOTHER_FEE = MLANOTHER_FEE;
        }

        public double getML_FASTPAY_FEE() {
            return ML_FASTPAY_FEE;
        }

        public void setML_FASTPAY_FEE(double ML_FASTPAY_FEE) {
            this.ML_FASTPAY_FEE = ML_FASTPAY_FEE;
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

        public int getQQANOTHER_FEE() {
            return QQANOTHER_FEE;
        }

        public void setQQANOTHER_FEE(int QQANOTHER_FEE) {
            this.QQANOTHER_FEE = QQANOTHER_FEE;
        }

        public double getQQ_FEE() {
            return QQ_FEE;
        }

        public void setQQ_FEE(double QQ_FEE) {
            this.QQ_FEE = QQ_FEE;
        }

        public String getREAL_NAME() {
            return REAL_NAME;
        }

        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }

        public String getSALT() {
            return SALT;
        }

        public void setSALT(String SALT) {
            this.SALT = SALT;
        }

        /**
         * A double that defaults to 0.0; no rounding is applied on set or get.
         */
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

        public int getWECHATANOTHER_FEE() {
            return WECHATANOTHER_FEE;
        }

        public void setWECHATANOTHER_FEE(int WECHATANOTHER_FEE) {
            this.WECHATANOTHER_FEE = WECHATANOTHER_FEE;
        }

        public int getWITHDRAWAL_FEE() {
            return WITHDRAWAL_FEE;
        }

        public void setWITHDRAWAL_FEE(int WITHDRAWAL_FEE) {
            this.WITHDRAWAL_FEE = WITHDRAWAL_FEE;
        }

        public String getWX_NICKNAME() {
            return WX_NICKNAME;
        }

        public void setWX_NICKNAME(String WX_NICKNAME) {
            this.WX_NICKNAME = WX_NICKNAME;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String get_table() {
            return _table;
        }

        public void set_table(String _table) {
            this._table = _table;
        }

        /**
         * Returns the nested bean reference as stored, which is null until set_update_fields runs.
         */
        public UpdateFieldsBean get_update_fields() {
            return _update_fields;
        }

        public void set_update_fields(UpdateFieldsBean _update_fields) {
            this._update_fields = _update_fields;
        }

        /**
         * Declares no fields or methods, so an instance holds no values of its own.
         */
        public static class UpdateFieldsBean {
        }
    }
}
