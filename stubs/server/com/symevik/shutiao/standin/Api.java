// Part of the stand-in game server: the HTTP API of network/ShutiaoApi, one case per path.
package com.symevik.shutiao.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.symevik.shutiao.standin.Codec.answer;
import static com.symevik.shutiao.standin.Codec.num;
import static com.symevik.shutiao.standin.Codec.obj;
import static com.symevik.shutiao.standin.Codec.str;

final class Api {
    private static final String[] SCHOOLS = {"薯条大学", "北京大学", "清华大学", "复旦大学", "浙江大学", "南京大学"};
    private static final String[] BANNED = {"傻逼", "妈的", "fuck"};
    private static final int PAGE = 10;

    private final GameServer server;
    private final Accounts accounts;

    Api(GameServer server) {
        this.server = server;
        this.accounts = server.accounts;
    }

    MockResponse handle(String path, JsonObject p) {
        switch (path) {
            case "sms_code":
                // Only the null check on the issued code decides this answer, and its data is
                // null. The code stays in smsCodes, where user_login with account_type 3 looks it
                // up, rather than being delivered by SMS as a real service would.
                return accounts.smsCode(str(p, "mobilephone")) == null ? answer(path, 400, "请输入正确的手机号", null) : ok(path, null);
            case "user_login":
                String[] error = {""};
                Account user = accounts.login(p, error);
                return user == null ? answer(path, 403, error[0], null) : ok(path, accounts.user(user));
            case "idfa_callback":
                return ok(path, null);
            default:
        }
        Account me = accounts.byToken(str(p, "user_token"));
        if (me == null) {
            return answer(path, 403, "登录已失效，请重新登录", null);
        }
        switch (path) {
            case "config_list":
                return ok(path, accounts.config());
            case "get_userSig":
                return ok(path, obj("userSig", "sig" + me.id + "x" + Integer.toHexString(me.token.hashCode())));
            case "user_info":
            case "user_info_card":
            case "find_friend":
                Account target = accounts.byId(num(p, "find_friend".equals(path) ? "friend_id" : "user_id"));
                return target == null ? answer(path, 404, "用户不存在", null) : ok(path, accounts.card(target, me));
            case "update_profile":
                return updateProfile(path, me, p);
            case "hot_room":
                Room hot = server.lobby.hotRoom(me, str(p, "history_room"));
                return ok(path, hot == null ? null : hot.summary(server));
            case "search_room":
                Room room = server.lobby.rooms.get(str(p, "room_name"));
                return ok(path, room == null ? null : room.summary(server));
            case "broadcast_list":
                return ok(path, broadcasts((int) num(p, "size")));
            case "get_gift_list":
                return ok(path, Gifts.list(server));
            case "content_check":
                return ok(path, contentCheck(me, accounts.byId(num(p, "friend_id")), str(p, "content")));
            case "share_action":
                JsonObject config = accounts.config();
                return ok(path, obj("share_content", config.get("share_content"), "share_icon", config.get("share_icon")));
            case "qiniu_token":
                return ok(path, obj("qiniu_token", server.qiniu.token(me)));
            case "question_like":
                me.likes.put((int) num(p, "question_id"), (int) num(p, "type"));
                return ok(path, null);
            case "game_record":
                return ok(path, page(me.records, (int) num(p, "page")));
            case "message_info":
                return ok(path, accounts.messageInfo(me));
            case "get_message_list":
                return ok(path, messages(me, (int) num(p, "type"), (int) num(p, "page")));
            case "school_search":
                List<JsonObject> schools = new ArrayList<>();
                for (int i = 0; i < SCHOOLS.length; i++) {
                    if (SCHOOLS[i].contains(str(p, "school_name"))) {
                        schools.add(obj("id", String.valueOf(i + 1), "name", SCHOOLS[i]));
                    }
                }
                return ok(path, obj("list", schools));
            case "school_recommend":
                List<JsonObject> schoolmates = new ArrayList<>();
                for (Account a : accounts.byId.values()) {
                    if (a != me && !a.robot && !me.school.isEmpty() && me.school.equals(a.school)) {
                        schoolmates.add(a.info());
                    }
                }
                return ok(path, schoolmates);
            case "get_friend_list":
                return ok(path, friends(me, (int) num(p, "type")));
            case "user_info_ids":
                List<JsonObject> users = new ArrayList<>();
                for (String id : str(p, "user_ids").split("[^0-9]+")) {
                    Account a = id.isEmpty() ? null : accounts.byId(Long.parseLong(id));
                    if (a != null) {
                        users.add(a.base(status(a), 0));
                    }
                }
                return ok(path, users);
            case "friend_list_is":
                List<Integer> relations = new ArrayList<>();
                for (String id : str(p, "friend_ids").split(",")) {
                    Account a = id.trim().isEmpty() ? null : accounts.byId(Long.parseLong(id.trim()));
                    relations.add(a == null ? 0 : accounts.relation(me, a));
                }
                return ok(path, relations);
            case "friend_operate":
                return friendOperate(path, me, (int) num(p, "type"), accounts.byId(num(p, "friend_id")));
            case "achievement_task_notice":
                List<JsonObject> reached = new ArrayList<>(me.pendingAchievements);
                me.pendingAchievements.clear();
                return ok(path, reached);
            case "share_call":
            case "push_points":
                return ok(path, null);
            case "do_report":
                Account accused = accounts.byId(num(p, "accuse_user_id"));
                int reason = (int) num(p, "id");
                if (accused == null || reason < 1 || reason > 4) {
                    return answer(path, 400, accused == null ? "用户不存在" : "请选择举报原因", null);
                }
                accused.reports.add(obj("user_id", me.id, "id", reason));
                return ok(path, null);
            default:
                return answer(path, 404, "接口不存在", null);
        }
    }

