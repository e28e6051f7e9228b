// Part of the stand-in game server: the players it knows, their tokens, SMS codes, logins and progress.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;
import com.symevik.shutiao.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.symevik.shutiao.standin.Codec.num;
import static com.symevik.shutiao.standin.Codec.obj;
import static com.symevik.shutiao.standin.Codec.parse;
import static com.symevik.shutiao.standin.Codec.str;

final class Accounts {
    static final int JOIN_TEAM_CHARM = 60;
    static final int ESCAPE_CHARM = 10;
    static final int VOTE_LIMIT = 3;
    private static final String[] ROBOT_NAMES = {"小明", "阿花", "大白", "橙子", "皮皮", "豆豆", "土豆", "果冻"};

    private final GameServer server;
    final Map<Long, Account> byId = new LinkedHashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    /** "phone:<number>" or "<account_type>:<uid>" to the account it logs in. */
    private final Map<String, Account> byLogin = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    private final Random random;
    private long nextId = 10000;
    /** The author named on every question of questions.json. */
    final Account maker;
    /** The update that logins offer, as the app reads is_update: 0 none, 1 forced, 2 one that may wait. */
    int update;

    Accounts(GameServer server) {
        this.server = server;
        this.random = new Random(GameServer.seed);
        maker = create("薯条君", false);
        maker.isNew = false;
    }

    Account create(String name, boolean robot) {
        long id = nextId++;
        Account account = new Account(id, robot ? "" : UUID.randomUUID().toString().replace("-", ""), name,
                server.resource("head/" + id + ".png"), robot);
        byId.put(id, account);
        if (!robot) {
            byToken.put(account.token, account);
            account.systemMessages.add(obj("other_id", "0", "other_icon", "", "message", "欢迎来到薯条，快去答题吧！",
                    "number", 1, "send_time", System.currentTimeMillis() / 1000));
            account.systemUnread = 1;
        }
        return account;
    }

    Account robot() {
        Account robot = create(ROBOT_NAMES[(int) (nextId % ROBOT_NAMES.length)], true);
        robot.sex = robot.id % 2 == 0 ? "男" : "女";
        robot.school = "薯条大学";
        return robot;
    }

    Account byToken(String token) {
        return byToken.get(token);
    }

    Account byId(long id) {
        return byId.get(id);
    }

    /**
     * Issues a 4-digit code for a valid phone number, or null when the number is not one.
     */
    String smsCode(String phone) {
        if (!StringUtil.isChinaPhoneLegal(phone)) {
            return null;
        }
        // The code is sent to no phone: it is only kept in smsCodes for login to compare against.
        // A real sms_code service must deliver it by text message, since the answer carries no
        // data.
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        return code;
    }

