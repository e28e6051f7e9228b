/*
 * Carries one notice whose payload is a TodayData record of four daily figures, reached through
 * getToday_data; the figures are held as strings, so code that adds or compares them must parse
 * them first.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class NoticeBeanType1 extends BaseNoticeBean implements Serializable {

    TodayData today_data;

    public TodayData getToday_data() {
        return today_data;
    }

    public void setToday_data(TodayData today_data) {
        this.today_data = today_data;
    }


    /**
     * Static nested and Serializable, so a TodayData held in today_data can be serialized along
     * with the notice; a value that did not implement Serializable here would make that fail.
     */
    public static class TodayData implements Serializable {

        String answer_true;
        String receive_praise;
        String receive_spectator;
        String total_score;

        public String getTotal_score() {
            return total_score;
        }

        public void setTotal_score(String total_score) {
            this.total_score = total_score;
        }

        public String getAnswer_true() {
            return answer_true;
        }

        public void setAnswer_true(String answer_true) {
            this.answer_true = answer_true;
        }

        public String getReceive_praise() {
            return receive_praise;
        }

        public void setReceive_praise(String receive_praise) {
            this.receive_praise = receive_praise;
        }

        public String getReceive_spectator() {
            return receive_spectator;
        }

        public void setReceive_spectator(String receive_spectator) {
            this.receive_spectator = receive_spectator;
        }
    }
}
