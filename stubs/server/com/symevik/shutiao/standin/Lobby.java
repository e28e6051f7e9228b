// Part of the stand-in game server: who is connected, matching, and the room commands of the game socket.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMGroupManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.symevik.shutiao.standin.Codec.num;
import static com.symevik.shutiao.standin.Codec.obj;
import static com.symevik.shutiao.standin.Codec.str;

final class Lobby {
    /** How long a match waits for more people before robots fill the seats, and how long the found players show. */
    static final int MATCH_WAIT_MS = 2000;
    static final int MATCH_SHOW_MS = 2000;

    private final GameServer server;
    private final Map<Long, GameSocket> sockets = new HashMap<>();
    final Map<Long, List<JsonObject>> received = new HashMap<>();
    final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<Long, Room> roomOf = new HashMap<>();
    /** People waiting for a match, by room_type: 3 solo, 4 team. */
    private final Map<Integer, List<Account>> queues = new HashMap<>();
    private int nextRoom = 100001;

    Lobby(GameServer server) {
        this.server = server;
    }

    void receive(GameSocket socket, JsonObject c) {
        String command = str(c, "command");
        if ("login".equals(command) || "reconnect".equals(command)) {
            Account account = server.accounts.byToken(str(c, "user_token"));
            if (account == null) {
                socket.send(command, 401, "登录已失效，请重新登录", null);
                return;
            }
            socket.user = account;
            sockets.put(account.id, socket);
            record(account, c);
            if ("login".equals(command)) {
                socket.send(command, 200, "success", obj("user_id", account.id));
                notice(account, "4", "message_info", server.accounts.messageInfo(account));
                // A punishment and the achievements of the last games show once the player is back.
                if (account.escapedCharm > 0) {
                    socket.send("escape_punishment", 200, "success", obj("charm", -account.escapedCharm));
                    account.escapedCharm = 0;
                }
                if (!account.pendingAchievements.isEmpty()) {
                    notice(account, "3", "achievement", new ArrayList<>(account.pendingAchievements));
                    account.pendingAchievements.clear();
                }
            } else {
                reconnect(account, rooms.get(str(c, "room_name")));
            }
            return;
        }
        Account me = socket.user;
        if (me == null) {
            socket.send(command, 401, "请先登录", null);
            return;
        }
        record(me, c);
        Room room = roomOf.get(me.id);
        switch (command) {
            case "heartbeat":
                return;
            case "join_match":
                match(me, (int) num(c, "room_type"));
                return;
            case "join_game":
                // GameActivity's quick join (mode 0): a team match.
                match(me, 4);
                return;
            case "cancel_match":
                boolean queued = queues.containsKey((int) num(c, "room_type")) && queues.get((int) num(c, "room_type")).remove(me);
                send(me, command, obj("result", queued ? "success" : "fail"));
                return;
            case "create_room":
                createRoom(me);
                return;
            case "join_room":
                joinRoom(me, rooms.get(str(c, "room_name")));
                return;
            case "leave_room":
                // kickUser sends other_id and no user_id.
                if (c.has("other_id") && !c.has("user_id")) {
                    kick(me, room, server.accounts.byId(num(c, "other_id")));
                } else {
                    leave(me, true);
                }
                return;
            case "move_index":
                move(me, room, (int) num(c, "new_index"));
                return;
            case "start_game":
            case "again_round":
                startGame(me, room, command);
                return;
            case "send_gift":
                if (room == null) {
                    fail(me, command, "不在房间里");
                } else if (c.has("is_vote")) {
                    if (room.game == null) {
                        fail(me, command, "投票已结束");
                    } else {
                        room.game.vote(me, c);
                    }
                } else {
                    Gifts.send(server, room, me, c);
                }
                return;
            default:
                if (room != null && room.game != null) {
                    room.game.receive(me, command, c);
                }
        }
    }

    /** A connection ended: its player stops waiting, and leaves a room where no game runs. */
    void closed(GameSocket socket) {
        Account user = socket.user;
        if (user == null || sockets.get(user.id) != socket) {
            return;
        }
        sockets.remove(user.id);
        for (List<Account> queue : queues.values()) {
            queue.remove(user);
        }
        Room room = roomOf.get(user.id);
        if (room != null && room.game == null) {
            leave(user, false);
        }
    }

    private void record(Account a, JsonObject command) {
        received.computeIfAbsent(a.id, k -> new ArrayList<>()).add(command);
    }

    boolean online(Account a) {
        return sockets.containsKey(a.id);
    }

    Room roomOf(Account a) {
        return roomOf.get(a.id);
    }

    void send(Account a, String command, Object value) {
        send(a, command, 200, "success", value);
    }

