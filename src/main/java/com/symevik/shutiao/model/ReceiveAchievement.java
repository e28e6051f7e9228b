/*
 * Holds one achievement record on its own: icon url, int reward, catalog name, share text, int
 * template id and description. It has the same fields as NoticeBeanType3.AchievementBean but is a
 * separate Serializable type, so code holding one of those must copy fields across.
 */
package com.symevik.shutiao.model;

import java.io.Serializable;

public class ReceiveAchievement implements Serializable {

    private String icon_url;
    /**
     * Both int fields default to 0 when never set.
     */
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
