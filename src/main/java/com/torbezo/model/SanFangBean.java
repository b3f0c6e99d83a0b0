/*
 * Pairs a pay-grid icon with its label; because icon is a string, the drawable id must be parsed
 * back to an int before use, and nothing here checks that it parses.
 */
package com.torbezo.model;

/**
 * 第三方支付方式: one entry of the QR pay grid, built in code. icon holds a drawable resource id
 * as a decimal string and name the label shown under it.
 */
public class SanFangBean {

    private String icon;
    private String name;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