    void send(Account a, String command, int code, String message, Object value) {
        GameSocket socket = sockets.get(a.id);
        if (socket != null) {
            socket.send(command, code, message, value);
        }
    }

    void fail(Account a, String command, String message) {
        send(a, command, 400, message, null);
    }

    void broadcast(Room room, String command, Object value) {
        for (Account member : room.members()) {
            send(member, command, value);
        }
    }

    /** A "notice" frame: type "1".."8" and the fields of that type's bean. */
    void notice(Account a, String type, Object... fields) {
        JsonObject value = obj(fields);
        value.addProperty("type", type);
        send(a, "notice", value);
    }

    /** The room's chat is a group of the IM service, opened for it; whoever comes in is told to join it. */
    private void chatGroup(Room room, Account a) {
        TIMGroupManager.getInstance().openGroup(room.name);
        send(a, "tx_create_room_success", obj("action_status", "OK", "group_id", room.name));
    }

    private void match(Account me, int type) {
        if (type != 3 && type != 4) {
            fail(me, "join_match", "匹配类型不正确");
            return;
        }
        if (type == 4 && me.charm < Accounts.JOIN_TEAM_CHARM) {
            fail(me, "join_match", "魅力值达到" + Accounts.JOIN_TEAM_CHARM + "才能进入组队房间");
            return;
        }
        leave(me, false);
        queues.computeIfAbsent(7 - type, k -> new ArrayList<>()).remove(me);
        List<Account> queue = queues.computeIfAbsent(type, k -> new ArrayList<>());
        if (!queue.contains(me)) {
            queue.add(me);
        }
        if (queue.size() >= 6) {
            formMatch(type);
        } else if (queue.size() == 1) {
            server.schedule(MATCH_WAIT_MS, () -> formMatch(type));
        }
    }

