/*
 * Mutable profile bean: uid, name, gender, avatar URL and country, province and city, all strings,
 * each with a getter and a setter. It has no logic and checks nothing, so any field may be null or
 * empty.
 */
package com.symevik.shutiao.model;

public class UserData {

    private String uid;
    private String name;
    private String gender;
    private String iconurl;
    private String country;
    private String province;
    private String city;

    /**
     * Explicit no-argument constructor: instances start empty and are filled through the setters
     * one field at a time.
     */
    public UserData() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
