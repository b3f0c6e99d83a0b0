/*
 * Holds invitation data: a total profit amount, counts of direct and indirect merchants, share
 * title, description, image and link, an invitation URL, and code and msg. Each method only reads
 * or writes one field, with no checks and no derived values.
 */
package com.torbezo.model;

public class InventModel {

    /**
     * A boxed Double, unlike the int fields, so it can be null. Unboxing a null from
     * getTotalProfitAmount into a double throws NullPointerException.
     */
    private Double totalProfitAmount;
    /**
     * Both primitive counts default to 0 when never set, and nothing here ties them to
     * totalProfitAmount.
     */
    private int directlyMerchantNumber;
    private int indirectMerchantNumber;
    private String shareTitle;
    private String shareDesciption;
    private String shareImgUrl;
    /**
     * Kept apart from invtUrl and the other share strings; no method builds any one of these
     * values from another.
     */
    private String shareLink;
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

    public Double getTotalProfitAmount() {
        return totalProfitAmount;
    }

    public void setTotalProfitAmount(Double totalProfitAmount) {
        this.totalProfitAmount = totalProfitAmount;
    }


    public int getDirectlyMerchantNumber() {
        return directlyMerchantNumber;
    }

    public void setDirectlyMerchantNumber(int directlyMerchantNumber) {
        this.directlyMerchantNumber = directlyMerchantNumber;
    }

    public int getIndirectMerchantNumber() {
        return indirectMerchantNumber;
    }

    public void setIndirectMerchantNumber(int indirectMerchantNumber) {
        this.indirectMerchantNumber = indirectMerchantNumber;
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
