// Part of the stand-in game server: one player (or robot) as the server keeps it in memory.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.symevik.shutiao.standin.Codec.obj;

final class Account {
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    final long id;
    final String token;
    final boolean robot;
    String name;
    String icon;
    String sex = "";
    String school = "薯条大学";
    String birth = "2000-01-01";
    int gold = 100;
    int charm = 100;
    int exp;
    int games;
    int wins;
    boolean isNew = true;
    /** Right and answered counts for each of the six category bars of questions.json. */
    final int[][] categories = new int[6][2];
    final Set<Long> friends = new LinkedHashSet<>();
    final Set<Long> blocked = new LinkedHashSet<>();
    /** Who asked to be this player's friend, with the time in seconds. */
    final Map<Long, Long> applicants = new LinkedHashMap<>();
    final List<JsonObject> systemMessages = new ArrayList<>();
    final List<JsonObject> giftMessages = new ArrayList<>();
    int systemUnread;
    int giftUnread;
    final List<JsonObject> records = new ArrayList<>();
    final List<JsonObject> pendingAchievements = new ArrayList<>();
    /** Reports made against this player: who reported ("user_id") and the reason ("id", 1..4). */
    final List<JsonObject> reports = new ArrayList<>();
    /** Charm lost by leaving running games, told (escape_punishment) at the next login. */
    int escapedCharm;
    final Set<Integer> achieved = new HashSet<>();
    /** Question id to this player's rating: 1 like, 0 dislike. */
    final Map<Integer, Integer> likes = new HashMap<>();
    private String today = "";
    int todayRight;
    int todayPraise;
    int todaySpectators;
    int todayScore;
    boolean todaySummarySent;

    Account(long id, String token, String name, String icon, boolean robot) {
        this.id = id;
        this.token = token;
        this.name = name;
        this.icon = icon;
        this.robot = robot;
    }

    /**
     * Starts the day's counters afresh on the first use of a new day.
     */
    Account today() {
        String now = LocalDate.now().toString();
        if (!now.equals(today)) {
            today = now;
            todayRight = todayPraise = todaySpectators = todayScore = 0;
            todaySummarySent = false;
        }
        return this;
    }

    int age() {
        try {
            return Math.max(0, LocalDate.now().getYear() - Integer.parseInt(birth.substring(0, 4)));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    String constellation() {
        try {
            int month = Integer.parseInt(birth.substring(5, 7));
            int day = Integer.parseInt(birth.substring(8, 10));
            return SIGNS[(day < SIGN_STARTS[month - 1] ? month - 1 : month) % 12];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** UserInfoCard.UserInfoBean. */
    JsonObject info() {
        return obj("user_id", id, "nick", name, "icon_big", icon, "gender", sex, "age", age(), "birth", birth,
                "school", school, "constellation", constellation(), "charm", charm, "exp", exp, "game_win", wins, "gold", gold);
    }

    /** UserInfoCard.StatisticsBean: games, win rate and the six category bars in percent. */
    JsonObject statistics() {
        List<Integer> bars = new ArrayList<>();
        for (int[] bar : categories) {
            bars.add(bar[1] == 0 ? 0 : bar[0] * 100 / bar[1]);
        }
        return obj("game_total", games, "win_rate", games == 0 ? 0 : wins * 100 / games, "catagory", bars);
    }

    /** UserBaseInfo, the row of friend and application lists. */
    JsonObject base(int status, long since) {
        return obj("user_id", id, "nick", name, "icon_big", icon, "gender", sex, "school", school,
                "msg", "我是" + name, "create_date", since, "user_status", status);
    }

    /** The short form other players' events carry. */
    JsonObject face() {
        return obj("user_id", id, "user_name", name, "icon_big", icon);
    }
}
