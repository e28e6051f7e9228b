// Stand-in for UMeng share's media: what every shared item carries (title, thumbnail, description).
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    String title = "";
    String description = "";
    UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
