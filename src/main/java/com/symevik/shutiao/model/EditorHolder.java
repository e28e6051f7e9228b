/*
 * Bundles three int ids (layoutId, sendId, editId) that are set only by the constructor; with no
 * setters, they never change afterwards.
 */
package com.symevik.shutiao.model;

public class EditorHolder {

    private int layoutId;
    private int sendId;
    private int editId;

    public EditorHolder(int layoutId, int sendId, int editId) {
        this.layoutId = layoutId;
        this.sendId = sendId;
        this.editId = editId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getSendId() {
        return sendId;
    }

    public int getEditId() {
        return editId;
    }
}
