// Part of the stand-in game server: one game in a room: rounds, answers, quick answers, robots, votes, scores and the end.
package com.symevik.shutiao.standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

import static com.symevik.shutiao.standin.Codec.num;
import static com.symevik.shutiao.standin.Codec.obj;
import static com.symevik.shutiao.standin.Codec.str;
import static com.symevik.shutiao.standin.Questions.type;

/**
 * A round: start_show_question, do_answer_ready, start_do_answer, answers, do_answer_end. In a
 * team game the red and blue seats of the round ((round - 1) % 3 + 1 and that + 3) answer; in a
 * solo game, and on a team game's last question, the first to press quick_answer answers.
 */
final class Game {
    static final int ANSWER_SECONDS = 10;
    static final int RESULT_SECONDS = 3;
    /** How long the players of a team game pick categories (GameActivity) before the first question. */
    static final int CHOOSE_SECONDS = 5;

    private final GameServer server;
    private final Lobby lobby;
    private final Room room;
    private final List<JsonObject> questions;
    private final Random random;
    private boolean stopped;
    private int round;
    /** 4 question shown, 5 answering, 6 result; 0 before the first question. */
    private int phase;
    private JsonObject question;
    private JsonObject show;
    private JsonObject end;
    private final List<Account> answerers = new ArrayList<>();
    private final Map<Long, String> answers = new LinkedHashMap<>();
    private final Set<Long> done = new HashSet<>();
    private Account quickWinner;
    private boolean grabbing;
    private final List<Long> quickLate = new ArrayList<>();
    private final Set<Long> helped = new HashSet<>();
    private final Map<Long, Integer> votesCast = new HashMap<>();
    private final Map<Long, Integer> votesGot = new HashMap<>();
    private ScheduledFuture<?> deadline;
    private long answerStart;
    private final Map<Long, Integer> streaks = new HashMap<>();
    private final Map<String, Set<Long>> praises = new HashMap<>();
    private final List<Played> played = new ArrayList<>();
    /** The category each seat picked, "" for none. */
    private final String[] picked = {"", "", "", "", "", "", ""};

    /** A finished round, for the review at the end. */
    private static final class Played {
        final JsonObject question;
        final Map<Long, String> answers;
        final Map<Long, Integer> results;
        final int winChance;

        Played(JsonObject question, Map<Long, String> answers, Map<Long, Integer> results, int winChance) {
            this.question = question;
            this.answers = answers;
            this.results = results;
            this.winChance = winChance;
        }
    }

    Game(GameServer server, Room room) {
        this.server = server;
        this.lobby = server.lobby;
        this.room = room;
        this.questions = server.questions.draw(GameServer.questionTypes);
        this.random = new Random(GameServer.seed);
    }

    void start() {
        room.game = this;
        room.scores.clear();
        lobby.broadcast(room, "room_info", room.info());
        List<String> media = new ArrayList<>();
        for (JsonObject q : questions) {
            if (q.has("topic_url")) {
                media.add(server.resource(str(q, "topic_url")));
            }
        }
        lobby.broadcast(room, "start_game", obj("media_urls", media, "choice_category_time", room.type == Room.SOLO ? 0 : CHOOSE_SECONDS));
        later(3000, this::showQuestion);
    }

    void stop() {
        stopped = true;
        if (deadline != null) {
            deadline.cancel(false);
        }
    }

    /** GameInfo of room_info: status 4 or 5 with the question, 6 with the question and its result. */
    JsonObject info() {
        if (phase < 4) {
            return null;
        }
        return obj("game_status", phase, "content", phase == 6 ? Arrays.asList(show, end) : Arrays.asList(show));
    }

    void receive(Account me, String command, JsonObject c) {
        switch (command) {
            case "quick_answer":
                grab(me);
                return;
            case "do_answer":
                answer(me, str(c, "answer"));
                return;
            case "do_answer_help":
                if (phase == 5 && helped.add(me.id)) {
                    lobby.broadcast(room, "do_answer_help", obj("user_id", me.id, "user_name", me.name, "icon_big", me.icon));
                }
                return;
            case "choice_category":
                choose(me, str(c, "category_name"));
                return;
            case "praise":
                praise(me, str(c, "question_id"), server.accounts.byId(num(c, "other_id")));
                return;
            default:
        }
    }