    private static MockResponse ok(String path, Object value) {
        return answer(path, 200, "success", value);
    }

    /** Fields as EditUserInfoFragment names them: nick, gender, icon_big, birth, school_id. */
    private MockResponse updateProfile(String path, Account me, JsonObject p) {
        for (Map.Entry<String, JsonElement> field : p.entrySet()) {
            String value = str(p, field.getKey());
            switch (field.getKey()) {
                case "nick":
                    if (value.trim().isEmpty()) {
                        return answer(path, 400, "昵称不能为空", null);
                    }
                    me.name = value.trim();
                    break;
                case "gender":
                    me.sex = value;
                    break;
                case "icon_big":
                    me.icon = value;
                    break;
                case "birth":
                    me.birth = value;
                    break;
                case "school_id":
                    int school = (int) num(p, "school_id");
                    if (school < 1 || school > SCHOOLS.length) {
                        return answer(path, 400, "学校不存在", null);
                    }
                    me.school = SCHOOLS[school - 1];
                    break;
                default:
            }
        }
        return ok(path, me.info());
    }

    /** 1 can be invited, 2 offline, 3 in a game. */
    private int status(Account a) {
        Room room = server.lobby.roomOf(a);
        return !server.lobby.online(a) ? 2 : room != null && room.game != null ? 3 : 1;
    }

    /** type 1 friends, 2 requests to me, 3 my blacklist. */
    private List<JsonObject> friends(Account me, int type) {
        List<JsonObject> list = new ArrayList<>();
        if (type == 2) {
            for (Map.Entry<Long, Long> request : me.applicants.entrySet()) {
                list.add(accounts.byId(request.getKey()).base(status(accounts.byId(request.getKey())), request.getValue()));
            }
            return list;
        }
        for (long id : type == 3 ? me.blocked : me.friends) {
            list.add(accounts.byId(id).base(status(accounts.byId(id)), 0));
        }
        return list;
    }

    /** type 1 ask, 2 delete or ignore, 3 block, 4 unblock, 5 accept. */
    private MockResponse friendOperate(String path, Account me, int type, Account other) {
        if (other == null || other == me) {
            return answer(path, 404, "用户不存在", null);
        }
        switch (type) {
            case 1:
                if (other.blocked.contains(me.id) || me.blocked.contains(other.id)) {
                    return answer(path, 400, "无法添加对方为好友", null);
                }
                if (!me.friends.contains(other.id)) {
                    other.applicants.put(me.id, System.currentTimeMillis() / 1000);
                    server.lobby.notice(other, "4", "message_info", accounts.messageInfo(other));
                }
                return ok(path, null);
            case 2:
            case 3:
                me.friends.remove(other.id);
                other.friends.remove(me.id);
                me.applicants.remove(other.id);
                if (type == 3) {
                    me.blocked.add(other.id);
                }
                return ok(path, null);
            case 4:
                me.blocked.remove(other.id);
                return ok(path, null);
            case 5:
                if (me.applicants.remove(other.id) == null) {
                    return answer(path, 400, "好友申请已失效", null);
                }
                me.friends.add(other.id);
                other.friends.add(me.id);
                other.applicants.remove(me.id);
                return ok(path, null);
            default:
                return answer(path, 400, "未知操作", null);
        }
    }

    /**
     * CheckContent. friend_relation: 0 none, 1 friends, 2 asked, 3 blocked (initiator_user 1 when
     * I blocked); without friend_id (room chat) the relation is 1. is_validity is false for a
     * banned word.
     */
    private JsonObject contentCheck(Account me, Account friend, String content) {
        int relation = 1;
        int initiator = 0;
        if (friend != null) {
            if (me.blocked.contains(friend.id) || friend.blocked.contains(me.id)) {
                relation = 3;
                initiator = me.blocked.contains(friend.id) ? 1 : 0;
            } else {
                relation = me.friends.contains(friend.id) ? 1 : friend.applicants.containsKey(me.id) ? 2 : 0;
            }
        }
        boolean valid = !content.trim().isEmpty();
        for (String word : BANNED) {
            valid &= !content.toLowerCase().contains(word);
        }
        return obj("friend_relation", relation, "initiator_user", initiator, "is_validity", valid);
    }

    /** type 1 system messages, 2 gifts received; reading a list marks it read. */
    private List<JsonObject> messages(Account me, int type, int page) {
        if (type == 2) {
            me.giftUnread = 0;
            return page(me.giftMessages, page);
        }
        me.systemUnread = 0;
        return page(me.systemMessages, page);
    }

    /** BroadcastBarrage: the question on screen in each playing room. */
    private List<JsonObject> broadcasts(int size) {
        List<JsonObject> list = new ArrayList<>();
        for (Room room : server.lobby.rooms.values()) {
            JsonObject info = room.game == null ? null : room.game.info();
            if (info != null && list.size() < Math.max(size, 1)) {
                JsonObject show = info.getAsJsonArray("content").get(0).getAsJsonObject();
                list.add(obj("room_name", room.name, "icon_big", room.seats[1].icon,
                        "question", str(show.getAsJsonObject("question"), "topic")));
            }
        }
        return list;
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }
}
