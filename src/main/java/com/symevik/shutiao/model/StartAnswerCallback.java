/*
 * Start of an answering round: the question, the ids of the red and blue players, the current and
 * total round numbers and the time given to answer; each read-only.
 */
package com.symevik.shutiao.model;

public class StartAnswerCallback {

    private QuestionBean question;
    /**
     * Player ids are longs here, while other gift and message types carry user ids as strings.
     */
    private long red_user_id;
    private long blue_user_id;
    private int cur_round;
    private int total_round;
    private int do_answer_time;

    public QuestionBean getQuestion() {
        return question;
    }

    public long getRed_user_id() {
        return red_user_id;
    }

    public long getBlue_user_id() {
        return blue_user_id;
    }

    public int getCur_round() {
        return cur_round;
    }

    public int getTotal_round() {
        return total_round;
    }

    public int getDo_answer_time() {
        return do_answer_time;
    }

    /**
     * One question as type, category, topic and options; option is a single string, not a list, so
     * any splitting into choices happens elsewhere.
     */
    public static class QuestionBean {

        private int type;
        private String category;
        private String topic;
        private String option;

        public int getType() {
            return type;
        }

        public String getCategory() {
            return category;
        }

        public String getTopic() {
            return topic;
        }

        public String getOption() {
            return option;
        }
    }
}
