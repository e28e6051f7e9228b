/*
 * Wraps a list of Gift entries. Each Gift carries an int id, a name, an icon string, and int price
 * and charm values, all read through getters only and defaulting to 0 or null.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class GiftBean {

    private List<Gift> list;

    public List<Gift> getList() {
        return list;
    }

    public static class Gift {

        private int id;
        private String gift_name;
        private String gift_icon;
        private int price;
        private int charm;

        public int getId() {
            return id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public int getPrice() {
            return price;
        }

        public int getCharm() {
            return charm;
        }
    }
}
