/*
 * Game start data, read-only: a list of media URLs and the time allowed for choosing a category.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class StartGameCallback {

    private List<String> media_urls;
    private int choice_category_time;

    public List<String> getMedia_urls() {
        return media_urls;
    }

    public int getChoice_category_time() {
        return choice_category_time;
    }
}
