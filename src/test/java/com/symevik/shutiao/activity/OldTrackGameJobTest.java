package com.symevik.shutiao.activity;

import android.Manifest;

import com.google.gson.JsonObject;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The older track's game screens, started from MainActivity after a login: a team game made in
 * GameActivity, a quick team join, a solo game in SoloGameActivity, and gifts and chat in each.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTrackGameJobTest {
    private final Launcher device = new Launcher();
    private double speed;
    private int[] types;

    @Before
    public void open() throws Exception {
        speed = GameServer.speed;
        types = GameServer.questionTypes;
        GameServer.speed = 10;
        GameServer.questionTypes = new int[]{1, 2};
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.perform("start MainActivity");
        // MainActivity logs in on its own socket first (after the main screen's login): its socket
        // listener, done, no longer clears the one a game screen sets.
        device.until(() -> Collections.frequency(sent(), "login") >= 2);
        device.perform("tap skip");
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = speed;
        GameServer.questionTypes = types;
    }

    /** The commands this user sent, each as "command" or "command:answer". */
    private List<String> sent() {
        List<String> names = new ArrayList<>();
        for (JsonObject c : device.server().commands(SPUtil.getUser().getUser_id())) {
            names.add(c.get("command").getAsString() + (c.has("answer") ? ":" + c.get("answer").getAsString() : ""));
        }
        return names;
    }

    private boolean shown(String key) {
        return device.find(key) != null;
    }

    @Test
    public void aTeamGameIsMadePickedAnsweredByTapAndTextAndPlayedAgain() throws Exception {
        GameServer.questionTypes = new int[]{2, 1};
        device.perform("tap create_room");

        device.until(() -> device.top() instanceof GameActivity && ((GameActivity) device.top()).currentIndex == 1);
        GameActivity game = (GameActivity) device.top();
        device.perform("tap blue1");
        device.until(() -> game.currentIndex == 4);
        device.perform("robots");
        device.until(() -> game.canStart);

        // Slow enough that a person answers each round in time.
        GameServer.speed = 2;
        device.perform("tap start_game_btn");
        device.until(() -> shown("历史"));
        device.perform("tap 历史");
        device.until(() -> sent().contains("choice_category") && !shown("历史"));

        // The first round, a fill-in, is seats 1 and 4's: the typed answer scores for blue.
        device.until(() -> shown("completion_edittext"));
        device.perform("type completion_edittext 霜");
        device.perform("tap completion_confirm_btn");
        device.until(() -> "10 分".equals(device.text("blue_point_text")));

        // The last round is a quick answer, which the robots press at half time.
        device.until(() -> shown("quick_answer"));
        device.perform("tap quick_answer");
        device.until(() -> !shown("quick_answer"));
        device.perform("tap 太平洋");
        device.until(() -> sent().contains("do_answer:1"));

        device.until(() -> shown("again_btn"));
        device.perform("tap again_btn");
        device.until(() -> sent().contains("again_round"));
        device.perform("tap setting_btn");
        device.perform("tap 离开房间");
        device.until(() -> device.top() instanceof MainActivity && sent().contains("leave_room"));
    }

    @Test
    public void aQuickTeamJoinSeatsThePlayerInAMatchedRoom() throws Exception {
        device.perform("tap team_play");
        device.until(() -> device.top() instanceof GameActivity && ((GameActivity) device.top()).currentIndex > 0);
        assertTrue(sent().contains("join_game"));
        assertEquals(((GameActivity) device.top()).roomId, device.text("roomId"));
    }

    @Test
    public void aSoloGameIsMatchedAnsweredAndPlayedAgain() throws Exception {
        device.perform("tap solo_play");
        device.until(() -> device.top() instanceof SoloGameActivity && shown("detail_a_text"));
        device.perform("tap 太平洋");
        device.until(() -> sent().contains("do_answer:1"));
        device.until(() -> shown("p1_point"));

        SoloGameActivity first = (SoloGameActivity) device.top();
        device.until(() -> shown("again_btn"));
        device.perform("tap again_btn");
        device.until(() -> device.top() instanceof SoloGameActivity && device.top() != first && sent().contains("leave_room"));
    }

    /**
     * Sends the first gift to another seated player twice, refused the first time (the server's
     * gold is 0, the dialog's still what the screen opened with), and a chat line; the sent gift
     * and the line show in the room's chat.
     */
    private void giftAndChat(int mySeat) throws Exception {
        for (int gold : new int[]{0, 100}) {
            device.server().setGold(SPUtil.getUser().getUser_id(), gold);
            device.until(() -> shown("gift_btn"));
            device.perform("tap gift_btn");
            device.until(() -> shown("gift1_layout"));
            device.perform("tap bg" + (mySeat == 2 ? 3 : 2));
            device.perform("tap gift1_layout");
            device.perform("tap send_btn");
            device.until(() -> Collections.frequency(sent(), "send_gift") == (gold == 0 ? 1 : 2));
        }
        device.until(() -> shown("送给"));

        device.perform("tap input_btn");
        device.perform("type text_edit 大家好");
        device.perform("tap send");
        device.until(() -> shown("大家好"));
    }

    @Test
    public void giftsAndChatInATeamRoom() throws Exception {
        device.perform("tap create_room");
        device.until(() -> device.top() instanceof GameActivity && ((GameActivity) device.top()).currentIndex == 1);
        device.perform("robots");
        device.until(() -> ((GameActivity) device.top()).canStart);
        giftAndChat(((GameActivity) device.top()).currentIndex);
        device.perform("tap start_game_btn");
        device.until(() -> shown("detail_a_text"));
    }

    @Test
    public void giftsAndChatInASoloRoom() throws Exception {
        device.perform("tap solo_play");
        device.until(() -> device.top() instanceof SoloGameActivity && ((SoloGameActivity) device.top()).currentIndex > 0);
        giftAndChat(((SoloGameActivity) device.top()).currentIndex);
        device.until(() -> shown("again_btn"));
    }
}
