/*
 * Profile of the signed-in user together with session data such as the token, game and base
 * addresses, and update and gift settings. It extends BaseObservable for Android data binding:
 * getName, getGold and getCharm are @Bindable, and their setters call notifyPropertyChanged with
 * the matching BR id, so bound views redraw when these change. The other setters (icon, sex,
 * school, birth, base URL) only store the value and tell no view. As Serializable, every non-null
 * object it holds must be serializable too, which is why UpdateConfig and GiftInfo implement it.
 */
package com.symevik.shutiao.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import com.symevik.shutiao.BR;
import java.io.Serializable;

public class User extends BaseObservable implements Serializable {

    private long user_id;
    private String user_token;
    private String name;
    private String icon_big;
    private int gold;
    private int charm;
    private String sex;
    private String school;
    private String birth;
    private boolean is_new;
    private String game_url;
    private String base_url;
    private Config config_list;
    private UpdateConfig update_config;
    private GiftInfo gift_info;

    public long getUser_id() {
        return user_id;
    }

    public String getUser_token() {
        return user_token;
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    public String getIcon_big() {
        return icon_big;
    }

    /**
     * No notification: views bound to the icon keep showing the old one until they are bound
     * again.
     */
    public void setIcon_big(String icon_big) {
        this.icon_big = icon_big;
    }

    @Bindable
    public int getGold() {
        return gold;
    }

    /**
     * Notifies BR.gold so bound views refresh the balance right away.
     */
    public void setGold(int gold) {
        this.gold = gold;
        notifyPropertyChanged(BR.gold);
    }

    @Bindable
    public int getCharm() {
        return charm;
    }

    public void setCharm(int charm) {
        this.charm = charm;
        notifyPropertyChanged(BR.charm);
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public boolean getIs_new() {
        return is_new;
    }

    public String getGame_url() {
        return game_url;
    }

    public Config getConfig_list() {
        return config_list;
    }

    public UpdateConfig getUpdate_config() {
        return update_config;
    }

    public GiftInfo getGift_info() {
        return gift_info;
    }

    /**
     * base_url has no getter in this class; the setter only stores it.
     */
    public void setBaseUrl(String base_url) {
        this.base_url = base_url;
    }

    /**
     * Update settings for the app; Serializable so that a User holding one can still be
     * serialized.
     */
    public static class UpdateConfig implements Serializable {

        private int is_update;
        private String update_desc;
        private String update_url;
        private String version;

        public int getIs_update() {
            return is_update;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public String getUpdate_url() {
            return update_url;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * Gift details carried with the user; Serializable for the same reason as UpdateConfig.
     */
    public static class GiftInfo implements Serializable {

        private String user_id;
        private String other_id;
        private int gift_id;
        private String icon_big;
        private String message;

        public String getUser_id() {
            return user_id;
        }

        public String getOther_id() {
            return other_id;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public String getMessage() {
            return message;
        }
    }
}
