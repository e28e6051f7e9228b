/*
 * Holds two string lists, share_content and share_icon, plus a listener interface for receiving
 * one content string together with one icon string.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class ShareActionList {

    private List<String> share_content;
    private List<String> share_icon;

    public List<String> getShare_content() {
        return share_content;
    }

    public void setShare_content(List<String> share_content) {
        this.share_content = share_content;
    }

    public List<String> getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(List<String> share_icon) {
        this.share_icon = share_icon;
    }

    /**
     * No implementation appears here; implementers get content and icon as a pair.
     */
    public interface OnShareContentListener {
        public void onShare(String content, String icon);
    }
}
