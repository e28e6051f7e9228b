/*
 * Serializable review of a finished game: total_round and a list of QuestionsBean, one entry per
 * question. Each entry is read-only except like, which setLike changes in place, and each nests a
 * MakerUserInfoBean with a long user_id, name and icon_big. Every nested class implements
 * Serializable, which Java serialization of EndGameCallback needs because it holds a ReviewBean.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class ReviewBean implements Serializable {

    private int total_round;
    private List<QuestionsBean> questions;

    public int getTotal_round() {
        return total_round;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    /**
     * One question: its topic, icon, option, answer, answer_analysis and two category strings,
     * next to the user's own user_answer and result string. It also carries int id, cur_round,
     * type, win_chance and like values.
     */
    public static class QuestionsBean implements Serializable {

        private int id;
        private int cur_round;
        private int type;
        private String topic;
        private String topic_icon;
        private String option;
        private String answer;
        private String answer_analysis;
        private String category;
        private String category_max;
        private String user_answer;
        private String result;
        private int win_chance;
        private int like;
        private MakerUserInfoBean maker_user_info;

        public int getId() {
            return id;
        }

        public int getCur_round() {
            return cur_round;
        }

        public int getType() {
            return type;
        }

        public String getTopic() {
            return topic;
        }

        public String getTopic_icon() {
            return topic_icon;
        }

        public String getOption() {
            return option;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswer_analysis() {
            return answer_analysis;
        }

        public String getCategory() {
            return category;
        }

        public String getCategory_max() {
            return category_max;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public String getResult() {
            return result;
        }

        public int getWin_chance() {
            return win_chance;
        }

        public int getLike() {
            return like;
        }

        /**
         * The only mutator in the review. A change here stays on this object, and nothing in this
         * class passes it on.
         */
        public void setLike(int like) {
            this.like = like;
        }

        public MakerUserInfoBean getMaker_user_info() {
            return maker_user_info;
        }

        /**
         * Identifies a person by a long user_id, name and icon_big, all read-only.
         */
        public static class MakerUserInfoBean implements Serializable {

            private long user_id;
            private String name;
            private String icon_big;

            public long getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon_big() {
                return icon_big;
            }
        }
    }
}
