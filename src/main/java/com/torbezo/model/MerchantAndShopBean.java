/*
 * Holds one merchant's registration record and its uploaded document references alongside code and
 * msg. MerchantDetailsBean carries the merchant number, name, type, contact, category, region,
 * address and licence fields. UploadInformationBean carries one string per document. Both parts
 * have their own ID, MERCHANT_NO and UPDATE_TIME, and no method checks that they match or that
 * either part is present. Each method only reads or writes one field.
 */
package com.torbezo.model;

public class MerchantAndShopBean {

    /**
     * Null until setMerchantDetails runs, so callers that read fields through getMerchantDetails
     * must handle that null first.
     */
    private MerchantDetailsBean merchantDetails;

    private int code;
    private String msg;
    /**
     * Also null until set, and independent of merchantDetails, so either part can be present
     * without the other.
     */
    private UploadInformationBean uploadInformation;

    public MerchantDetailsBean getMerchantDetails() {
        return merchantDetails;
    }

    public void setMerchantDetails(MerchantDetailsBean merchantDetails) {
        this.merchantDetails = merchantDetails;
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

    public UploadInformationBean getUploadInformation() {
        return uploadInformation;
    }

    public void setUploadInformation(UploadInformationBean uploadInformation) {
        this.uploadInformation = uploadInformation;
    }

    /**
     * Static nested, so an instance can be built on its own and then passed to setMerchantDetails.
     */
    public static class MerchantDetailsBean {

        /**
         * A String, like ISSUING_DATE and UPDATE_TIME, so this class enforces no date format.
         */
        private String LICENSE_EXPIRED;//有限期
        /**
         * ID and MERCHANT_NO are separate fields; when unset, the int ID defaults to 0 and
         * MERCHANT_NO to null.
         */
        private int ID;
        private String MERCHANT_NO;//商户号
        private String MERCHANT_NAME;//商户名称
        /**
         * An int with no constants defined here; unset it reads 0, which cannot be told from a
         * stored 0.
         */
        private int MERCHANT_TYPE;//商户类型
        private String CONTACT_NAME;//联系人名称
        private String CATEGORY;//主营类目
        /**
         * Province, city and area are three separate strings, and no method joins them with
         * ADDRESS into one full address.
         */
        private String PROVINCE;//省
        private String CITY;//市
        private String AREA;//区
        private String ADDRESS;//详细地址
        private String BUSINESS_LICENSE_NO;//营业执照编号

        /**
         * The field declarations continue after this accessor pair. Java allows fields anywhere in
         * a class body, so CAPITAL, ISSUING_DATE and UPDATE_TIME below belong to this same class.
         */
        public String getLICENSE_EXPIRED() {
            return LICENSE_EXPIRED;
        }

        public void setLICENSE_EXPIRED(String LICENSE_EXPIRED) {
            this.LICENSE_EXPIRED = LICENSE_EXPIRED;
        }

        /**
         * Kept as a String, so the amount is not parsed or checked as a number here.
         */
        private String CAPITAL;//资本金额
        private String ISSUING_DATE;//证件发行日期
        private String UPDATE_TIME;//最后更新时间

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

        public int getMERCHANT_TYPE() {
            return MERCHANT_TYPE;
        }

        public void setMERCHANT_TYPE(int MERCHANT_TYPE) {
            this.MERCHANT_TYPE = MERCHANT_TYPE;
        }

        public String getCONTACT_NAME() {
            return CONTACT_NAME;
        }

        public void setCONTACT_NAME(String CONTACT_NAME) {
            this.CONTACT_NAME = CONTACT_NAME;
        }

        public String getCATEGORY() {
            return CATEGORY;
        }

        public void setCATEGORY(String CATEGORY) {
            this.CATEGORY = CATEGORY;
        }

        public String getPROVINCE() {
            return PROVINCE;
        }

        public void setPROVINCE(String PROVINCE) {
            this.PROVINCE = PROVINCE;
        }

        public String getCITY() {
            return CITY;
        }

        public void setCITY(String CITY) {
            this.CITY = CITY;
        }

        public String getAREA() {
            return AREA;
        }

        public void setAREA(String AREA) {
            this.AREA = AREA;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public String getBUSINESS_LICENSE_NO() {
            return BUSINESS_LICENSE_NO;
        }

        public void setBUSINESS_LICENSE_NO(String BUSINESS_LICENSE_NO) {
            this.BUSINESS_LICENSE_NO = BUSINESS_LICENSE_NO;
        }

        public String getCAPITAL() {
            return CAPITAL;
        }

        public void setCAPITAL(String CAPITAL) {
            this.CAPITAL = CAPITAL;
        }

        public String getISSUING_DATE() {
            return ISSUING_DATE;
        }

        public void setISSUING_DATE(String ISSUING_DATE) {
            this.ISSUING_DATE = ISSUING_DATE;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }
    }

    /**
     * Static nested, so it can be filled on its own and passed to setUploadInformation.
     */
    public static class UploadInformationBean {

        /**
         * Carries its own ID, MERCHANT_NO and UPDATE_TIME, separate from those in
         * MerchantDetailsBean; nothing here keeps the two MERCHANT_NO values equal.
         */
        private int ID;
        private String MERCHANT_NO;
        private String UPDATE_TIME;
        /**
         * Each document field is null until set, and no method here reports which documents are
         * still missing.
         */
        private String IDCARD_FRONT;//身份证正面
        private String IDCARD_BACK;//身份证反面
        private String IDCARD_HANDS;//身份证手持
        private String BANKCARD_FRONT;//银行卡
        private String BANKCARD_BACK;//银行反面
        private String BUSINESS_LICENSE;//营业执照
        private String SHOP_FRONT;//实景照片
        private String OPENING_CERTIFICATE;//开户许可证

        /**
         * The OPENING_CERTIFICATE accessors come first although its field is declared last; the
         * order of members in a class body does not change behaviour.
         */
        public String getOPENING_CERTIFICATE() {
            return OPENING_CERTIFICATE;
        }

        public void setOPENING_CERTIFICATE(String OPENING_CERTIFICATE) {
            this.OPENING_CERTIFICATE = OPENING_CERTIFICATE;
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

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }

        public String getIDCARD_FRONT() {
            return IDCARD_FRONT;
        }

        public void setIDCARD_FRONT(String IDCARD_FRONT) {
            this.IDCARD_FRONT = IDCARD_FRONT;
        }

        public String getIDCARD_BACK() {
            return IDCARD_BACK;
        }

        public void setIDCARD_BACK(String IDCARD_BACK) {
            this.IDCARD_BACK = IDCARD_BACK;
        }

        public String getIDCARD_HANDS() {
            return IDCARD_HANDS;
        }

        public void setIDCARD_HANDS(String IDCARD_HANDS) {
            this.IDCARD_HANDS = IDCARD_HANDS;
        }

        public String getBANKCARD_FRONT() {
            return BANKCARD_FRONT;
        }

        public void setBANKCARD_FRONT(String BANKCARD_FRONT) {
            this.BANKCARD_FRONT = BANKCARD_FRONT;
        }

        public String getBANKCARD_BACK() {
            return BANKCARD_BACK;
        }

        public void setBANKCARD_BACK(String BANKCARD_BACK) {
            this.BANKCARD_BACK = BANKCARD_BACK;
        }

        public String getBUSINESS_LICENSE() {
            return BUSINESS_LICENSE;
        }

        public void setBUSINESS_LICENSE(String BUSINESS_LICENSE) {
            this.BUSINESS_LICENSE = BUSINESS_LICENSE;
        }

        /**
         * SHOP_FRONT is the last accessor pair; adding another document field needs its own field,
         * getter and setter in this class.
         */
        public String getSHOP_FRONT() {
            return SHOP_FRONT;
        }

        public void setSHOP_FRONT(String SHOP_FRONT) {
            this.SHOP_FRONT = SHOP_FRONT;
        }


    }
}
