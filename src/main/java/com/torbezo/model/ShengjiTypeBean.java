/*
 * Holds a decoded response with a code, a message and a list of package entries. Each entry is a
 * GRADE, an integer GRAGE_LIFE, a text GRAGE_LIFE_ALIAS and a CHARGE kept as a string. Getters and
 * setters pass values through unchanged.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 升级代理类别
 */

public class ShengjiTypeBean {

    private int code;
    private String msg;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<UpgradePackagesBean> upgradePackages;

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

    public List<UpgradePackagesBean> getUpgradePackages() {
        return upgradePackages;
    }

    public void setUpgradePackages(List<UpgradePackagesBean> upgradePackages) {
        this.upgradePackages = upgradePackages;
    }

    public static class UpgradePackagesBean {

        private int GRADE;
        /**
         * Held as an int while its alias beside it is a separate string; nothing here keeps the
         * two consistent.
         */
        private int GRAGE_LIFE;
        private String GRAGE_LIFE_ALIAS;
        /**
         * A string, so any arithmetic on the charge needs parsing by the caller.
         */
        private String CHARGE;

        public int getGRADE() {
            return GRADE;
        }

        public void setGRADE(int GRADE) {
            this.GRADE = GRADE;
        }

        public int getGRAGE_LIFE() {
            return GRAGE_LIFE;
        }

        public void setGRAGE_LIFE(int GRAGE_LIFE) {
            this.GRAGE_LIFE = GRAGE_LIFE;
        }

        public String getGRAGE_LIFE_ALIAS() {
            return GRAGE_LIFE_ALIAS;
        }

        public void setGRAGE_LIFE_ALIAS(String GRAGE_LIFE_ALIAS) {
            this.GRAGE_LIFE_ALIAS = GRAGE_LIFE_ALIAS;
        }

        public String getCHARGE() {
            return CHARGE;
        }

        public void setCHARGE(String CHARGE) {
            this.CHARGE = CHARGE;
        }
    }
}
