/*
 * Holds two double fee values and two int counts for the level-two and level-three groups, each
 * with a plain getter and setter, and reads 0.0 and 0 until set.
 */
package com.torbezo.model;

public class MyMerchantModel {
    /**
     * The fee fields are doubles while the count fields below are ints, so a fee can hold a
     * fraction and a count cannot.
     */
    private double invtLevelTwoFee;
    private double invtLevelThreeFee;
    /**
     * 二级商户
     */
    private int investMerCountLevelTwo;
    /**
     * 三级商户
     */
    private int investMerCountLevelThree;

    public int getInvestMerCountLevelTwo() {
        return investMerCountLevelTwo;
    }

    public void setInvestMerCountLevelTwo(int investMerCountLevelTwo) {
        this.investMerCountLevelTwo = investMerCountLevelTwo;
    }

    public int getInvestMerCountLevelThree() {
        return investMerCountLevelThree;
    }

    public void setInvestMerCountLevelThree(int investMerCountLevelThree) {
        this.investMerCountLevelThree = investMerCountLevelThree;
    }

    public double getInvtLevelTwoFee() {
        return invtLevelTwoFee;
    }

    public void setInvtLevelTwoFee(double invtLevelTwoFee) {
        this.invtLevelTwoFee = invtLevelTwoFee;
    }

    public double getInvtLevelThreeFee() {
        return invtLevelThreeFee;
    }

    public void setInvtLevelThreeFee(double invtLevelThreeFee) {
        this.invtLevelThreeFee = invtLevelThreeFee;
    }
}
