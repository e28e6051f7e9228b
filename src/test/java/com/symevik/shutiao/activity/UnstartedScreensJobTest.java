/*
 * Opens screens by name with the Launcher's "start" command and checks what each one shows.
 * HomeActivity joins the robot room the test server opened and plays its fill-in rounds.
 * TestActivity lays out each question view with working controls. The two WeChat entry activities
 * rebroadcast the intent they were started with over LocalBroadcastManager. Each test opens the
 * device with three permissions before it runs and closes it after.
 */
package com.symevik.shutiao.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonObject;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.wxapi.WXEntryActivity;
import com.symevik.shutiao.wxapi.WXPayEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Screens that the app registers but nothing in it starts, opened by name as a device's host does:
 * HomeActivity's room cell, TestActivity's question views, the WeChat entries' relay.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensJobTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own Launcher.
     */
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        // questionTypes is static and outlives the test, so emptying it keeps the ten fill-in
        // rounds below out of later tests.
        GameServer.questionTypes = new int[0];
    }

    @Test
    public void homeActivityShowsTheHotRoomsRoundInItsCell() throws Exception {
        // Ten fill-in rounds, so that the game still runs when the slow first login is done.
        GameServer.questionTypes = new int[]{2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
        // The returned room name is compared later with the last command this user sent.
        String room = device.server().openRobotRoom(true);
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity && device.find("completion_large_text") != null);
        // The logged-in user's id is read from HomeGameActivity so the server's command log for
        // this user can be queried.
        long me = ((HomeGameActivity) device.top()).user.getUser_id();

        device.perform("start HomeActivity");
        device.until(() -> device.find("single_player_head_view") != null);
        // By the time the single-player head appears, the loading animation must already be gone.
        assertNull(device.find("svga_loading"));
        List<JsonObject> sent = device.server().commands(me);
        // The latest command must name the opened robot room, which shows that HomeActivity joined
        // that room and not another.
        assertEquals(room, sent.get(sent.size() - 1).get("room_name").getAsString());
        device.until(() -> "床前明月光，疑是地上__。".equals(device.text("completion_large_text")));
        // The round label is kept so the last wait can tell that a new round began after the
        // answer was shown.
        String round = device.text("detail_round_text");
        device.until(() -> "答案 : 霜 ".equals(device.text("completion_answer_text")));
        device.until(() -> !round.equals(device.text("detail_round_text")) && device.find("completion_large_text") != null);
    }

    @Test
    public void testActivityShowsEachQuestionView() throws Exception {
        device.perform("start TestActivity");
        assertEquals("德玛西亚", device.text("detail_a_text"));
        assertEquals("汗滴禾下土", device.text("solitaire_last"));
        assertNotNull(device.find("video_question_view"));
        device.perform("tap show");
        assertEquals("浮夸", device.text("tv_song_name"));
        device.perform("tap do_answer");
        device.perform("tap like");
        assertEquals("x1", device.text("tv_like_num"));
        device.perform("tap do_end");
        assertEquals("分数：80", device.text("tv_score"));
        device.perform("tap b_layout");
        assertNotNull(device.find("b_head"));
        assertNotNull(device.find("completion_riddle_text"));
    }

    @Test
    public void theWeChatEntriesRelayTheirIntent() throws Exception {
        List<Intent> relayed = new ArrayList<>();
        IntentFilter filter = new IntentFilter("com.paopao.popGames.wx");
        filter.addAction("com.paopao.popGames.wxpay");
        // The receiver is registered before either entry starts, so both relays are caught, and it
        // records intents in order of arrival.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, filter);

        // The JSON after the screen name gives the starting intent's extras, which are read back
        // below from the relayed intent.
        device.perform("start WXEntryActivity {\"_wxapi_command_type\": 1, \"_wxapi_sendauth_resp_token\": \"abc\"}");
        device.perform("start WXPayEntryActivity {\"_wxapi_command_type\": 5}");
        assertEquals(2, relayed.size());
        assertEquals("com.paopao.popGames.wx", relayed.get(0).getAction());
        // Each broadcast carries the entry's own starting intent under "data": its component names
        // the entry class and its extras are those passed in.
        Intent auth = relayed.get(0).getParcelableExtra("data");
        assertEquals(WXEntryActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("abc", auth.getStringExtra("_wxapi_sendauth_resp_token"));
        assertEquals("com.paopao.popGames.wxpay", relayed.get(1).getAction());
        Intent pay = relayed.get(1).getParcelableExtra("data");
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(5, pay.getIntExtra("_wxapi_command_type", 0));
        // After relaying, the pay entry must not be left as the top screen.
        assertFalse(device.top() instanceof WXPayEntryActivity);
    }
}
