/*
 * Carries one question event: a nested QuestionBean with the question's text, options, answer and
 * display fields, plus round counters, a timer value and the ids of the red and blue users and of
 * the answering user. Neither class implements Serializable, unlike the notice beans, so instances
 * cannot be written with Java serialization. Values are filled through setters and read through
 * getters.
 */
package com.symevik.shutiao.model;

public class ShowQuestionCallback {

    /**
     * Null until setQuestion is called; readers must check it before touching its fields.
     */
    private QuestionBean question;
    /**
     * Held as an int while red_user_id and blue_user_id are long, so comparing it with them widens
     * it to long; an id outside the int range cannot be stored here.
     */
    private int          do_answer_user_id;
    /**
     * cur_round and total_round are independent ints; nothing here keeps cur_round at or below
     * total_round.
     */
    private int          cur_round;
    private long         red_user_id;
    private int          do_answer_time;
    private long         blue_user_id;
    private int          total_round;
    /**
     * Separate from QuestionBean's own type field; the two can hold different values.
     */
    private int          type;

    public int getDo_answer_user_id() {
        return do_answer_user_id;
    }

    public void setDo_answer_user_id(int do_answer_user_id) {
        this.do_answer_user_id = do_answer_user_id;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }

    public int getCur_round() {
        return cur_round;
    }

    public void setCur_round(int cur_round) {
        this.cur_round = cur_round;
    }

    public long getRed_user_id() {
        return red_user_id;
    }

    public void setRed_user_id(long red_user_id) {
        this.red_user_id = red_user_id;
    }

    public int getDo_answer_time() {
        return do_answer_time;
    }

    public void setDo_answer_time(int do_answer_time) {
        this.do_answer_time = do_answer_time;
    }

    public long getBlue_user_id() {
        return blue_user_id;
    }

    public void setBlue_user_id(long blue_user_id) {
        this.blue_user_id = blue_user_id;
    }

    public int getTotal_round() {
        return total_round;
    }

    public void setTotal_round(int total_round) {
        this.total_round = total_round;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Static nested, so it can be built without an enclosing ShowQuestionCallback; it holds the
     * question itself while the outer class holds the round and user fields.
     */
    public static class QuestionBean {

        /**
         * All int fields in this bean default to 0 and all Strings to null when never set.
         */
        private int    direction;
        /**
         * Kept apart from answer, so nothing here checks that it equals the answer's length.
         */
        private int    answer_length;
        private String topic;
        private int    id;
        private String category;
        private int    type;
        private String option;
        private String topic_icon;
        private String topic_url;
        private int    topic_type;
        private String category_max;
        private String desc;
        private String answer;

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public int getAnswer_length() {
            return answer_length;
        }

        public void setAnswer_length(int answer_length) {
            this.answer_length = answer_length;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOption() {
            return option;
        }

        public void setOption(String option) {
            this.option = option;
        }

        public String getTopic_icon() {
            return topic_icon;
        }

        public void setTopic_icon(String topic_icon) {
            this.topic_icon = topic_icon;
        }

        public String getTopic_url() {
            return topic_url;
        }

        public void setTopic_url(String topic_url) {
            this.topic_url = topic_url;
        }

        public int getTopic_type() {
            return topic_type;
        }

        public void setTopic_type(int topic_type) {
            this.topic_type = topic_type;
        }

        public String getCategory_max() {
            return category_max;
        }

        public void setCategory_max(String category_max) {
            this.category_max = category_max;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
