/*
 * Read-only configuration holder: a download link string, five lists of preset strings (chat,
 * group chat, match chat, share content, share icons) and four nested settings objects. The class
 * and every nested type it holds implement Serializable, which Java serialization of a Config
 * needs because it writes the whole object graph. There are no setters or constructors, so every
 * field keeps its default unless set from outside.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class Config implements Serializable {

    private String app_down_url;
    private List<String> chat_content;
    private List<String> group_chat_content;
    private List<String> match_chat_content;
    private List<String> share_content;
    private List<String> share_icon;
    private GuidleConfigBean guide_config;
    private JoinGameLimit join_game_limit;
    private Escape escape;
    private OpenQuestionConfig open_question_config;

    public String getApp_down_url() {
        return app_down_url;
    }

    /**
     * Like the other list getters, this returns the stored list itself rather than a copy, so a
     * caller that changes the list changes this Config.
     */
    public List<String> getChat_content() {
        return chat_content;
    }

    public List<String> getGroup_chat_content() {
        return group_chat_content;
    }

    public List<String> getMatch_chat_content() {
        return match_chat_content;
    }

    public List<String> getShare_content() {
        return share_content;
    }

    public List<String> getShare_icon() {
        return share_icon;
    }

    public GuidleConfigBean getGuide_config() {
        return guide_config;
    }

    public JoinGameLimit getJoin_game_limit() {
        return join_game_limit;
    }

    public Escape getEscape() {
        return escape;
    }

    public OpenQuestionConfig getOpen_question_config() {
        return open_question_config;
    }

    /**
     * Pairs an int charm value with a content string.
     */
    public static class JoinGameLimit implements Serializable {

        private int charm;
        private String content;

        public int getCharm() {
            return charm;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Holds a single content string.
     */
    public static class Escape implements Serializable {

        private String content;

        public String getContent() {
            return content;
        }
    }

    /**
     * Holds the int every_user_vote_limit and a nested VoteGuideBean.
     */
    public static class OpenQuestionConfig implements Serializable {

        private int every_user_vote_limit;
        private VoteGuideBean vote_guide;

        public int getEvery_user_vote_limit() {
            return every_user_vote_limit;
        }

        public VoteGuideBean getVote_guide() {
            return vote_guide;
        }

        /**
         * Two int values, begin_time and keep_time, that are 0 when unset.
         */
        public static class VoteGuideBean implements Serializable {

            private int begin_time;
            private int keep_time;

            public int getBegin_time() {
                return begin_time;
            }

            public int getKeep_time() {
                return keep_time;
            }
        }
    }
}
