/*
 * Read-only result of one answer round: the answer string, win_chance, show_result_time, each
 * side's group score and a per-user list of AnswerResultBean. Nothing in the class sets its
 * fields, so unset ints are 0 and the strings and the list are null.
 */
package com.symevik.shutiao.model;

import java.util.List;

public class EndAnswerCallback {

    private String answer;
    private int win_chance;
    private int show_result_time;
    private int red_group_score;
    private int blue_group_score;
    private List<AnswerResultBean> answer_result;

    public String getAnswer() {
        return answer;
    }

    public int getWin_chance() {
        return win_chance;
    }

    public int getShow_result_time() {
        return show_result_time;
    }

    public int getRed_group_score() {
        return red_group_score;
    }

    public int getBlue_group_score() {
        return blue_group_score;
    }

    public List<AnswerResultBean> getAnswer_result() {
        return answer_result;
    }

    /**
     * Per-user entry that keeps the user's own user_answer next to an answer string. It adds an
     * int result code, this round's score and the running total_score, plus the room_index and
     * group_id of that user.
     */
    public static class AnswerResultBean {

        private long user_id;
        private String user_answer;
        private int result;
        private int score;
        private int total_score;
        private int room_index;
        private int group_id;
        private String answer;

        public long getUser_id() {
            return user_id;
        }

        public String getUser_answer() {
            return user_answer;
        }

        public int getResult() {
            return result;
        }

        public int getScore() {
            return score;
        }

        public int getTotal_score() {
            return total_score;
        }

        public int getRoom_index() {
            return room_index;
        }

        public int getGroup_id() {
            return group_id;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
