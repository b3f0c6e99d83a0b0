/*
 * Holds three invitation fee values as doubles, along with the same share fields, invitation URL,
 * code and msg that InventModel carries. Each method only reads or writes one field. The two
 * models share no supertype, so neither can be passed where the other is expected.
 */
package com.torbezo.model;

public class InventMoneyModel {

    /**
     * Primitive doubles, so an unset fee reads 0.0 and cannot be told apart from a fee that was
     * set to zero.
     */
    private double INVT_MERCHANT_WX_FEE;
    private double INVT_MERCHANT_ALIPAY_FEE;
    private double INVT_MERCHANT_FAST_FEE;
    private String shareTitle;
    private String shareDesciption;
    private String shareImgUrl;
    private String shareLink;
    /**
     * Code defaults to 0 when never set, and msg defaults to null.
     */
    private int code;
    private String msg;
    //邀请URL
    private String invtUrl;

    public String getInvtUrl() {
        return invtUrl;
    }

    public void setInvtUrl(String invtUrl) {
        this.invtUrl = invtUrl;
    }

    public double getINVT_MERCHANT_WX_FEE() {
        return INVT_MERCHANT_WX_FEE;
    }

    public void setINVT_MERCHANT_WX_FEE(double INVT_MERCHANT_WX_FEE) {
        this.INVT_MERCHANT_WX_FEE = INVT_MERCHANT_WX_FEE;
    }

    public double getINVT_MERCHANT_ALIPAY_FEE() {
        return INVT_MERCHANT_ALIPAY_FEE;
    }

    public void setINVT_MERCHANT_ALIPAY_FEE(double INVT_MERCHANT_ALIPAY_FEE) {
        this.INVT_MERCHANT_ALIPAY_FEE = INVT_MERCHANT_ALIPAY_FEE;
    }

    public double getINVT_MERCHANT_FAST_FEE() {
        return INVT_MERCHANT_FAST_FEE;
    }

    public void setINVT_MERCHANT_FAST_FEE(double INVT_MERCHANT_FAST_FEE) {
        this.INVT_MERCHANT_FAST_FEE = INVT_MERCHANT_FAST_FEE;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesciption() {
        return shareDesciption;
    }

    public void setShareDesciption(String shareDesciption) {
        this.shareDesciption = shareDesciption;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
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

}
