/*
 * Holds the partner response: status code, message, a total count, and one PartnersBean per grade
 * with that grade's partner count.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 我的伙伴 (partnersUrl): partner counts grouped by grade, with the total number of partners.
 */
public class MyPartnerBean {

    private int code;
    private String msg;
    /**
     * Stored as sent: nothing here checks that it equals the sum of the groups' P_COUNT values.
     */
    private int totalCount;
    /**
     * The list need not hold all four grades, and it stays null until set.
     */
    private List<PartnersBean> partners;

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

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<PartnersBean> getPartners() {
        return partners;
    }

    public void setPartners(List<PartnersBean> partners) {
        this.partners = partners;
    }

    /**
     * One grade group: GRADE (0 普通, 1 高级, 2 商户, 3 合伙人) and P_COUNT partners in it.
     */
    public static class PartnersBean {

        /**
         * An int, so an unset GRADE reads 0, the first grade in the list above.
         */
        private int GRADE;
        private int P_COUNT;

        public int getGRADE() {
            return GRADE;
        }

        public void setGRADE(int GRADE) {
            this.GRADE = GRADE;
        }

        public int getP_COUNT() {
            return P_COUNT;
        }

        public void setP_COUNT(int P_COUNT) {
            this.P_COUNT = P_COUNT;
        }
    }
}
