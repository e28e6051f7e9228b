package com.symevik.shutiao.activity;

import android.Manifest;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Solo and team play from the hall or from the Flutter pages (the startGame extra): join_match,
 * the matching animation, the players found, the game; cancelling goes back to the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobTest {
    private final Launcher device = new Launcher();
    private double speed;
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        speed = GameServer.speed;
        GameServer.speed = 2;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.perform("tap btn_wechat");
        device.closePrompts();
        untilHall();
        home = (HomeGameActivity) device.top();
    }

    /** The hot-room lookup closes every dialog when it answers: a tap waits for the hall it is meant for. */
    private void untilHall() throws Exception {
        device.until(() -> device.top() instanceof HomeGameActivity && device.find("layout_empty_room") != null
                && device.find("layout_loading") == null);
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = speed;
    }

    private String text(String id) {
        TextView view = (TextView) device.find(id);
        return view == null ? null : view.getText().toString();
    }

    /** The last socket command of this name that the server has read from this user, once there is one. */
    private JsonObject sent(String command) throws Exception {
        JsonObject[] found = {null};
        device.until(() -> {
            for (JsonObject c : device.server().commands(home.user.getUser_id())) {
                if (command.equals(c.get("command").getAsString())) {
                    found[0] = c;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void soloPlayMatchesShowsThePlayersAndStartsTheGame() throws Exception {
        device.perform("tap btn_single_play");
        assertEquals("个人嗨皮", text("match_title_tv"));
        assertEquals("正在匹配，点击取消", text("match_tips_tv"));
        assertNotNull(device.find("svga_matching"));
        assertEquals(3, sent("join_match").get("room_type").getAsInt());

        device.until(() -> "匹配成功".equals(text("match_tips_tv")));
        assertEquals("已就位", text("name6"));
        device.until(() -> home.isGaming);
        assertEquals("个人嗨皮", text("tv_room_type"));
        assertNotNull(device.find("ll_single_bottom"));
        assertEquals(1, home.currentIndex);
    }

    @Test
    public void teamPlayFromTheFlutterPagesStartsATeamGame() throws Exception {
        device.perform("tap icon_rank");
        device.perform("call game_match {\"startGame\":2}");
        assertEquals(home, device.top());
        assertEquals("组队嗨皮", text("match_title_tv"));
        assertEquals(4, sent("join_match").get("room_type").getAsInt());

        device.until(() -> device.find("match_group_vs") != null);
        device.until(() -> home.isGaming);
        assertEquals("组队嗨皮", text("tv_room_type"));
        assertNotNull(device.find("rl_group_bottom"));
    }

    @Test
    public void cancellingSendsCancelMatchAndReturnsToTheHall() throws Exception {
        // A slow match timer, so the cancel reaches the server before the match forms on any machine.
        GameServer.speed = 0.2;
        device.perform("tap btn_team_play");
        sent("join_match");
        device.perform("tap match_layout");
        assertEquals(4, sent("cancel_match").get("room_type").getAsInt());
        device.until(() -> device.find("match_tips_tv") == null && device.find("btn_team_play") != null);
        assertEquals(2, device.server().requests("hot_room").size());
    }

    @Test
    public void teamPlayNeedsTheCharmOfTheConfig() throws Exception {
        // A charm that the server has lowered since the login: it refuses the match, and the user
        // is back in the hall.
        device.server().setCharm(home.user.getUser_id(), 10);
        device.perform("tap btn_team_play");
        sent("join_match");
        device.until(() -> device.find("match_tips_tv") == null && device.find("btn_team_play") != null);
        // After a login the app knows the charm: the charm tips open, and no match is asked for.
        device.perform("restart");
        untilHall();
        device.perform("tap btn_team_play");
        assertNotNull(device.find("魅力值达到60才能进入组队房间"));
        device.perform("wait 0.5");
        assertNull(device.find("match_tips_tv"));
        assertEquals(1, device.server().commands(home.user.getUser_id()).stream()
                .filter(c -> "join_match".equals(c.get("command").getAsString())).count());
    }
}
