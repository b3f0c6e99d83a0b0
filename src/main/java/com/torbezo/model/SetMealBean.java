/*
 * Holds a response of a result code, a message and a list of nested PackagesBean records, each a
 * flat set of id, charge, price and flag columns. All accessors store or return values unchanged,
 * with no checks and no required call order.
 */
package com.torbezo.model;

import java.util.List;

public class SetMealBean {

    private int code;
    private String msg;
    /**
     * The List reference is stored and returned without copying, and it stays null until
     * setPackages is called.
     */
    private List<PackagesBean> packages;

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

    public List<PackagesBean> getPackages() {
        return packages;
    }

    public void setPackages(List<PackagesBean> packages) {
        this.packages = packages;
    }

    public static class PackagesBean {

        private int ID;
        private int CHARGE_TYPE;
        /**
         * CHARGE_AMOUNT and PRICE are Strings, so any numeric use needs parsing by the caller,
         * while CHARGE_TYPE and COMPANY are ints.
         */
        private String CHARGE_AMOUNT;
        private String CHARGE_AMOUNT_NAME;

        public String getCHARGE_AMOUNT_NAME() {
            return CHARGE_AMOUNT_NAME;
        }

        public void setCHARGE_AMOUNT_NAME(String CHARGE_AMOUNT_NAME) {
            this.CHARGE_AMOUNT_NAME = CHARGE_AMOUNT_NAME;
        }

        /**
         * PRICE and the fields after it are declared after the CHARGE_AMOUNT_NAME accessors; in
         * Java, declaration order does not affect their defaults of null or 0.
         */
        private String PRICE;
        private int COMPANY;
        private int IS_USED;
        /**
         * A String here, unlike the long CREATE_TIME in the other beans, so no numeric time
         * arithmetic works on it directly.
         */
        private String CREATE_TIME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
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

        public String getPRICE() {
            return PRICE;
        }

        public void setPRICE(String PRICE) {
            this.PRICE = PRICE;
        }

        public int getCOMPANY() {
            return COMPANY;
        }

        public void setCOMPANY(int COMPANY) {
            this.COMPANY = COMPANY;
        }

        public int getIS_USED() {
            return IS_USED;
        }

        public void setIS_USED(int IS_USED) {
            this.IS_USED = IS_USED;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }
}
