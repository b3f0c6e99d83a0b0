/*
 * Holds code, msg and a list of CustomerServiceBean entries. Each entry has an int ID and
 * INFO_TYPE and the strings INFO_NAME, INFO_CONTENT and CREATE_TIME. Each method only reads or
 * writes one field.
 */
package com.torbezo.model;

import java.util.List;

public class KeFuBean {

    private int code;
    private String msg;
    private List<CustomerServiceBean> customerService;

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

    public List<CustomerServiceBean> getCustomerService() {
        return customerService;
    }

    public void setCustomerService(List<CustomerServiceBean> customerService) {
        this.customerService = customerService;
    }

    public static class CustomerServiceBean {

        private int ID;
        private String INFO_NAME;
        /**
         * An int with no named constants here, so its values are not checked, and it reads 0 when
         * unset.
         */
        private int INFO_TYPE;
        private String INFO_CONTENT;
        /**
         * A String here, while the profit and invitation models keep CREATE_TIME as a long, so
         * code that handles both needs a conversion.
         */
        private String CREATE_TIME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getINFO_NAME() {
            return INFO_NAME;
        }

        public void setINFO_NAME(String INFO_NAME) {
            this.INFO_NAME = INFO_NAME;
        }

        public int getINFO_TYPE() {
            return INFO_TYPE;
        }

        public void setINFO_TYPE(int INFO_TYPE) {
            this.INFO_TYPE = INFO_TYPE;
        }

        public String getINFO_CONTENT() {
            return INFO_CONTENT;
        }

        public void setINFO_CONTENT(String INFO_CONTENT) {
            this.INFO_CONTENT = INFO_CONTENT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }
}
