/*
 * Holds code, msg and a list of merchant records, each with an address, a creation time as a long,
 * a mobile string and a merchant name. Each method only reads or writes one field.
 */
package com.torbezo.model;

import java.util.List;

public class InventUserModel {
    private int code;
    private String msg;
    /**
     * Null until setMerchantInfo is called; the getter returns the stored list itself, so callers
     * must check for null before iterating.
     */
    private List<MerchantInfoBean> merchantInfo;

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

    public List<MerchantInfoBean> getMerchantInfo() {
        return merchantInfo;
    }

    public void setMerchantInfo(List<MerchantInfoBean> merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    public static class MerchantInfoBean {
        private String ADDRESS; //  地址
        /**
         * A primitive long, so an unset time reads 0, and nothing here converts it to a date.
         */
        private long CREATE_TIME; //  注册时间
        /**
         * Stored and returned as given; no method here masks or formats it.
         */
        private String HIDDEN_MOBILE; // 用户手机号码
        private String MERCHANT_NAME; //  用户名
        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getHIDDEN_MOBILE() {
            return HIDDEN_MOBILE;
        }

        public void setHIDDEN_MOBILE(String HIDDEN_MOBILE) {
            this.HIDDEN_MOBILE = HIDDEN_MOBILE;
        }

        public String getMERCHANT_NAME() {
            return MERCHANT_NAME;
        }

        public void setMERCHANT_NAME(String MERCHANT_NAME) {
            this.MERCHANT_NAME = MERCHANT_NAME;
        }
    }
}