    /** A team player's category pick before the first question: everyone sees both teams' picks by seat. */
    private void choose(Account me, String category) {
        int seat = room.seatOf(me);
        if (round > 0 || seat == 0 || room.type == Room.SOLO) {
            return;
        }
        picked[seat] = category;
        lobby.broadcast(room, "choice_category", obj("red_category", new ArrayList<>(Arrays.asList(picked).subList(1, 4)),
                "blue_category", new ArrayList<>(Arrays.asList(picked).subList(4, 7))));
    }

    private boolean quickRound() {
        return room.type == Room.SOLO || round == questions.size();
    }

    private ScheduledFuture<?> later(long ms, Runnable step) {
        return server.schedule(ms, () -> {
            if (!stopped && room.game == this) {
                step.run();
            }
        });
    }

    private void showQuestion() {
        round++;
        question = questions.get(round - 1);
        phase = 4;
        answerers.clear();
        answers.clear();
        done.clear();
        quickWinner = null;
        quickLate.clear();
        helped.clear();
        votesCast.clear();
        votesGot.clear();
        long red = 0;
        long blue = 0;
        if (!quickRound()) {
            int seat = (round - 1) % 3 + 1;
            answerers.add(room.seats[seat]);
            answerers.add(room.seats[seat + 3]);
            red = room.seats[seat].id;
            blue = room.seats[seat + 3].id;
        }
        show = obj("question", Questions.forClient(question, server), "cur_round", round, "total_round", questions.size(),
                "do_answer_time", ANSWER_SECONDS, "red_user_id", red, "blue_user_id", blue, "do_answer_user_id", 0, "type", type(question));
        lobby.broadcast(room, "start_show_question", show);
        later(Questions.media(type(question)) ? 6000 : 2000, () -> {
            lobby.broadcast(room, "do_answer_ready", obj("ready_time", 3));
            later(3000, this::startAnswer);
        });
    }

