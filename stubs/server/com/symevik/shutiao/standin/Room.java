// Part of the stand-in game server: a room, its six seats (1-3 red, 4-6 blue), its viewers and its owner.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.symevik.shutiao.standin.Codec.obj;

final class Room {
    /** Room types as hot_room and search_room give them: a team game, a friend room, a solo game. */
    static final int TEAM = 1;
    static final int FRIEND = 2;
    static final int SOLO = 3;

    final String name;
    int type;
    /** Opened with robots only; it plays on by itself and stays when people leave. */
    final boolean robotRoom;
    final Account[] seats = new Account[7];
    final List<Account> viewers = new ArrayList<>();
    Account owner;
    /** The running game, or null between games. */
    Game game;
    /** Total score of each seated player in the current or last game. */
    final Map<Long, Integer> scores = new HashMap<>();

    Room(String name, int type, boolean robotRoom) {
        this.name = name;
        this.type = type;
        this.robotRoom = robotRoom;
    }

    int seatOf(Account a) {
        for (int i = 1; i <= 6; i++) {
            if (seats[i] == a) {
                return i;
            }
        }
        return 0;
    }

    int freeSeat() {
        for (int i = 1; i <= 6; i++) {
            if (seats[i] == null) {
                return i;
            }
        }
        return 0;
    }

    List<Account> members() {
        List<Account> members = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            if (seats[i] != null) {
                members.add(seats[i]);
            }
        }
        members.addAll(viewers);
        return members;
    }

    boolean hasPeople() {
        for (Account member : members()) {
            if (!member.robot) {
                return true;
            }
        }
        return false;
    }

    /** 1 red (seats 1-3), 2 blue (seats 4-6); 0 in a solo game. */
    int group(int index) {
        return type == SOLO || index == 0 ? 0 : index <= 3 ? 1 : 2;
    }

    int score(Account a) {
        Integer score = scores.get(a.id);
        return score == null ? 0 : score;
    }

    /** A user_list / viewer_list entry of RoomInfo. */
    JsonObject entry(Account a) {
        int index = seatOf(a);
        return obj("user_id", a.id, "group_id", group(index), "user_name", a.name, "icon_big", a.icon, "room_index", index,
                "is_ready", index > 0, "is_owner", a == owner, "total_score", String.valueOf(score(a)), "is_robot", a.robot);
    }

    /** RoomInfo, with game_info while a game runs. */
    JsonObject info() {
        List<JsonObject> users = new ArrayList<>();
        List<JsonObject> watching = new ArrayList<>();
        for (Account member : members()) {
            (seatOf(member) > 0 ? users : watching).add(entry(member));
        }
        return obj("room_name", name, "room_type", type, "owner_id", owner == null ? 0 : owner.id, "user_list", users,
                "viewer_list", watching, "game_info", game == null ? null : game.info());
    }

    /** HotRoomBean and SearchRoomInfo. */
    JsonObject summary(GameServer server) {
        return obj("room_name", name, "is_key", "0", "room_type", type, "game_url", server.gameUrl());
    }
}
