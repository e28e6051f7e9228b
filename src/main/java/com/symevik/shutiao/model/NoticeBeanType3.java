/*
 * Carries a notice holding a list of achievement records, each a nested AchievementBean with an
 * icon url, an int reward, a catalog name, share text, a template id and a description.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;
import java.util.List;

public class NoticeBeanType3 extends BaseNoticeBean implements Serializable {
    /**
     * Null until set; setAchievement stores the caller's list itself and getAchievement hands back
     * that same list, so changes made through either reference are seen by both.
     */
    private List<AchievementBean> achievement;

    public List<AchievementBean> getAchievement() {
        return achievement;
    }

    public void setAchievement(List<AchievementBean> achievement) {
        this.achievement = achievement;
    }

    /**
     * Same field set as ReceiveAchievement but a distinct type, so converting between them means
     * copying each field.
     */
    public static class AchievementBean implements Serializable {

        private String icon_url;
        private int reward;
        private String catalog_name;
        private String task_share;
        private int task_template_id;
        private String desc;

        public String getIcon_url() {
            return icon_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public String getCatalog_name() {
            return catalog_name;
        }

        public void setCatalog_name(String catalog_name) {
            this.catalog_name = catalog_name;
        }

        public String getTask_share() {
            return task_share;
        }

        public void setTask_share(String task_share) {
            this.task_share = task_share;
        }

        public int getTask_template_id() {
            return task_template_id;
        }

        public void setTask_template_id(int task_template_id) {
            this.task_template_id = task_template_id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
