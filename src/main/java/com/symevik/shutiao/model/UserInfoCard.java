/*
 * Profile card of a user: the user's details, game statistics, finished achievements, a friendship
 * state and a task flag. The card and each nested bean implement Serializable, so the whole card
 * can be serialized as one object graph. The lists in it must also be serializable at run time for
 * that to work. Only is_friend can be changed after loading, so the card can reflect a new
 * friendship state without fetching it again.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class UserInfoCard implements Serializable {

    private UserInfoBean user_info;
    private StatisticsBean statistics;
    private List<AchievementBean> finish_achievement;
    /**
     * is_friend is an int, not a boolean, so it can hold more than two states; its setter is the
     * card's only mutator.
     */
    private int is_friend;
    private boolean is_task_complete;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public List<AchievementBean> getFinish_achievement() {
        return finish_achievement;
    }

    public int getIs_friend() {
        return is_friend;
    }

    /**
     * Changes only this copy of the card; nothing here sends the new state anywhere.
     */
    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public boolean isIs_task_complete() {
        return is_task_complete;
    }

    /**
     * Details of the user on the card; fields only have getters.
     */
    public static class UserInfoBean implements Serializable {

        private long user_id;
        private String nick;
        private String icon_big;
        private String gender;
        /**
         * age and birth are separate fields, so nothing here keeps them consistent with each
         * other.
         */
        private int age;
        private String birth;
        private String school;
        private String constellation;
        private int charm;
        private int exp;
        private int game_win;
        private int gold;

        public long getUser_id() {
            return user_id;
        }

        public String getNick() {
            return nick;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public String getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getBirth() {
            return birth;
        }

        public String getSchool() {
            return school;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getCharm() {
            return charm;
        }

        public int getExp() {
            return exp;
        }

        public int getGame_win() {
            return game_win;
        }

        public int getGold() {
            return gold;
        }
    }

    /**
     * Game totals of the user: games played, win rate as an int and a list of integers per
     * category.
     */
    public static class StatisticsBean implements Serializable {

        private int game_total;
        /**
         * win_rate is an int, so any fraction below one unit is already gone when it arrives.
         */
        private int win_rate;
        private List<Integer> catagory;

        public int getGame_total() {
            return game_total;
        }

        public int getWin_rate() {
            return win_rate;
        }

        public List<Integer> getCatagory() {
            return catagory;
        }
    }

    /**
     * One achievement: its icon and an int state.
     */
    public static class AchievementBean implements Serializable {

        private String icon;
        private int state;

        public String getIcon() {
            return icon;
        }

        public int getState() {
            return state;
        }
    }
}
