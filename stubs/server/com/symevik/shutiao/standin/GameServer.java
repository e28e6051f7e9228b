// Part of the stand-in game server: starts it on a free loopback port and tells tests what the app sent.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The stand-in for the game's server, in memory: the HTTP API under apiUrl() (ShutiaoApi's paths),
 * the game WebSocket at gameUrl(), Qiniu's form upload at uploadUrl(), and small pictures and
 * media under /res/. Every request and frame is handled on one thread, in order, so the state
 * needs no locks; the accessors below hop onto that thread too.
 */
public class GameServer {
    /** Divides every wait of the game (matching, rounds, robots): 20 plays twenty times faster. */
    public static volatile double speed = 1;
    /** Seeds the SMS codes and the robots' answers. */
    public static volatile long seed = 7;
    /** Question types a game draws, in order (1 choice, 2 fill-in, 3 picture, ...); empty: all of questions.json. */
    public static volatile int[] questionTypes = {};

    private static final String API = "/Shutiao/";
    /** MockWebServer logs every request at INFO; kept here so the level set in start() stays. */
    private static final Logger LOG = Logger.getLogger(MockWebServer.class.getName());
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private final MockWebServer web = new MockWebServer();
    private final ScheduledExecutorService loop = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stand-in game server");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, List<JsonObject>> requests = new HashMap<>();
    Questions questions;
    Accounts accounts;
    Lobby lobby;
    Api api;
    QiniuUpload qiniu;

    public void start() throws IOException {
        LOG.setLevel(Level.WARNING);
        questions = new Questions();
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/game")) {
                    return new MockResponse().withWebSocketUpgrade(new GameSocket(GameServer.this));
                }
                try {
                    return call(() -> route(request));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        call(() -> {
            accounts = new Accounts(this);
            lobby = new Lobby(this);
            api = new Api(this);
            qiniu = new QiniuUpload();
            return null;
        });
    }

    /** The web server first: a request it serves may wait on the loop, which keeps running until then. */
    public void shutdown() throws IOException {
        web.shutdown();
        loop.shutdownNow();
    }

    /** Base URL of the API, ending with "/": what ShutiaoRetrofit's base URL setting takes. */
    public String apiUrl() {
        return base() + API;
    }

    /** The game socket, which logins hand out as User.game_url. */
    public String gameUrl() {
        return "ws://127.0.0.1:" + web.getPort() + "/game";
    }

    /** Qiniu's upload URL, what the app's upload setting takes: the form upload posts to "/" there. */
    public String uploadUrl() {
        return base();
    }

    private String base() {
        return "http://127.0.0.1:" + web.getPort();
    }

    /** The last SMS code issued for a phone number, or null. */
    public String smsCode(String phone) {
        return call(() -> accounts.smsCodes.get(phone));
    }

    /** The decrypted socket commands a player sent ({"command": ..., ...}), oldest first. */
    public List<JsonObject> commands(long userId) {
        return call(() -> new ArrayList<>(lobby.received.getOrDefault(userId, new ArrayList<>())));
    }

    /** The decrypted params of each request to an API path such as "user_login", oldest first. */
    public List<JsonObject> requests(String path) {
        return call(() -> new ArrayList<>(requests.getOrDefault(path, new ArrayList<>())));
    }

    /** The reports the app sent against a player ({"user_id": who reported, "id": the reason}), oldest first. */
    public List<JsonObject> reports(long userId) {
        return call(() -> new ArrayList<>(accounts.byId(userId).reports));
    }

    /** Files uploaded through Qiniu's form upload, by key. */
    public Map<String, byte[]> uploads() {
        return call(() -> new LinkedHashMap<>(qiniu.files));
    }

    public int gold(long userId) {
        return call(() -> accounts.byId(userId).gold);
    }

    public void setGold(long userId, int gold) {
        call(() -> accounts.byId(userId).gold = gold);
    }

    public void setCharm(long userId, int charm) {
        call(() -> accounts.byId(userId).charm = charm);
    }

    /** Logins from now on offer version 1.3: one that must be installed (forced) or one that may wait. */
    public void offerUpdate(boolean forced) {
        call(() -> accounts.update = forced ? 1 : 2);
    }

    /** Makes another player, e.g. one to find, befriend or chat with; answers the id. */
    public long addUser(String name) {
        return call(() -> accounts.create(name, false).id);
    }

    /** Makes two players friends, as an accepted friend request does. */
    public void befriend(long userId, long otherId) {
        call(() -> accounts.byId(userId).friends.add(otherId) && accounts.byId(otherId).friends.add(userId));
    }

    /** Sends a friend request from one player to another, as a search and "add friend" does. */
    public void askFriend(long fromId, long toId) {
        call(() -> accounts.byId(toId).applicants.put(fromId, System.currentTimeMillis() / 1000));
    }

    /** Opens a team room of six robots, playing or not, that hot_room offers; answers its name. */
    public String openRobotRoom(boolean playing) {
        return call(() -> {
            Room room = lobby.newRoom(Room.TEAM, true);
            lobby.fillRobots(room);
            if (playing) {
                new Game(this, room).start();
            }
            return room.name;
        });
    }

    /**
     * Opens a friend room, not playing, with robots in its first seats (the first is its owner) and
     * the rest free, that search_room finds; answers its name. It goes when the last person leaves.
     */
    public String openFriendRoom(int robots) {
        return call(() -> {
            Room room = lobby.newRoom(Room.FRIEND, false);
            for (int i = 1; i <= robots; i++) {
                lobby.seat(room, accounts.robot(), i);
            }
            room.owner = room.seats[1];
            return room.name;
        });
    }

    /** Robots take the free seats of the room this player is in, as people joining would; the room hears of it. */
    public void seatRobots(long userId) {
        call(() -> {
            Room room = lobby.roomOf(accounts.byId(userId));
            if (room != null && room.game == null) {
                lobby.fillRobots(room);
                lobby.broadcast(room, "room_info", room.info());
            }
            return null;
        });
    }

    String resource(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : base() + "/res/" + path;
    }

    private MockResponse route(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        if (path.startsWith(API)) {
            String name = path.substring(API.length());
            JsonObject params = Codec.params(request);
            requests.computeIfAbsent(name, k -> new ArrayList<>()).add(params);
            return api.handle(name, params);
        }
        if ("POST".equals(request.getMethod()) && "/".equals(path)) {
            return qiniu.upload(request);
        }
        if (path.startsWith("/res/")) {
            boolean picture = path.endsWith(".png") || path.endsWith(".jpg");
            return new MockResponse().setHeader("Content-Type", picture ? "image/png" : "application/octet-stream")
                    .setBody(new Buffer().write(picture ? PNG : path.getBytes()));
        }
        return new MockResponse().setResponseCode(404);
    }

    <T> T call(Callable<T> task) {
        try {
            return loop.submit(task).get(10, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void execute(Runnable task) {
        schedule(0, task);
    }

    /** Runs a step of the game after ms milliseconds, divided by speed. */
    ScheduledFuture<?> schedule(long ms, Runnable task) {
        if (loop.isShutdown()) {
            return null;
        }
        return loop.schedule(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, (long) (ms / speed), TimeUnit.MILLISECONDS);
    }
}
