/*
 * Holds a code, a msg and a list of BannersBean entries, each a set of String fields for a
 * picture, title, link and share text. Accessors store and return values unchanged.
 */
package com.torbezo.model;

import java.util.List;

public class BannrBean {

    private int code;
    private String msg;
    /**
     * Reads null until set, so callers iterating over getBanners must allow for a missing list.
     */
    private List<BannersBean> banners;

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

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * Static nested class; all seven fields are Strings and read null until set.
     */
    public static class BannersBean {

        /**
         * The four SHARE_ fields are held apart from LINK_URL, PICTURE and TITLE, so share values
         * and displayed values can differ.
         */
        private String SHARE_DESCRIPTION;
        private String SHARE_IMG;
        private String SHARE_LINK;
        private String SHARE_TITLE;
        /**
         * Links and image locations are plain Strings; no parsing or validation happens here.
         */
        private String LINK_URL;
        private String PICTURE;
        private String TITLE;

        public String getSHARE_DESCRIPTION() {
            return SHARE_DESCRIPTION;
        }

        public void setSHARE_DESCRIPTION(String SHARE_DESCRIPTION) {
            this.SHARE_DESCRIPTION = SHARE_DESCRIPTION;
        }

        public String getSHARE_IMG() {
            return SHARE_IMG;
        }

        public void setSHARE_IMG(String SHARE_IMG) {
            this.SHARE_IMG = SHARE_IMG;
        }

        public String getSHARE_LINK() {
            return SHARE_LINK;
        }

        public void setSHARE_LINK(String SHARE_LINK) {
            this.SHARE_LINK = SHARE_LINK;
        }

        public String getSHARE_TITLE() {
            return SHARE_TITLE;
        }

        public void setSHARE_TITLE(String SHARE_TITLE) {
            this.SHARE_TITLE = SHARE_TITLE;
        }

        public String getLINK_URL() {
            return LINK_URL;
        }

        public void setLINK_URL(String LINK_URL) {
            this.LINK_URL = LINK_URL;
        }

        public String getPICTURE() {
            return PICTURE;
        }

        public void setPICTURE(String PICTURE) {
            this.PICTURE = PICTURE;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
