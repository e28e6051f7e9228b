/*
 * Serializable summary of a finished game: a flat user_info_list, one RedGroupBean and one
 * BlueGroupBean, the int win_group_id, a ReviewBean, and total_score_ranking as a list of Long
 * values. Each side bean carries its own total_score and member list. Every nested type, and
 * ReviewBean too, implements Serializable, which Java serialization of the whole object requires.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class EndGameCallback implements Serializable {

    private List<UserInfo> user_info_list;
    private RedGroupBean red_group;
    private BlueGroupBean blue_group;
    private int win_group_id;
    private ReviewBean review;
    private List<Long> total_score_ranking;

    public List<UserInfo> getUser_info_list() {
        return user_info_list;
    }

    public RedGroupBean getRed_group() {
        return red_group;
    }

    public BlueGroupBean getBlue_group() {
        return blue_group;
    }

    public int getWin_group_id() {
        return win_group_id;
    }

    public ReviewBean getReview() {
        return review;
    }

    public List<Long> getTotal_score_ranking() {
        return total_score_ranking;
    }

    /**
     * Player entry in the flat user_info_list; its user_id is a long, as in RoomInfo.UserListBean
     * and MatchInfo.UserInfo.
     */
    public static class UserInfo implements Serializable {

        private int rank;
        private int total_score;
        private String icon_big;
        private long user_id;
        private String user_name;
        private String school;
        private String constellation;
        private int age;
        private int charm;
        private String gender;

        /**
         * Leaves every field at its default: 0 for the ints and the long, null for the strings.
         */
        public UserInfo() {
        }

        /**
         * Sets all ten fields in parameter order. The leading ints and the long are easy to swap:
         * new UserInfo(1, 120, icon, 42L, …) gives rank 1, total_score 120 and user_id 42. age and
         * charm are also adjacent ints.
         */
        public UserInfo(int rank, int total_score, String icon_big, long user_id, String user_name, String school, String constellation, int age, int charm, String gender) {
            this.rank = rank;
            this.total_score = total_score;
            this.icon_big = icon_big;
            this.user_id = user_id;
            this.user_name = user_name;
            this.school = school;
            this.constellation = constellation;
            this.age = age;
            this.charm = charm;
            this.gender = gender;
        }

        public int getRank() {
            return rank;
        }

        public int getTotal_score() {
            return total_score;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public long getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getSchool() {
            return school;
        }
    }

    /**
     * Result for one side: the side's total_score and its members as UserInfoListBeanX entries.
     */
    public static class RedGroupBean implements Serializable {

        private int total_score;
        private List<UserInfoListBeanX> user_info_list;

        public int getTotal_score() {
            return total_score;
        }

        public List<UserInfoListBeanX> getUser_info_list() {
            return user_info_list;
        }

        /**
         * Field for field the same as BlueGroupBean.UserInfoListBean, but a separate type. A list
         * of one cannot be assigned to a list of the other, so code that handles both sides must
         * treat them separately or copy the fields across.
         */
        public static class UserInfoListBeanX implements Serializable {

            private int total_score;
            private String icon_big;
            private long user_id;
            private int room_index;
            private String user_name;
            private String school;
            private int group_id;

            /**
             * The only constructor sets all seven fields; there is no no-argument form.
             */
            public UserInfoListBeanX(int total_score, String icon_big, long user_id, int room_index, String user_name, String school, int group_id) {
                this.total_score = total_score;
                this.icon_big = icon_big;
                this.user_id = user_id;
                this.room_index = room_index;
                this.user_name = user_name;
                this.school = school;
                this.group_id = group_id;
            }

            public int getTotal_score() {
                return total_score;
            }

            public String getIcon_big() {
                return icon_big;
            }

            public long getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }

    /**
     * Result for the other side, with the same shape as RedGroupBean.
     */
    public static class BlueGroupBean implements Serializable {

        private int total_score;
        private List<UserInfoListBean> user_info_list;

        public int getTotal_score() {
            return total_score;
        }

        public List<UserInfoListBean> getUser_info_list() {
            return user_info_list;
        }

        /**
         * Twin of RedGroupBean.UserInfoListBeanX, with the same fields and a single seven-argument
         * constructor.
         */
        public static class UserInfoListBean implements Serializable {

            private int total_score;
            private String icon_big;
            private long user_id;
            private int room_index;
            private String user_name;
            private String school;
            private int group_id;

            public UserInfoListBean(int total_score, String icon_big, long user_id, int room_index, String user_name, String school, int group_id) {
                this.total_score = total_score;
                this.icon_big = icon_big;
                this.user_id = user_id;
                this.room_index = room_index;
                this.user_name = user_name;
                this.school = school;
                this.group_id = group_id;
            }

            public int getTotal_score() {
                return total_score;
            }

            public String getIcon_big() {
                return icon_big;
            }

            public long getUser_id() {
                return user_id;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