    private void startAnswer() {
        phase = 5;
        answerStart = System.currentTimeMillis();
        lobby.broadcast(room, "start_do_answer", show);
        if (quickRound()) {
            // Robots let people try first: one presses at half time if nobody has.
            later(ANSWER_SECONDS * 500, () -> {
                List<Account> robots = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    if (room.seats[i].robot) {
                        robots.add(room.seats[i]);
                    }
                }
                if (quickWinner == null && !robots.isEmpty()) {
                    grab(robots.get(random.nextInt(robots.size())));
                }
            });
        } else {
            for (Account a : answerers) {
                if (a.robot) {
                    robotAnswer(a);
                }
            }
        }
        deadline = later(ANSWER_SECONDS * 1000, this::endRound);
    }

    /**
     * The first press wins; presses within the next 300 ms are named as the ones too late.
     */
    private void grab(Account a) {
        if (phase != 5 || !quickRound() || room.seatOf(a) == 0) {
            return;
        }
        if (quickWinner != null) {
            if (grabbing && a != quickWinner && !quickLate.contains(a.id)) {
                quickLate.add(a.id);
            }
            return;
        }
        quickWinner = a;
        grabbing = true;
        later(300, () -> {
            grabbing = false;
            answerers.add(quickWinner);
            show.addProperty("do_answer_user_id", quickWinner.id);
            long spent = (long) ((System.currentTimeMillis() - answerStart) * GameServer.speed / 1000);
            lobby.broadcast(room, "quick_answer", obj("user_id", quickWinner.id, "quick_fail_user_ids", quickLate,
                    "delayed", Math.max(1, ANSWER_SECONDS - spent)));
            if (quickWinner.robot) {
                robotAnswer(quickWinner);
            }
        });
    }

    /** Robots answer after a second or two, right six times in ten (seeded). */
    private void robotAnswer(Account robot) {
        later(1000 + random.nextInt(1000), () -> {
            String answer = str(question, "answer");
            int type = type(question);
            if (random.nextInt(10) >= 6) {
                answer = Questions.choice(type) ? String.valueOf(Integer.parseInt(answer) % (type == 7 ? 2 : 4) + 1) : "不知道";
            }
            // An open question is answered in words, a song by singing its words.
            answer(robot, type == 12 ? "我喜欢春天，花都开了" : Questions.open(type) ? str(question, "option") : answer);
        });
    }

    /**
     * An option is final; a text or voice answer may be tried again until it is right; an open
     * question or a song is answered by voice until the time is up. The answerer hears do_answer.
     */
    private void answer(Account a, String text) {
        // SoloGameActivity answers each round without quick_answer: a seated person's own answer counts too.
        if (phase == 5 && room.type == Room.SOLO && !a.robot && room.seatOf(a) > 0 && !answerers.contains(a)) {
            answerers.add(a);
        }
        if (phase != 5 || !answerers.contains(a) || done.contains(a.id)) {
            return;
        }
        int type = type(question);
        boolean right = Questions.right(question, text);
        answers.put(a.id, text);
        if ((right || Questions.choice(type)) && !Questions.open(type)) {
            done.add(a.id);
        }
        if (!a.robot) {
            lobby.send(a, "do_answer", obj("result", right ? "1" : "0"));
        } else if (Questions.voice(type)) {
            lobby.broadcast(room, "robot_do_answer", obj("room_index", room.seatOf(a), "url", server.resource("voice/robot.mp3")));
        }
        if (done.size() == answerers.size()) {
            endRound();
        }
    }

    private void endRound() {
        if (phase != 5) {
            return;
        }
        phase = 6;
        if (deadline != null) {
            deadline.cancel(false);
        }
        int type = type(question);
        Map<Long, Integer> before = new HashMap<>(room.scores);
        Map<Long, Integer> results = new HashMap<>();
        List<JsonObject> answerResult = new ArrayList<>();
        int right = 0;
        for (Account a : answerers) {
            String given = answers.get(a.id);
            boolean ok = given != null && Questions.right(question, given);
            int score = !ok ? 0 : type == 12 ? votesGot.getOrDefault(a.id, 0) * 5
                    : Questions.open(type) ? praises.getOrDefault(str(question, "id"), new HashSet<>()).size() * 5
                    : quickRound() && room.type != Room.SOLO ? 20 : 10;
            room.scores.put(a.id, room.score(a) + score);
            results.put(a.id, ok ? 1 : 0);
            right += ok ? 1 : 0;
            int index = room.seatOf(a);
            answerResult.add(obj("user_id", a.id, "user_answer", given == null ? "" : given, "result", ok ? 1 : 0, "score", score,
                    "total_score", room.score(a), "room_index", index, "group_id", room.group(index), "answer", str(question, "answer")));
            count(a, ok);
        }
        int winChance = answerers.isEmpty() ? 0 : right * 100 / answerers.size();
        end = obj("answer", str(question, "answer"), "win_chance", winChance, "show_result_time", RESULT_SECONDS,
                "red_group_score", groupScore(1), "blue_group_score", groupScore(4), "answer_result", answerResult);
        lobby.broadcast(room, "do_answer_end", end);
        tell(results, before);
        played.add(new Played(question, new HashMap<>(answers), results, winChance));
        later(RESULT_SECONDS * 1000, round == questions.size() ? this::finish : this::showQuestion);
    }

    private int groupScore(int firstSeat) {
        int sum = 0;
        for (int i = firstSeat; i < firstSeat + 3; i++) {
            sum += room.score(room.seats[i]);
        }
        return sum;
    }

    private void count(Account a, boolean ok) {
        int streak = ok ? streaks.getOrDefault(a.id, 0) + 1 : 0;
        streaks.put(a.id, streak);
        if (streak == 3) {
            JsonObject info = room.entry(a);
            info.addProperty("is_room", true);
            for (Account member : room.members()) {
                lobby.notice(member, "5", "message", "连续答对3题", "name", "showtime", "user_info", info);
            }
        }
        int bar = server.questions.bar(question);
        if (!a.robot && bar >= 0) {
            a.categories[bar][1]++;
            a.categories[bar][0] += ok ? 1 : 0;
            a.today().todayRight += ok ? 1 : 0;
        }
    }

    /**
     * The notices after a round: 2 to the room for each answer (the bottom banner: amazing when
     * right, diss when wrong), 7 to each person who answered, 8 to their teammates, and in a solo
     * game 6 to each person with the players they have just passed.
     */
    private void tell(Map<Long, Integer> results, Map<Long, Integer> before) {
        for (Account a : answerers) {
            boolean ok = results.get(a.id) == 1;
            for (Account member : room.members()) {
                lobby.notice(member, "2", "message", ok ? "答对了" : "答错了", "sound_effects", ok ? "1" : "0",
                        "name", ok ? "amazing" : "diss", "user_info", room.entry(a));
            }
            lobby.notice(a, "7", "message", ok ? "答对了！" : "答错了，再接再厉");
            for (int i = 1; i <= 6; i++) {
                Account mate = room.seats[i];
                if (room.type != Room.SOLO && mate != a && room.group(i) == room.group(room.seatOf(a))) {
                    lobby.notice(mate, "8", "message", "队友" + a.name + (ok ? "答对了" : "答错了"));
                }
            }
        }
        if (room.type == Room.SOLO) {
            for (int i = 1; i <= 6; i++) {
                Account me = room.seats[i];
                List<Long> passed = new ArrayList<>();
                for (int j = 1; j <= 6; j++) {
                    Account other = room.seats[j];
                    if (other != me && before.getOrDefault(me.id, 0) <= before.getOrDefault(other.id, 0) && room.score(me) > room.score(other)) {
                        passed.add(other.id);
                    }
                }
                if (!passed.isEmpty()) {
                    lobby.notice(me, "6", "more_than_user_ids", passed);
                }
            }
        }
    }

    /**
     * game_end to everyone in the room, with ranks, scores and each one's own review; then, once a
     * day, the day's summary (1). The achievements reached wait for the next login (Lobby). A robot
     * room plays on.
     */
    private void finish() {
        phase = 0;
        room.game = null;
        List<Account> ranked = new ArrayList<>(Arrays.asList(room.seats).subList(1, 7));
        ranked.sort((a, b) -> room.score(b) - room.score(a));
        int red = groupScore(1);
        int blue = groupScore(4);
        int winner = room.type == Room.SOLO ? 0 : red > blue ? 1 : blue > red ? 2 : 0;
        List<JsonObject> userInfoList = new ArrayList<>();
        List<Long> ranking = new ArrayList<>();
        for (Account a : ranked) {
            userInfoList.add(obj("rank", ranking.size() + 1, "total_score", room.score(a), "icon_big", a.icon, "user_id", a.id,
                    "user_name", a.name, "school", a.school, "constellation", a.constellation(), "age", a.age(), "charm", a.charm, "gender", a.sex));
            ranking.add(a.id);
        }
        JsonObject result = obj("user_info_list", userInfoList, "red_group", group(1, red), "blue_group", group(4, blue),
                "win_group_id", winner, "total_score_ranking", ranking);
        Map<Account, List<JsonObject>> reached = new HashMap<>();
        for (int i = 1; i <= 6; i++) {
            Account a = room.seats[i];
            if (!a.robot) {
                boolean won = room.type == Room.SOLO ? ranked.get(0) == a && room.score(a) > 0 : room.group(i) == winner;
                reached.put(a, server.accounts.finishGame(a, room.score(a), won));
                a.records.add(0, record(a));
            }
        }
        for (Account member : room.members()) {
            JsonObject value = result.deepCopy();
            value.add("review", review(member));
            lobby.send(member, "game_end", value);
            if (member.robot) {
                continue;
            }
            Account today = member.today();
            if (reached.containsKey(member) && !today.todaySummarySent) {
                today.todaySummarySent = true;
                lobby.notice(member, "1", "today_data", obj("answer_true", String.valueOf(today.todayRight),
                        "receive_praise", String.valueOf(today.todayPraise), "receive_spectator", String.valueOf(today.todaySpectators),
                        "total_score", String.valueOf(today.todayScore)));
            }
        }
        if (room.robotRoom) {
            server.schedule(5000, () -> {
                if (room.game == null && server.lobby.rooms.get(room.name) == room) {
                    new Game(server, room).start();
                }
            });
        }
    }

    private JsonObject group(int firstSeat, int total) {
        List<JsonObject> players = new ArrayList<>();
        for (int i = firstSeat; i < firstSeat + 3; i++) {
            Account a = room.seats[i];
            players.add(obj("total_score", room.score(a), "icon_big", a.icon, "user_id", a.id, "room_index", i,
                    "user_name", a.name, "school", a.school, "group_id", room.group(i)));
        }
        return obj("total_score", total, "user_info_list", players);
    }

    /** PlayedTogetherBean: the other five players of this game. */
    private JsonObject record(Account me) {
        List<JsonObject> users = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            Account a = room.seats[i];
            if (a != me) {
                users.add(obj("user_id", String.valueOf(a.id), "nick", a.name, "icon_big", a.icon, "gender", a.sex));
            }
        }
        return obj("create_date", System.currentTimeMillis() / 1000, "room_type_str", room.type == Room.SOLO ? "个人嗨皮" : "组队嗨皮",
                "users", users);
    }

    /** ReviewBean: the game's questions with this person's answers, results and ratings. */
    private JsonObject review(Account me) {
        List<JsonObject> reviewed = new ArrayList<>();
        for (int i = 0; i < played.size(); i++) {
            Played p = played.get(i);
            JsonObject q = Questions.forClient(p.question, server);
            int id = q.get("id").getAsInt();
            q.addProperty("cur_round", i + 1);
            q.addProperty("user_answer", p.answers.getOrDefault(me.id, ""));
            q.addProperty("result", p.results.containsKey(me.id) ? String.valueOf(p.results.get(me.id)) : "");
            q.addProperty("win_chance", p.winChance);
            q.addProperty("like", me.likes.getOrDefault(id, -1));
            Account maker = server.accounts.maker;
            q.add("maker_user_info", obj("user_id", maker.id, "name", maker.name, "icon_big", maker.icon));
            reviewed.add(q);
        }
        return obj("total_round", questions.size(), "questions", reviewed);
    }

    /**
     * A vote on an open question (send_gift with is_vote) for the one answering: it costs the
     * gift's price and each voter has a limit; a refused vote answers success false.
     */
    void vote(Account me, JsonObject c) {
        Account to = server.accounts.byId(num(c, "other_id"));
        int price = Gifts.price((int) num(c, "id"));
        boolean ok = phase == 5 && type(question) == 12 && answerers.contains(to) && to != me && price >= 0
                && me.gold >= price && votesCast.getOrDefault(me.id, 0) < Accounts.VOTE_LIMIT;
        JsonObject value = obj("success", ok, "user_id", String.valueOf(me.id), "other_id", String.valueOf(num(c, "other_id")),
                "id", num(c, "id"), "num", 1, "exp", ok ? 5 : 0, "message", ok ? me.name + "投了" + to.name + "一票" : "投票失败",
                "is_vote", true, "question_id", num(c, "question_id"));
        if (!ok) {
            lobby.send(me, "send_gift", value);
            return;
        }
        me.gold -= price;
        votesCast.put(me.id, votesCast.getOrDefault(me.id, 0) + 1);
        votesGot.put(to.id, votesGot.getOrDefault(to.id, 0) + 1);
        lobby.broadcast(room, "send_gift", value);
    }

    /** praise: the first like of a question by someone shows to all; a second one only tells them no. */
    private void praise(Account me, String questionId, Account to) {
        Set<Long> praisers = praises.computeIfAbsent(questionId, k -> new HashSet<>());
        boolean first = praisers.add(me.id);
        JsonObject value = obj("question_id", questionId, "success", first, "total", praisers.size(), "user_icon", me.icon);
        if (!first) {
            lobby.send(me, "praise", value);
            return;
        }
        if (to != null) {
            to.today().todayPraise++;
        }
        lobby.broadcast(room, "praise", value);
    }

    /** A robot took the seat of someone who left: it answers for them and keeps their points. */
    void replaced(Account gone, Account robot) {
        room.scores.put(robot.id, room.score(gone));
        int at = answerers.indexOf(gone);
        if (at >= 0) {
            answerers.set(at, robot);
            if (phase == 5 && !done.contains(gone.id)) {
                robotAnswer(robot);
            }
        }
        if (quickWinner == gone) {
            quickWinner = robot;
        }
    }
}
