/*
 * Holds a code, a msg and a list of QuickpayChannelsBean entries, each pairing a ChannelBean with
 * fee, limit, hint and support values. Three levels of static nested classes carry plain fields
 * behind getters and setters, with nothing computed or checked.
 */
package com.torbezo.model;

import java.util.List;

public class AisleBean {

    private int code;
    private String msg;
    /**
     * Null until set. The getter hands back the stored list itself, so changes made through it
     * show up here.
     */
    private List<QuickpayChannelsBean> quickpayChannels;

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

    public List<QuickpayChannelsBean> getQuickpayChannels() {
        return quickpayChannels;
    }

    public void setQuickpayChannels(List<QuickpayChannelsBean> quickpayChannels) {
        this.quickpayChannels = quickpayChannels;
    }

    /**
     * One entry per channel option, combining a ChannelBean with its own fee, limit, hint and
     * support values.
     */
    public static class QuickpayChannelsBean {

        private ChannelBean channel;
        /**
         * fee is a double, while settleSingleFee is a String that is never parsed here.
         */
        private double fee;
        private String settleSingleFee;
        /**
         * The min and max limits are ints set independently, and both read 0 until set. The class
         * does not require singleMinLimit to be at most singleMaxLimit.
         */
        private int singleMinLimit;
        private int singleMaxLimit;
        private String hintMessage;
        private String specialSuggestion;
        /**
         * The boolean field isSupport has the accessors isIsSupport and setIsSupport, and reads
         * false until set.
         */
        private boolean isSupport;

        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public String getSettleSingleFee() {
            return settleSingleFee;
        }

        public void setSettleSingleFee(String settleSingleFee) {
            this.settleSingleFee = settleSingleFee;
        }

        public int getSingleMinLimit() {
            return singleMinLimit;
        }

        public void setSingleMinLimit(int singleMinLimit) {
            this.singleMinLimit = singleMinLimit;
        }

        public int getSingleMaxLimit() {
            return singleMaxLimit;
        }

        public void setSingleMaxLimit(int singleMaxLimit) {
            this.singleMaxLimit = singleMaxLimit;
        }

        public String getHintMessage() {
            return hintMessage;
        }

        public void setHintMessage(String hintMessage) {
            this.hintMessage = hintMessage;
        }

        public String getSpecialSuggestion() {
            return specialSuggestion;
        }

        public void setSpecialSuggestion(String specialSuggestion) {
            this.specialSuggestion = specialSuggestion;
        }

        public boolean isIsSupport() {
            return isSupport;
        }

        public void setIsSupport(boolean isSupport) {
            this.isSupport = isSupport;
        }

        /**
         * Static nested class describing the channel itself; ID, IS_RECOMMEND and SORT are ints,
         * and the rest are Strings.
         */
        public static class ChannelBean {

            private int ID;
            private String SUPPLIER_NAME;
            private String SUPPLIER_CODE;
            /**
             * IS_RECOMMEND is an int, not a boolean, and this class attaches no meaning to its
             * values.
             */
            private int IS_RECOMMEND;
            /**
             * SORT is stored as given; nothing here orders the list by it.
             */
            private int SORT;
            /**
             * AIIAS is spelled as it stands, and its accessors getAIIAS and setAIIAS match that
             * spelling.
             */
            private String AIIAS;
            private String SETTLE_TYPE;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public String getSUPPLIER_NAME() {
                return SUPPLIER_NAME;
            }

            public void setSUPPLIER_NAME(String SUPPLIER_NAME) {
                this.SUPPLIER_NAME = SUPPLIER_NAME;
            }

            public String getSUPPLIER_CODE() {
                return SUPPLIER_CODE;
            }

            public void setSUPPLIER_CODE(String SUPPLIER_CODE) {
                this.SUPPLIER_CODE = SUPPLIER_CODE;
            }

            public int getIS_RECOMMEND() {
                return IS_RECOMMEND;
            }

            public void setIS_RECOMMEND(int IS_RECOMMEND) {
                this.IS_RECOMMEND = IS_RECOMMEND;
            }

            public int getSORT() {
                return SORT;
            }

            public void setSORT(int SORT) {
                this.SORT = SORT;
            }

            public String getAIIAS() {
                return AIIAS;
            }

            public void setAIIAS(String AIIAS) {
                this.AIIAS = AIIAS;
            }

            public String getSETTLE_TYPE() {
                return SETTLE_TYPE;
            }

            public void setSETTLE_TYPE(String SETTLE_TYPE) {
                this.SETTLE_TYPE = SETTLE_TYPE;
            }
        }
    }
}
