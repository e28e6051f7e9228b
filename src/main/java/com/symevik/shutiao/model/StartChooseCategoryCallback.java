/*
 * Holds one choice_category_time string, initialised to empty so the getter returns "" rather than
 * null until it is set.
 */
package com.symevik.shutiao.model;

public class StartChooseCategoryCallback {
    private String choice_category_time = "";

    public String getChoice_category_time() {
        return choice_category_time;
    }

    public void setChoice_category_time(String choice_category_time) {
        this.choice_category_time = choice_category_time;
    }
}
