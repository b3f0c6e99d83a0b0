/*
 * Holds a decoded version-check response: a code, a message and one nested record. That record
 * holds OS, VERSION, an update URL, a numeric CREATE_TIME, an ID, an integer AUDIT_STATUS and a
 * string UPDATE_STATUS. Accessors pass values through with no checks.
 */
package com.torbezo.model;

/**
 * 检测版本更新Bean
 */

public class VersionBean {

    /**
     * A single object rather than a list; it stays null until set, so callers of getAppVersion
     * must check it.
     */
    private AppVersionBean appVersion;
    private int code;
    private String msg;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersionBean appVersion) {
        this.appVersion = appVersion;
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

    public static class AppVersionBean {

        private String OS;
        private String VERSION;
        private String UPDATE_URL;
        /**
         * A long, unlike the string times in the other beans; its unit is not fixed by this code.
         */
        private long CREATE_TIME;
        private int ID;
        private int AUDIT_STATUS;
        /**
         * AUDIT_STATUS is an int but UPDATE_STATUS a string, so comparisons must use == for the
         * first and equals for the second.
         */
        private String UPDATE_STATUS;

        /**
         * Unlike the other accessors here, this name does not mirror its field name UPDATE_URL, so
         * renaming either one leaves the other unchanged.
         */
        public String getUpdateUrl() {
            return UPDATE_URL;
        }

        public void setUpdateUrl(String updateUrl) {
            this.UPDATE_URL = updateUrl;
        }

        public int getAUDIT_STATUS() {
            return AUDIT_STATUS;
        }

        public void setAUDIT_STATUS(int AUDIT_STATUS) {
            this.AUDIT_STATUS = AUDIT_STATUS;
        }

        public long getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(long CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getOS() {
            return OS;
        }

        public void setOS(String OS) {
            this.OS = OS;
        }

        public String getUPDATE_STATUS() {
            return UPDATE_STATUS;
        }

        public void setUPDATE_STATUS(String UPDATE_STATUS) {
            this.UPDATE_STATUS = UPDATE_STATUS;
        }

        public String getVERSION() {
            return VERSION;
        }

        public void setVERSION(String VERSION) {
            this.VERSION = VERSION;
        }
    }
}
