/*
 * Plain data holder for an agent's profit figures, counts of directly and indirectly linked agents
 * and merchants, fee values, and a code and msg pair. Each field has a matching getter and setter
 * with no checks or conversion.
 */
package com.torbezo.model;

public class AgentFenRunModel {

    /**
     * Profit fields are doubles, so amounts carry binary rounding; for example, 0.1 plus 0.2
     * yields 0.30000000000000004, not 0.3.
     */
    private double currMonthProfit;
    private double totalProfit;
    /**
     * The three counts are ints that read 0 until set.
     */
    private int directlyAgentNumber;
    private int directlyMerchantNumber;
    private int indirectNumber;
    private double WX_FEE;
    private double ALIPAY_FEE;
    private double FAST_FEE;
    /**
     * Unlike the other three fee fields, this is an int, so it holds whole numbers only.
     */
    private int FAST_SIGNAL_FEE;
    /**
     * code and msg sit beside the payload; msg reads null until set.
     */
    private int code;
    private String msg;

    public double getCurrMonthProfit() {
        return currMonthProfit;
    }

    public void setCurrMonthProfit(double currMonthProfit) {
        this.currMonthProfit = currMonthProfit;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public int getDirectlyAgentNumber() {
        return directlyAgentNumber;
    }

    public void setDirectlyAgentNumber(int directlyAgentNumber) {
        this.directlyAgentNumber = directlyAgentNumber;
    }

    public int getDirectlyMerchantNumber() {
        return directlyMerchantNumber;
    }

    public void setDirectlyMerchantNumber(int directlyMerchantNumber) {
        this.directlyMerchantNumber = directlyMerchantNumber;
    }

    public int getIndirectNumber() {
        return indirectNumber;
    }

    public void setIndirectNumber(int indirectNumber) {
        this.indirectNumber = indirectNumber;
    }

    public double getWX_FEE() {
        return WX_FEE;
    }

    public void setWX_FEE(double WX_FEE) {
        this.WX_FEE = WX_FEE;
    }

    public double getALIPAY_FEE() {
        return ALIPAY_FEE;
    }

    public void setALIPAY_FEE(double ALIPAY_FEE) {
        this.ALIPAY_FEE = ALIPAY_FEE;
    }

    public double getFAST_FEE() {
        return FAST_FEE;
    }

    public void setFAST_FEE(double FAST_FEE) {
        this.FAST_FEE = FAST_FEE;
    }

    public int getFAST_SIGNAL_FEE() {
        return FAST_SIGNAL_FEE;
    }

    public void setFAST_SIGNAL_FEE(int FAST_SIGNAL_FEE) {
        this.FAST_SIGNAL_FEE = FAST_SIGNAL_FEE;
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
