/*
 * Robolectric tests of friend rooms on HomeGameActivity, driven through Launcher's text commands
 * against GameServer. open sets GameServer.speed to 10 and taps btn_wechat. It then waits in
 * half-second steps until HomeGameActivity is on top and keeps it as home, and close restores the
 * speed afterwards. sent lists the command names the server received from this user, so each test
 * checks both the screen state and what was sent.
 */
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Friend rooms: create one, change seats and start it as its owner; find another by its number,
 * join and leave it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRoomJobTest {
    private final Launcher device = new Launcher();
    private double speed;
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        // speed is static and shared by every test in the JVM, so the earlier value is saved for
        // close to put back.
        speed = GameServer.speed;
        GameServer.speed = 10;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.perform("tap btn_wechat");
        // At most 20 waits of 0.5. If HomeGameActivity never comes up, the cast into home below
        // fails with a ClassCastException.
        for (int i = 0; i < 20 && !(device.top() instanceof HomeGameActivity); i++) {
            device.perform("wait 0.5");
        }
        device.perform("wait 1");
        device.closePrompts();
        home = (HomeGameActivity) device.top();
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = speed;
    }

    private List<String> sent() {
        List<String> names = new ArrayList<>();
        // Only commands recorded under the user id of the activity's user are counted.
        for (JsonObject c : device.server().commands(home.user.getUser_id())) {
            names.add(c.get("command").getAsString());
        }
        return names;
    }

    @Test
    public void theCreatorChangesSeatAndStartsTheGame() throws Exception {
        device.perform("tap icon_create_room");
        device.perform("wait 0.5");
        assertEquals("好友嗨皮", home.mRoomType.getText().toString());
        // Creating puts the owner at currentIndex 1. Tapping iv_blue_head1 moves it to 4, and
        // starting keeps it at 4, so the seat change survives the start.
        assertEquals(1, home.currentIndex);
        assertNotNull(device.find("invite_friend"));

        device.perform("tap iv_blue_head1");
        device.perform("wait 0.5");
        assertEquals(4, home.currentIndex);

        device.perform("tap start_game_anim");
        device.perform("wait 0.5");
        // Starting must both send start_game and switch the screen into game state, with the room
        // type text changed.
        assertTrue(sent().contains("start_game"));
        assertTrue(home.isGaming);
        assertEquals("组队嗨皮", home.mRoomType.getText().toString());
        assertEquals(4, home.currentIndex);
    }

    @Test
    public void aRoomFoundByItsNumberIsJoinedAndLeft() throws Exception {
        // openFriendRoom(1) has the server open a room and return its number, which is then typed
        // into room_edit.
        String room = device.server().openFriendRoom(1);
        device.perform("tap other_layout");
        device.perform("type room_edit " + room);
        device.perform("tap confirm_btn");
        device.perform("wait 0.5");
        assertEquals(room, home.roomId);
        // The joiner lands at currentIndex 2 as a player, not as a viewer.
        assertEquals(2, home.currentIndex);
        assertFalse(home.isViewer);

        device.perform("tap layout_menu");
        device.perform("tap setting_btn");
        device.perform("tap 离开房间");
        device.perform("wait 0.5");
        assertTrue(sent().contains("leave_room"));
        // Leaving empties roomId and brings the hall's btn_single_play back.
        assertEquals("", home.roomId);
        assertNotNull(device.find("btn_single_play"));
    }

    @Test
    public void anUnknownRoomNumberIsRefusedAndTheHallLooksUpAgain() throws Exception {
        device.perform("tap other_layout");
        device.perform("type room_edit 999999");
        device.perform("tap confirm_btn");
        device.perform("wait 0.5");
        // The refusal is shown as the latest toast.
        assertEquals("房间已失效", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Two hot_room requests in total, because the refusal makes the hall look up its rooms
        // again.
        assertEquals(2, device.server().requests("hot_room").size());
        assertEquals("", home.roomId);
        assertNotNull(device.find("btn_single_play"));
    }
}
