/*
 * Runs whole games through the Launcher and its game server, from a WeChat login in setup to the
 * end screen, and checks what each button there does. The solo test plays a two-round game
 * (question types 1 and 2) and checks the ranked rows, another player's card, the review pages,
 * sharing and playing again. The team test plays one round of type 7 and goes back to the hall.
 * The server's static speed and question types are set in the tests and reset in teardown, because
 * they outlive each test.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The end of a game: the result with ranks and scores; review in ReplayActivity (left/right,
 * like, share question), share through UMeng, play again, back to the hall.
 */
@RunWith(RobolectricTestRunner.class)
public class GameEndJobTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Launcher.
     */
    private final Launcher device = new Launcher();
    /**
     * Taken once the login reaches the main screen; later checks compare the top activity with it
     * and read its user and room.
     */
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        GameServer.speed = 4;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        // The wait and closePrompts clear the main screen's daily prompts, which would otherwise
        // cover the play buttons.
        device.perform("wait 1");
        device.closePrompts();
        home = (HomeGameActivity) device.top();
    }

    @After
    public void close() throws Exception {
        device.close();
        // Static fields would leak into later test classes, so the defaults go back here: speed 1
        // and no question types.
        GameServer.speed = 1;
        GameServer.questionTypes = new int[0];
    }

    @Test
    public void soloResultRanksTheScoresAndOpensTheReviewTheShareAndAnotherGame() throws Exception {
        // Two rounds, so the review later counts 1/2 and 2/2.
        GameServer.questionTypes = new int[]{1, 2};
        device.perform("tap btn_single_play");
        device.until(() -> device.find("派对结束") != null);

        // Six rows, best first, with the scores of the board; the user's row is marked.
        List<String> board = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        // Ends as the highest row index that is not the user's; for example, with the user on row
        // 5 it ends as 4, and that player's head is tapped later.
        int other = 0;
        for (int i = 0; i < 6; i++) {
            board.add(device.text("tv_score" + (i + 1)));
            // The row is two parents above its head view; child 2 holds the name as its first
            // child, and child 3 is the shown score.
            ViewGroup row = (ViewGroup) device.find("head" + i).getParent().getParent();
            String name = ((TextView) ((ViewGroup) row.getChildAt(2)).getChildAt(0)).getText().toString();
            shown.add(((TextView) row.getChildAt(3)).getText().toString());
            assertTrue(i == 0 || Integer.parseInt(shown.get(i - 1)) >= Integer.parseInt(shown.get(i)));
            // The mine markers are numbered 1 to 6 while the heads are numbered 0 to 5, hence i +
            // 1.
            assertEquals(name.equals(home.user.getName()), device.find("mine" + (i + 1)) != null);
            other = name.equals(home.user.getName()) ? other : i;
        }
        // Both lists are sorted before comparing, so the shown scores must match the tv_score
        // values as a multiset, whatever order each list has.
        Collections.sort(board);
        Collections.sort(shown);
        assertEquals(board, shown);

        // Another player's card over the result (once today's summary is closed), and its report
        // page: Back closes the page alone.
        device.until(() -> device.find("btn_show") != null);
        device.perform("tap iv_close");
        device.perform("tap head" + other);
        device.until(() -> device.find("more_btn") != null);
        reportPageClosesOnBack();
        assertNotNull(device.find("派对结束"));

        device.perform("tap review_btn");
        assertEquals("ReplayActivity", device.top().getClass().getSimpleName());
        assertEquals("1/2", device.text("tv_replay_num"));
        assertEquals("地球上面积最大的大洋是？", device.text("tv_question_str"));
        // The first question has no left arrow.
        assertNull(device.find("tv_left"));
        device.perform("tap tv_right");
        device.until(() -> "2/2".equals(device.text("tv_replay_num")));
        assertEquals("答案：霜", device.text("tv_replay_answer"));
        assertEquals("分数回顾", device.text("tv_right"));
        device.perform("tap iv_like");
        // Liking swaps iv_like for _result, and the server gets one question_like request with
        // type 1 for question 102.
        device.until(() -> device.find("_result") != null);
        assertNull(device.find("iv_like"));
        JsonObject like = device.server().requests("question_like").get(0);
        assertEquals("1", like.get("type").getAsString());
        assertEquals("102", like.get("question_id").getAsString());
        device.perform("tap iv_share");
        assertEquals("“" + home.user.getName() + "”想要考考你，快看看你会吗？", device.text("user_name"));
        device.perform("back");
        // The question maker's head opens the maker's card.
        device.perform("tap sdv_user_icon");
        device.until(() -> device.find("more_btn") != null);
        // The card is a fragment tagged userinfo_dialog, and its serialized info argument carries
        // the maker's nick.
        assertEquals("薯条君", ((UserInfoCard) ((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentByTag("userinfo_dialog").getArguments().getSerializable("info")).getUser_info().getNick());
        reportPageClosesOnBack();
        device.perform("tap tv_left");
        assertEquals("1/2", device.text("tv_replay_num"));
        device.perform("tap iv_back");
        assertEquals(home, device.top());

        device.perform("tap share_bi");
        device.perform("tap wechat");
        // Sharing is reported asynchronously, so the test waits until the share_call request
        // arrives and then checks scene 4 and channel 1.
        device.until(() -> !device.server().requests("share_call").isEmpty());
        JsonObject share = device.server().requests("share_call").get(0);
        assertEquals(4, share.get("scene").getAsInt());
        assertEquals(1, share.get("channel").getAsInt());
        device.perform("back");

        device.perform("tap again_btn");
        assertNull(device.find("派对结束"));
        device.until(() -> "正在匹配，点击取消".equals(device.text("match_tips_tv")));
        // Two join_match commands: the first game's and the one sent by playing again.
        device.until(() -> joins() == 2);
    }

    /** From a player's card, 更多 and 举报 open the report page, and Back closes the page alone. */
    private void reportPageClosesOnBack() throws Exception {
        device.perform("tap more_btn");
        device.perform("tap report");
        device.until(() -> device.find("submit_btn") != null);
        device.perform("back");
        assertNull(device.find("submit_btn"));
    }

    @Test
    public void teamResultGoesBackToTheHall() throws Exception {
        GameServer.questionTypes = new int[]{7};
        device.perform("tap btn_team_play");
        device.until(() -> device.find("result_text") != null);
        assertNotNull(device.find(home.user.getName()));
        device.perform("tap back_hall");
        device.until(() -> device.find("btn_single_play") != null);
        assertNull(device.find("result_text"));
        // Back in the hall the room id is empty.
        assertTrue(home.roomId.isEmpty());
    }

    private int joins() {
        int n = 0;
        for (JsonObject c : device.server().commands(home.user.getUser_id())) {
            // Counts every join_match command that the server read from this user.
            n += "join_match".equals(c.get("command").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
