/*
 * Model of one picker folder: a name, its image list and a selected flag. The setter stores the
 * list itself, so later changes to the caller's list show through getImages.
 */
package com.torbezo.utils;

import java.util.List;

/**
 * 相册文件夹 (photo picker model): the folder name, its images (ImageItem, the first one is the
 * cover) and whether it is the folder currently picked.
 */
public class FolderInfo {

    private String name;
    private List<ImageItem> images;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