    /**
     * The account a user_login request names: by user_token, by phone and SMS code (account_type
     * 3), or by a social profile (account_type 1 QQ, 2 WeChat). Null with the reason in error[0].
     */
    Account login(JsonObject params, String[] error) {
        if (params.has("user_token")) {
            Account account = byToken(str(params, "user_token"));
            error[0] = "登录已失效，请重新登录";
            return account;
        }
        int type = (int) num(params, "account_type");
        if (type == 3) {
            String phone = str(params, "mobilephone");
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(str(params, "sms_code"))) {
                error[0] = "验证码错误";
                return null;
            }
            smsCodes.remove(phone);
            return byLogin.computeIfAbsent("phone:" + phone, k -> create("薯条" + phone.substring(phone.length() - 4), false));
        }
        JsonObject data = parse(str(params, "data"));
        if ((type != 1 && type != 2) || str(data, "uid").isEmpty()) {
            error[0] = "登录信息不完整";
            return null;
        }
        return byLogin.computeIfAbsent(type + ":" + str(data, "uid"), k -> {
            Account account = create(str(data, "name").isEmpty() ? "薯条用户" : str(data, "name"), false);
            account.sex = str(data, "gender");
            if (!str(data, "iconurl").isEmpty()) {
                account.icon = str(data, "iconurl");
            }
            return account;
        });
    }

    /** The User the login answers, with this server's own socket address in game_url. */
    JsonObject user(Account a) {
        JsonObject user = obj("user_id", a.id, "user_token", a.token, "name", a.name, "icon_big", a.icon,
                "gold", a.gold, "charm", a.charm, "sex", a.sex, "school", a.school, "birth", a.birth, "is_new", a.isNew,
                "game_url", server.gameUrl(), "config_list", config(),
                "update_config", update == 0 ? obj("is_update", 0, "update_desc", "", "update_url", "", "version", "1.2")
                        : obj("is_update", update, "update_desc", "1. 新题型\\n2. 修复已知问题",
                        "update_url", server.resource("shutiao-1.3.apk"), "version", "1.3"));
        a.isNew = false;
        return user;
    }

    JsonObject config() {
        return obj("app_down_url", server.resource("download.html"),
                "chat_content", Arrays.asList("加油！", "太厉害了", "这题我会"),
                "group_chat_content", Arrays.asList("稳住，我们能赢", "交给我", "好样的"),
                "match_chat_content", Arrays.asList("你好呀", "一起加油", "厉害了"),
                "share_content", Arrays.asList("来薯条和我一起答题吧", "这题你会吗？"),
                "share_icon", Arrays.asList(server.resource("share/icon1.png")),
                "guide_config", obj("direction", Arrays.asList(1, 2), "today_guide", 1),
                "join_game_limit", obj("charm", JOIN_TEAM_CHARM, "content", "魅力值达到" + JOIN_TEAM_CHARM + "才能进入组队房间"),
                "escape", obj("content", "游戏中途离开，扣除魅力值"),
                "open_question_config", obj("every_user_vote_limit", VOTE_LIMIT, "vote_guide", obj("begin_time", 3, "keep_time", 3)));
    }

    /** UserInfoCard of target as viewer sees it. */
    JsonObject card(Account target, Account viewer) {
        List<JsonObject> achievements = new ArrayList<>();
        for (int i = 1; i <= Achievement.ALL.length; i++) {
            achievements.add(obj("icon", server.resource("achievement/" + i + ".png"), "state", target.achieved.contains(i) ? 1 : 0));
        }
        return obj("user_info", target.info(), "statistics", target.statistics(), "finish_achievement", achievements,
                "is_friend", relation(viewer, target), "is_task_complete", target.games > 0);
    }

    /** 1 friends (or oneself), 2 a request of viewer's is waiting, 0 none. */
    int relation(Account viewer, Account target) {
        if (viewer == target || viewer.friends.contains(target.id)) {
            return 1;
        }
        return target.applicants.containsKey(viewer.id) ? 2 : 0;
    }

    /** MessageNum, also the message_info of notice type 4. */
    JsonObject messageInfo(Account a) {
        return obj("system_notice", a.systemUnread, "stranger_notice", a.applicants.size(), "giver_notice", a.giftUnread,
                "system_message", a.systemMessages.isEmpty() ? "" : str(a.systemMessages.get(a.systemMessages.size() - 1), "message"),
                "stranger_message", a.applicants.isEmpty() ? "" : "有新的好友申请",
                "giver_message", a.giftMessages.isEmpty() ? "" : "收到了礼物", "is_task_complete", a.games > 0);
    }

    /**
     * Counts a finished game into the player's totals and answers the achievements it reached.
     */
    List<JsonObject> finishGame(Account a, int score, boolean won) {
        a.games++;
        a.wins += won ? 1 : 0;
        a.exp += score;
        a.gold += score / 10;
        a.today().todayScore += score;
        List<JsonObject> reached = new ArrayList<>();
        for (Achievement achievement : Achievement.ALL) {
            if (!a.achieved.contains(achievement.id) && achievement.reached(a)) {
                a.achieved.add(achievement.id);
                a.gold += achievement.reward;
                JsonObject bean = obj("icon_url", server.resource("achievement/" + achievement.id + ".png"), "reward", achievement.reward,
                        "catalog_name", achievement.name, "task_share", "我在薯条获得了成就【" + achievement.name + "】",
                        "task_template_id", achievement.id, "desc", achievement.desc);
                reached.add(bean);
                a.pendingAchievements.add(bean);
            }
        }
        return reached;
    }

    /** The achievements finishGame awards. */
    static final class Achievement {
        static final Achievement[] ALL = {
                new Achievement(1, "初次登场", "完成第一局游戏", 10, 1, 0, 0),
                new Achievement(2, "首战告捷", "赢得第一局游戏", 20, 0, 1, 0),
                new Achievement(3, "答题达人", "累计答对10题", 50, 0, 0, 10)};
        final int id;
        final String name;
        final String desc;
        final int reward;
        private final int games;
        private final int wins;
        private final int right;

        Achievement(int id, String name, String desc, int reward, int games, int wins, int right) {
            this.id = id;
            this.name = name;
            this.desc = desc;
            this.reward = reward;
            this.games = games;
            this.wins = wins;
            this.right = right;
        }

        boolean reached(Account a) {
            int totalRight = 0;
            for (int[] bar : a.categories) {
                totalRight += bar[0];
            }
            return a.games >= games && a.wins >= wins && totalRight >= right;
        }
    }
}
