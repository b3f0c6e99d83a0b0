/*
 * Models one page of announcements or of messages: a status code and message, a total count, and
 * the entries of this page. The nested beans hold each entry's fields under upper-case names.
 * Every member is a plain getter or setter with no checks or derived values.
 */
package com.torbezo.model;

import java.util.List;

/**
 * 公告/消息分页 (announcementPagesUrl, messagePagesUrl). An announcement page fills
 * announcements and a message page fills messages; the other list stays null.
 */
public class AnnouncementBean {

    /**
     * A primitive, so it reads 0 until setCode runs.
     */
    private int code;
    private String msg;
    /**
     * Also a primitive, so it stays 0 unless setTotalCount is called, even when a list is present.
     */
    private int totalCount;
    /**
     * Either list stays null until its setter runs, so code reading it must handle null.
     */
    private List<AnnouncementsBean> announcements;
    private List<MessagesBean> messages;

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

    public List<AnnouncementsBean> getAnnouncements() {
        return announcements;
    }

    public void setAnnouncements(List<AnnouncementsBean> announcements) {
        this.announcements = announcements;
    }

    public List<MessagesBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessagesBean> messages) {
        this.messages = messages;
    }

    /**
     * One announcement. CREATE_TIME is kept as the raw string (epoch milliseconds).
     */
    public static class AnnouncementsBean {

        private String TITLE;
        private String CONTENT;
        /**
         * Kept as a String, so it must be parsed to a number before it can be formatted as a date.
         */
        private String CREATE_TIME;

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }

    /**
     * One message to this merchant. CREATE_TIME is kept as the raw string.
     */
    public static class MessagesBean {

        private String CONTENT;
        /**
         * Like AnnouncementsBean's time, a raw String that needs parsing before formatting.
         */
        private String CREATE_TIME;

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
    }
}
