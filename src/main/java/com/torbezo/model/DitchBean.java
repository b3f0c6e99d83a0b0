/*
 * Holds the payment-channel response: status code, message and one ChannelsBean per channel. Each
 * channel carries its code, name and two fee strings, plus one field that is filled in locally.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 收款渠道列表 (OPT 1111). Also read for code and msg alone by the card adapters.
 */
public class DitchBean {

    /**
     * channels stays null unless setChannels is called, so a response read for code and msg alone
     * may have no list.
     */
    private int code;
    private String msg;
    private List<ChannelsBean> channels;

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

    public List<ChannelsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ChannelsBean> channels) {
        this.channels = channels;
    }

    /**
     * One channel. FAST_FEE is the rate as a fraction (e.g. "0.0055") and ANOTHER_FEE the fixed
     * fee per order in yuan; both are kept as strings. sFEI_YONG is not sent by the server: the
     * adapter stores the fee it worked out for the typed amount there.
     */
    public static class ChannelsBean {

        private String SUPPLIER_CODE;
        private String SUPPLIER_NAME;
        /**
         * Strings, so any arithmetic needs a parse first, and parsing a null value throws; as a
         * fraction, a rate of "0.0055" on 1000 yuan is 5.5 yuan.
         */
        private String FAST_FEE;
        private String ANOTHER_FEE;
        /**
         * Local-only slot: a freshly received channel has it null until the adapter stores a
         * value.
         */
        private String sFEI_YONG;

        public String getSUPPLIER_CODE() {
            return SUPPLIER_CODE;
        }

        public void setSUPPLIER_CODE(String SUPPLIER_CODE) {
            this.SUPPLIER_CODE = SUPPLIER_CODE;
        }

        public String getSUPPLIER_NAME() {
            return SUPPLIER_NAME;
        }

        public void setSUPPLIER_NAME(String SUPPLIER_NAME) {
            this.SUPPLIER_NAME = SUPPLIER_NAME;
        }

        public String getFAST_FEE() {
            return FAST_FEE;
        }

        public void setFAST_FEE(String FAST_FEE) {
            this.FAST_FEE = FAST_FEE;
        }

        public String getANOTHER_FEE() {
            return ANOTHER_FEE;
        }

        public void setANOTHER_FEE(String ANOTHER_FEE) {
            this.ANOTHER_FEE = ANOTHER_FEE;
        }

        public String getsFEI_YONG() {
            return sFEI_YONG;
        }

        public void setsFEI_YONG(String sFEI_YONG) {
            this.sFEI_YONG = sFEI_YONG;
        }
    }
}