    /**
     * Seats up to six waiting people, fills the other seats with robots, shows everyone the
     * players found, and starts the game once the match animation has had its time.
     */
    private void formMatch(int type) {
        List<Account> queue = queues.get(type);
        if (queue == null || queue.isEmpty()) {
            return;
        }
        Room room = newRoom(type == 3 ? Room.SOLO : Room.TEAM, false);
        for (int i = 1; i <= 6 && !queue.isEmpty(); i++) {
            seat(room, queue.remove(0), i);
            chatGroup(room, room.seats[i]);
        }
        room.owner = room.seats[1];
        fillRobots(room);
        List<JsonObject> players = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            players.add(obj("user_id", room.seats[i].id, "icon_big", room.seats[i].icon));
        }
        broadcast(room, "match_success", obj("userInfo_list", players));
        server.schedule(MATCH_SHOW_MS, () -> {
            if (rooms.get(room.name) == room && room.game == null) {
                fillRobots(room);
                new Game(server, room).start();
            }
        });
    }

    private void createRoom(Account me) {
        leave(me, false);
        Room room = newRoom(Room.FRIEND, false);
        seat(room, me, 1);
        room.owner = me;
        chatGroup(room, me);
        send(me, "room_info", room.info());
    }

    /**
     * Takes a free seat, or watches when the room is full or playing. Everyone gets the new
     * room_info; the others also hear of a new viewer.
     */
    private void joinRoom(Account me, Room room) {
        if (room == null) {
            send(me, "join_room_fail", 200, "房间已解散了哦", null);
            // GameActivity and SoloGameActivity read a failed join as join_room with another code.
            send(me, "join_room", 400, "房间已解散了哦", null);
            return;
        }
        if (roomOf.get(me.id) != room) {
            leave(me, false);
            int free = room.freeSeat();
            if (room.game == null && free > 0) {
                seat(room, me, free);
                if (room.owner == null) {
                    room.owner = me;
                }
            } else {
                room.viewers.add(me);
                roomOf.put(me.id, room);
                for (Account player : room.members()) {
                    if (!player.robot && room.seatOf(player) > 0) {
                        player.today().todaySpectators++;
                    }
                }
            }
            chatGroup(room, me);
            JsonObject entry = room.entry(me);
            for (Account member : room.members()) {
                if (member != me) {
                    if (room.seatOf(me) == 0) {
                        send(member, "spectator", obj("room_name", room.name, "type", 1, "user_list", Collections.singletonList(entry)));
                    }
                }
            }
        }
        send(me, "room_info", room.info());
        for (Account member : room.members()) {
            if (member != me) {
                send(member, "room_info", room.info());
            }
        }
    }

    /**
     * Leaving a running game costs charm (escape_punishment at the next login) and a robot plays on
     * in the seat.
     * The leaver alone gets leave_room; the room goes when no person is left in it.
     */
    void leave(Account me, boolean reply) {
        for (List<Account> queue : queues.values()) {
            queue.remove(me);
        }
        Room room = roomOf.remove(me.id);
        if (room == null) {
            if (reply) {
                send(me, "leave_room", obj("owner_id", 0));
            }
            return;
        }
        int index = room.seatOf(me);
        if (index > 0 && room.game != null) {
            me.charm = Math.max(0, me.charm - Accounts.ESCAPE_CHARM);
            me.escapedCharm += Accounts.ESCAPE_CHARM;
            Account robot = server.accounts.robot();
            seat(room, robot, index);
            room.game.replaced(me, robot);
        } else if (index > 0) {
            room.seats[index] = null;
        } else {
            room.viewers.remove(me);
            broadcast(room, "spectator", obj("room_name", room.name, "type", 2, "user_list", Collections.singletonList(room.entry(me))));
        }
        if (room.owner == me) {
            room.owner = null;
            for (Account member : room.members()) {
                if (!member.robot && room.seatOf(member) > 0 && room.owner == null) {
                    room.owner = member;
                }
            }
        }
        if (reply) {
            send(me, "leave_room", obj("owner_id", room.owner == null ? 0 : room.owner.id));
        }
        if (!room.hasPeople() && !room.robotRoom) {
            close(room);
        } else {
            broadcast(room, "room_info", room.info());
        }
    }

    private void kick(Account me, Room room, Account other) {
        if (room == null || room.owner != me || room.game != null || other == null || room.seatOf(other) == 0 || other == me) {
            fail(me, "leave_room", "只有房主可以请人离开");
            return;
        }
        room.seats[room.seatOf(other)] = null;
        roomOf.remove(other.id);
        send(other, "leave_room", obj("owner_id", me.id));
        broadcast(room, "room_info", room.info());
    }

    /** Changes seats before a game; seat 0 is watching. */
    private void move(Account me, Room room, int index) {
        if (room == null || room.game != null) {
            fail(me, "move_index", room == null ? "不在房间里" : "游戏中不能换座位");
            return;
        }
        if (index < 0 || index > 6 || (index > 0 && room.seats[index] != null)) {
            fail(me, "move_index", "这个座位已经有人了");
            return;
        }
        int from = room.seatOf(me);
        if (from > 0) {
            room.seats[from] = null;
        } else {
            room.viewers.remove(me);
        }
        if (index > 0) {
            room.seats[index] = me;
        } else {
            room.viewers.add(me);
        }
        send(me, "move_index", obj("owner_id", room.owner == null ? 0 : room.owner.id, "new_index", index));
        broadcast(room, "room_info", room.info());
    }

    /** start_game, or again_round after a game: the owner's, with robots in the empty seats. */
    private void startGame(Account me, Room room, String command) {
        if (room == null || room.owner != me) {
            fail(me, command, "只有房主可以开始游戏");
            return;
        }
        if (room.game != null) {
            fail(me, command, "游戏已经开始了");
            return;
        }
        fillRobots(room);
        if (room.type == Room.FRIEND) {
            room.type = Room.TEAM;
        }
        new Game(server, room).start();
    }

    private void reconnect(Account me, Room room) {
        if (room != null && room.members().contains(me)) {
            send(me, "room_info", room.info());
        } else {
            send(me, "reconnect_fail", 200, "房间已解散了哦", null);
        }
    }

    /**
     * The room hot_room offers: one the player is not in and has not been in (history, any list
     * of room names), a playing one first, then one with a free seat, then any; null when none.
     */
    Room hotRoom(Account me, String history) {
        Set<String> seen = new HashSet<>(Arrays.asList(history.split("[^0-9]+")));
        Room best = null;
        for (Room room : rooms.values()) {
            if (room.members().contains(me) || seen.contains(room.name)) {
                continue;
            }
            if (room.game != null) {
                return room;
            }
            if (best == null || (best.freeSeat() == 0 && room.freeSeat() > 0)) {
                best = room;
            }
        }
        return best;
    }

    Room newRoom(int type, boolean robotRoom) {
        Room room = new Room(String.valueOf(nextRoom++), type, robotRoom);
        rooms.put(room.name, room);
        return room;
    }

    void seat(Room room, Account a, int index) {
        room.seats[index] = a;
        roomOf.put(a.id, room);
    }

    void fillRobots(Room room) {
        for (int i = room.freeSeat(); i > 0; i = room.freeSeat()) {
            seat(room, server.accounts.robot(), i);
        }
    }

    private void close(Room room) {
        if (room.game != null) {
            room.game.stop();
        }
        rooms.remove(room.name);
        for (Account member : room.members()) {
            if (roomOf.get(member.id) == room) {
                roomOf.remove(member.id);
            }
        }
    }
}
