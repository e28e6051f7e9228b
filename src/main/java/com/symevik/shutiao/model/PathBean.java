/*
 * Pairs a path string with a mutable selected flag. The one-argument constructor leaves selected
 * false, and setSelected is the only setter.
 */
package com.symevik.shutiao.model;

public class PathBean {

    private String path;
    private boolean selected;

    public PathBean(String path) {
        this.path = path;
    }

    public PathBean(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
