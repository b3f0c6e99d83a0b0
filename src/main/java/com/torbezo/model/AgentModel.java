/*
 * Holds one AgentBean plus a code and msg, each reached only through plain getters and setters.
 * AgentBean is a flat record of an agent's account, bank, contact, login, fee and balance values.
 * Neither class validates or converts anything, so unset fields read as null, 0 or 0.0.
 */
package com.torbezo.model;

public class AgentModel {

    /**
     * Null until setAgent is called, so chained calls such as getAgent().getID() need a non-null
     * agent.
     */
    private AgentBean agent;
    private int code;
    private String msg;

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
     * Static nested class, so it can be created without an AgentModel instance.
     */
    public static class AgentBean {

        private String ACCOUNT_NAME;
        private String ACCOUNT_TYPE;
        private String ADDRESS;
        /**
         * AGENT_LEVEL, ID and STATUS are ints; this class gives no meaning to their values.
         */
        private int AGENT_LEVEL;
        private String AGENT_NAME;
        /**
         * AGENT_NO is a String, so leading zeros or letters are kept exactly as given.
         */
        private String AGENT_NO;
        /**
         * The fee fields ALIPAY_FEE, FAST_FEE, WIDTHDRAW_FEE and WX_FEE are doubles, with no unit
         * or range enforced here.
         */
        private double ALIPAY_FEE;
        private String BANK_CNAPS;
        private String BANK_FULL_NAME;
        /**
         * BANK_NO and BANK_CNAPS are Strings, so their digits are neither parsed nor checked.
         */
        private String BANK_NO;
        /**
         * CREATE_TIME is a long that reads 0 until set; nothing here converts it to a date.
         */
        private long CREATE_TIME;
        private double FAST_FEE;
        private int ID;
        private String LINK_NAME;
        /**
         * LINK_TEL is a String, and no format is enforced on it.
         */
        private String LINK_TEL;
        private String LOGIN_NAME;
        /**
         * LOGIN_PASS and SALT are plain Strings with ordinary getters; nothing in this class
         * transforms them.
         */
        private String LOGIN_PASS;
        private String SALE_NAME;
        private String SALT;
        /**
         * SPLIT_BALANCE is a double, so sums of it carry binary rounding; 0.1 plus 0.2 gives
         * 0.30000000000000004.
         */
        private double SPLIT_BALANCE;
        private int STATUS;
        /**
         * Field names are spelled as they stand, WIDTHDRAW included, and the accessor names follow
         * them exactly. Renaming a field therefore means renaming its getter and setter too.
         */
        private double WIDTHDRAW_FEE;
        private double WX_FEE;

        /**
         * Getters return the stored value directly, and setters overwrite without checks,
         * accepting null for every String field.
         */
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

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public int getAGENT_LEVEL() {
            return AGENT_LEVEL;
        }

        public void setAGENT_LEVEL(int AGENT_LEVEL) {
            this.AGENT_LEVEL = AGENT_LEVEL;
        }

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

        public double getALIPAY_FEE() {
            return ALIPAY_FEE;
        }

        public void setALIPAY_FEE(double ALIPAY_FEE) {
            this.ALIPAY_FEE = ALIPAY_FEE;
        }

        public String getBANK_CNAPS() {
            return BANK_CNAPS;
        }

        public void setBANK_CNAPS(String BANK_CNAPS) {
            this.BANK_CNAPS = BANK_CNAPS;
        }

        public String getBANK_FULL_NAME() {
            return BANK_FULL_NAME;
        }

        public void setBANK_FULL_NAME(String BANK_FULL_NAME) {
            this.BANK_FULL_NAME = BANK_FULL_NAME;
        }

        public String getBANK_NO() {
            return BANK_NO;
        }

        public void setBANK_NO(String BANK_NO) {
            this.BANK_NO = BANK_NO;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public double getFAST_FEE() {
            return FAST_FEE;
        }

        public void setFAST_FEE(double FAST_FEE) {
            this.FAST_FEE = FAST_FEE;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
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

        public String getLOGIN_NAME() {
            return LOGIN_NAME;
        }

        public void setLOGIN_NAME(String LOGIN_NAME) {
            this.LOGIN_NAME = LOGIN_NAME;
        }

        public String getLOGIN_PASS() {
            return LOGIN_PASS;
        }

        public void setLOGIN_PASS(String LOGIN_PASS) {
            this.LOGIN_PASS = LOGIN_PASS;
        }

        public String getSALE_NAME() {
            return SALE_NAME;
        }

        public void setSALE_NAME(String SALE_NAME) {
            this.SALE_NAME = SALE_NAME;
        }

        public String getSALT() {
            return SALT;
        }

        public void setSALT(String SALT) {
            this.SALT = SALT;
        }

        public double getSPLIT_BALANCE() {
            return SPLIT_BALANCE;
        }

        public void setSPLIT_BALANCE(double SPLIT_BALANCE) {
            this.SPLIT_BALANCE = SPLIT_BALANCE;
        }

        public int getSTATUS() {
            return STATUS;
        }

        public void setSTATUS(int STATUS) {
            this.STATUS = STATUS;
        }

        public double getWIDTHDRAW_FEE() {
            return WIDTHDRAW_FEE;
        }

        public void setWIDTHDRAW_FEE(double WIDTHDRAW_FEE) {
            this.WIDTHDRAW_FEE = WIDTHDRAW_FEE;
        }

        public double getWX_FEE() {
            return WX_FEE;
        }

        public void setWX_FEE(double WX_FEE) {
            this.WX_FEE = WX_FEE;
        }
    }
}
