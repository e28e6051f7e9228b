// Part of the stand-in game server: the gift list, and gifts sent in a room, paid in gold.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.symevik.shutiao.standin.Codec.num;
import static com.symevik.shutiao.standin.Codec.obj;

final class Gifts {
    private static final String[] NAMES = {"薯条", "可乐", "汉堡"};
    /** Price in gold and the charm it gives, by gift id 1..3. */
    private static final int[] PRICES = {1, 10, 50};
    private static final int[] CHARMS = {1, 10, 60};

    private Gifts() {
    }

    /** GiftBean. */
    static JsonObject list(GameServer server) {
        List<JsonObject> gifts = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            gifts.add(obj("id", i + 1, "gift_name", NAMES[i], "gift_icon", icon(server, i + 1), "price", PRICES[i], "charm", CHARMS[i]));
        }
        return obj("list", gifts);
    }

    static String icon(GameServer server, int id) {
        return server.resource("gift/" + id + ".png");
    }

    static int price(int id) {
        return id >= 1 && id <= PRICES.length ? PRICES[id - 1] : -1;
    }

    /**
     * send_gift: id, other_id, num. Too little gold is refused with an error frame; a sent gift
     * moves gold to charm, lands in the receiver's gift messages and shows to the whole room; one
     * worth 50 charm or more also puts the receiver on the room's top banner (charm).
     */
    static void send(GameServer server, Room room, Account from, JsonObject c) {
        int id = (int) num(c, "id");
        int count = (int) Math.max(1, num(c, "num"));
        Account to = server.accounts.byId(num(c, "other_id"));
        if (price(id) < 0 || to == null || !room.members().contains(to)) {
            server.lobby.fail(from, "send_gift", "礼物送不出去了");
            return;
        }
        if (from.gold < price(id) * count) {
            server.lobby.fail(from, "send_gift", "薯条币不足");
            return;
        }
        from.gold -= price(id) * count;
        to.charm += CHARMS[id - 1] * count;
        if (!to.robot) {
            to.giftMessages.add(0, obj("other_id", String.valueOf(from.id), "other_icon", from.icon, "message", icon(server, id),
                    "number", count, "send_time", System.currentTimeMillis() / 1000));
            to.giftUnread++;
        }
        server.lobby.broadcast(room, "send_gift", obj("success", true, "user_id", String.valueOf(from.id), "other_id", String.valueOf(to.id),
                "id", id, "num", count, "exp", CHARMS[id - 1] * count, "message", from.name + "送给" + to.name + count + "个" + NAMES[id - 1]));
        if (CHARMS[id - 1] * count >= 50) {
            for (Account member : room.members()) {
                server.lobby.notice(member, "5", "message", "收到" + from.name + "的" + NAMES[id - 1] + "，人气爆表", "name", "charm",
                        "user_info", room.entry(to));
            }
        }
    }
}
