/*
 * Plain holder of a bank-card lookup reply: the status fields code and msg plus the card's
 * details, each with a getter and setter and no validation.
 */
package com.torbezo.model;

/**
 * 银行卡号查询结果 (OPT 1112): the bank, card number, logo and type ("CREDIT" or "DEBIT") of a
 * typed card number, with the status code and message.
 */
public class CardInforBean {

    /**
     * A primitive int, so it reads 0 until setCode runs.
     */
    private int code;
    private String msg;
    private String bankName;
    private String bankNo;
    private String logo;
    /**
     * Stored as the raw string; nothing here checks it against the two values named above.
     */
    private String type;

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

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
