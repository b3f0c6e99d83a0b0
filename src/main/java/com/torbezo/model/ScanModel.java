/*
 * Carries one response made of a single nested AgentBean record plus a result code, a message and
 * an invtType integer. Every member is a plain field with a getter and a setter that store and
 * return values unchanged, so no order of calls is needed and nothing is checked. AgentBean groups
 * identity, contact, bank account, fee, balance and login columns, and stores its fees partly as
 * doubles and partly as ints.
 */
package com.torbezo.model;

/**
 * With no explicit constructor, agent starts null and code and invtType start at 0, so a caller
 * must check agent for null before reading through it.
 */
public class ScanModel {

    /**
     * Holds a single AgentBean reference that is neither copied nor checked; getAgent returns this
     * same object, so changes made through it change this model's data.
     */
    private AgentBean agent;
    private int code;
    private String msg;
    /**
     * An int whose values are not interpreted anywhere in this class; it defaults to 0 when unset.
     */
    private int invtType;

    public int getInvtType() {
        return invtType;
    }

    public void setInvtType(int invtType) {
        this.invtType = invtType;
    }

    public AgentBean getAgent() {
        return agent;
    }

    public void setAgent(AgentBean agent) {
        this.agent = agent;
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
     * Static nested, so it can be created and filled on its own; all of its fields start at Java
     * defaults, with null for Strings and 0 for numbers.
     */
    public static class AgentBean {

        /**
         * Field names keep their upper-case, underscore form, and each accessor copies that
         * spelling after get or set, so renaming one means changing all three names together.
         */
        private String AGENT_NAME;
        private String AGENT_NO;
        private String SALE_NAME;
        private String LINK_NAME;
        private String LINK_TEL;
        private String BANK_NO;
        private String BANK_FULL_NAME;
        private String BANK_CNAPS;
        private String ACCOUNT_NAME;
        /**
         * Kept as a String and never compared or mapped to fixed values here.
         */
        private String ACCOUNT_TYPE;
        /**
         * Named as it stands, with the spelling repeated in getWIDTHDRAW_FEE and setWIDTHDRAW_FEE;
         * it is an int, while the WX_FEE-to-JD_FEE group below is double.
         */
        private int WIDTHDRAW_FEE;
        /**
         * The fees from WX_FEE through JD_FEE are doubles, so a value such as 0.6 is held as a
         * binary approximation, and no rounding happens in this class.
         */
        private double WX_FEE;
        private double ALIPAY_FEE;
        private double FAST_FEE;
        private double ML_FAST_FEE;
        private double HELIPAY_FAST_FEE;
        private double QQ_FEE;
        private double JD_FEE;
        /**
         * The six ANOTHER_FEE fields are ints, so they hold whole numbers only, unlike the double
         * fee fields above them.
         */
        private int MLANOTHER_FEE;
        private int HELIPAYANOTHER_FEE;
        private int ALIPAYANOTHER_FEE;
        private int WECHATANOTHER_FEE;
        private int QQANOTHER_FEE;
        private int JDANOTHER_FEE;
        /**
         * A double, in contrast to PartnersBean, where BALANCE is a String; code that handles both
         * records cannot treat the two fields alike.
         */
        private double SPLIT_BALANCE;
        private String ADDRESS;
        /**
         * SALT and LOGIN_PASS are ordinary Strings, stored and returned exactly as given.
         */
        private String SALT;
        private String LOGIN_PASS;
        private String LOGIN_NAME;
        /**
         * A long that is passed through without conversion; 0 means it was never set or was set to
         * 0.
         */
        private long CREATE_TIME;
        private int AGENT_LEVEL;
        private int ID;
        /**
         * An int here, whereas PartnersBean keeps STATUS as a String, so equality checks must
         * follow each class's own type.
         */
        private int STATUS;

        public String getAGENT_NAME() {
            return AGENT_NAME;
        }

        public void setAGENT_NAME(String AGENT_NAME) {
            this.AGENT_NAME = AGENT_NAME;
        }

        public String getAGENT_NO() {
            return AGENT_NO;
        }

        public void setAGENT_NO(String AGENT_NO) {
            this.AGENT_NO = AGENT_NO;
        }

        public String getSALE_NAME() {
            return SALE_NAME;
        }

        public void setSALE_NAME(String SALE_NAME) {
            this.SALE_NAME = SALE_NAME;
        }

        public String getLINK_NAME() {
            return LINK_NAME;
        }

        public void setLINK_NAME(String LINK_NAME) {
            this.LINK_NAME = LINK_NAME;
        }

        public String getLINK_TEL() {
            return LINK_TEL;
        }

        public void setLINK_TEL(String LINK_TEL) {
            this.LINK_TEL = LINK_TEL;
        }

        public String getBANK_NO() {
            return BANK_NO;
        }

        public void setBANK_NO(String BANK_NO) {
            this.BANK_NO = BANK_NO;
        }

        public String getBANK_FULL_NAME() {
            return BANK_FULL_NAME;
        }

        public void setBANK_FULL_NAME(String BANK_FULL_NAME) {
            this.BANK_FULL_NAME = BANK_FULL_NAME;
        }

        public String getBANK_CNAPS() {
            return BANK_CNAPS;
        }

        public void setBANK_CNAPS(String BANK_CNAPS) {
            this.BANK_CNAPS = BANK_CNAPS;
        }

        public String getACCOUNT_NAME() {
            return ACCOUNT_NAME;
        }

        public void setACCOUNT_NAME(String ACCOUNT_NAME) {
            this.ACCOUNT_NAME = ACCOUNT_NAME;
        }

        public String getACCOUNT_TYPE() {
            return ACCOUNT_TYPE;
        }

        public void setACCOUNT_TYPE(String ACCOUNT_TYPE) {
            this.ACCOUNT_TYPE = ACCOUNT_TYPE;
        }

        /**
         * Returns the int as stored, 0 if never set.
         */
        public int getWIDTHDRAW_FEE() {
            return WIDTHDRAW_FEE;
        }

        public void setWIDTHDRAW_FEE(int WIDTHDRAW_FEE) {
            this.WIDTHDRAW_FEE = WIDTHDRAW_FEE;
        }

        public double getWX_FEE() {
            return WX_FEE;
        }

        public void setWX_FEE(double WX_FEE) {
            this.WX_FEE = WX_FEE;
        }

        public double getALIPAY_FEE() {
            return ALIPAY_FEE;
        }

        public void setALIPAY_FEE(double ALIPAY_FEE) {
            this.ALIPAY_FEE = ALIPAY_FEE;
        }

        public double getFAST_FEE() {
            return FAST_FEE;
        }

        public void setFAST_FEE(double FAST_FEE) {
            this.FAST_FEE = FAST_FEE;
        }

        public double getML_FAST_FEE() {
            return ML_FAST_FEE;
        }

        public void setML_FAST_FEE(double ML_FAST_FEE) {
            this.ML_FAST_FEE = ML_FAST_FEE;
        }

        public double getHELIPAY_FAST_FEE() {
            return HELIPAY_FAST_FEE;
        }

        public void setHELIPAY_FAST_FEE(double HELIPAY_FAST_FEE) {
            this.HELIPAY_FAST_FEE = HELIPAY_FAST_FEE;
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

        /**
         * Returns the stored double directly, for example 0.0 on a new instance.
         */
        public double getSPLIT_BALANCE() {
            return SPLIT_BALANCE;
        }

        public void setSPLIT_BALANCE(double SPLIT_BALANCE) {
            this.SPLIT_BALANCE = SPLIT_BALANCE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getSALT() {
            return SALT;
        }

        public void setSALT(String SALT) {
            this.SALT = SALT;
        }

        public String getLOGIN_PASS() {
            return LOGIN_PASS;
        }

        public void setLOGIN_PASS(String LOGIN_PASS) {
            this.LOGIN_PASS = LOGIN_PASS;
        }

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getAGENT_LEVEL() {
            return AGENT_LEVEL;
        }

        public void setAGENT_LEVEL(int AGENT_LEVEL) {
            this.AGENT_LEVEL = AGENT_LEVEL;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        /**
         * Returns the int status unchanged; this class gives no meaning to any particular value.
         */
        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }
    }
}
