/*
 * Holds a decoded response with a numeric code, a message and a list of fee entries. Each entry
 * carries an ID, two integer fields (UPGRADE_TYPE and GRADE), a text INFOS field and two times
 * kept as strings. Every getter and setter passes its value straight through with no checks.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 升级代理详情
 */

public class ShengjiBean {

    private int code;
    private String msg;
    /**
     * Not initialised here, so getUpgradeFeeInfos returns null until a setter or decoder fills it;
     * callers must check before iterating.
     */
    private List<UpgradeFeeInfosBean> upgradeFeeInfos;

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

    public List<UpgradeFeeInfosBean> getUpgradeFeeInfos() {
        return upgradeFeeInfos;
    }

    public void setUpgradeFeeInfos(List<UpgradeFeeInfosBean> upgradeFeeInfos) {
        this.upgradeFeeInfos = upgradeFeeInfos;
    }

    /**
     * Static nested, so an entry can be created without an outer ShengjiBean instance.
     */
    public static class UpgradeFeeInfosBean {

        private int ID;
        private int UPGRADE_TYPE;
        private int GRADE;
        private String INFOS;
        /**
         * Both times are plain strings; nothing here parses or validates them.
         */
        private String CREATE_TIME;
        private String UPDATE_TIME;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getUPGRADE_TYPE() {
            return UPGRADE_TYPE;
        }

        public void setUPGRADE_TYPE(int UPGRADE_TYPE) {
            this.UPGRADE_TYPE = UPGRADE_TYPE;
        }

        public int getGRADE() {
            return GRADE;
        }

        public void setGRADE(int GRADE) {
            this.GRADE = GRADE;
        }

        public String getINFOS() {
            return INFOS;
        }

        public void setINFOS(String INFOS) {
            this.INFOS = INFOS;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public String getUPDATE_TIME() {
            return UPDATE_TIME;
        }

        public void setUPDATE_TIME(String UPDATE_TIME) {
            this.UPDATE_TIME = UPDATE_TIME;
        }
    }
}
