/*
 * Two read-only lists of category strings, one for red and one for blue; either may be null.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class ChooseCategoryCallback {

    private List<String> red_category;
    private List<String> blue_category;

    public List<String> getRed_category() {
        return red_category;
    }

    public List<String> getBlue_category() {
        return blue_category;
    }
}
