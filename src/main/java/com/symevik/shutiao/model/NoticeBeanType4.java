/*
 * Carries a notice whose payload is one MessageInfoBean. That record groups three sources, system,
 * stranger and giver, each with a String message and an int notice value, plus one task-completion
 * flag; all values are plain fields read back through getters.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class NoticeBeanType4 extends BaseNoticeBean implements Serializable {

    /**
     * Null until setMessage_info is called, so readers must check it before reading the nested
     * values.
     */
    private MessageInfoBean message_info;

    public MessageInfoBean getMessage_info() {
        return message_info;
    }

    public void setMessage_info(MessageInfoBean message_info) {
        this.message_info = message_info;
    }

    /**
     * Static nested and Serializable, so it is written along with the enclosing notice under Java
     * serialization.
     */
    public static class MessageInfoBean implements Serializable {

        private String system_message;
        /**
         * A primitive boolean, so an unset value reads as false rather than null.
         */
        private boolean is_task_complete;
        private String giver_message;
        /**
         * The three int notice fields default to 0 and the three message strings to null when
         * never set.
         */
        private int system_notice;
        private int stranger_notice;
        private int giver_notice;
        private String stranger_message;

        public String getSystem_message() {
            return system_message;
        }

        public void setSystem_message(String system_message) {
            this.system_message = system_message;
        }

        public boolean isIs_task_complete() {
            return is_task_complete;
        }

        public void setIs_task_complete(boolean is_task_complete) {
            this.is_task_complete = is_task_complete;
        }

        public String getGiver_message() {
            return giver_message;
        }

        public void setGiver_message(String giver_message) {
            this.giver_message = giver_message;
        }

        public int getSystem_notice() {
            return system_notice;
        }

        public void setSystem_notice(int system_notice) {
            this.system_notice = system_notice;
        }

        public int getStranger_notice() {
            return stranger_notice;
        }

        public void setStranger_notice(int stranger_notice) {
            this.stranger_notice = stranger_notice;
        }

        public int getGiver_notice() {
            return giver_notice;
        }

        public void setGiver_notice(int giver_notice) {
            this.giver_notice = giver_notice;
        }

        public String getStranger_message() {
            return stranger_message;
        }

        public void setStranger_message(String stranger_message) {
            this.stranger_message = stranger_message;
        }


    }
}
