/*
 * Serializable pair of a direction list of Integer values and an int today_guide; both are
 * read-only and default to null and 0.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class GuidleConfigBean implements Serializable {

    private List<Integer> direction;
    private int today_guide;

    public List<Integer> getDirection() {
        return direction;
    }

    public int getToday_guide() {
        return today_guide;
    }
}
