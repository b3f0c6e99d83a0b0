/*
 * Holds one picked image's file path; the no-argument constructor leaves the path null until
 * setPath is called.
 */
package com.torbezo.utils;

/**
 * 相册中的一张图片 (photo picker model): the image's file path.
 */
public class ImageItem {

    private String path;

    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
