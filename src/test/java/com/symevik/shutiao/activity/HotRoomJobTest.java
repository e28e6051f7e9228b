/*
 * Checks what the main screen does once the hot-room lookup answers after a WeChat login. When the
 * server has a robot room playing, the user enters it as a viewer; leaving it leads into the next
 * room, and the lookup sends the rooms already seen. With no room, the empty-room state with both
 * play buttons shows. The server speed is saved before each test and restored after it.
 */
package com.symevik.shutiao.activity;

import android.Manifest;

import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * On opening the main screen the hot-room lookup (HomeGameActivity$22) enters a room, or shows the
 * empty-room state with the play buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class HotRoomJobTest {
    private final Launcher device = new Launcher();
    /**
     * The speed found before the test, put back in close.
     */
    private double speed;

    @Before
    public void open() throws Exception {
        speed = GameServer.speed;
        // Set before the device opens, so it is in force from the first request.
        GameServer.speed = 10;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = speed;
    }

    /** A WeChat login through the UMeng stand-in, until the main screen is up. */
    private void login() throws Exception {
        device.perform("tap btn_wechat");
        // At most 20 waits of half a second each, about 10 s, for the main screen to come up.
        for (int i = 0; i < 20 && !(device.top() instanceof HomeGameActivity); i++) {
            device.perform("wait 0.5");
        }
        device.perform("wait 1");
        device.closePrompts();
    }

    @Test
    public void theHotRoomIsEnteredAsAViewer() throws Exception {
        String room = device.server().openRobotRoom(true);
        login();

        HomeGameActivity home = (HomeGameActivity) device.top();
        assertEquals(room, home.mRoomId.getText().toString());
        assertEquals("组队嗨皮", home.mRoomType.getText().toString());
        assertNotNull(device.find("gaming_layout"));
        assertNull(device.find("btn_single_play"));
        assertTrue(home.isViewer);
        // The user is the one viewer listed.
        assertEquals(1, home.viewerList.size());
    }

    @Test
    public void leavingAHotRoomEntersAnotherOne() throws Exception {
        String first = device.server().openRobotRoom(true);
        String second = device.server().openRobotRoom(false);
        login();
        HomeGameActivity home = (HomeGameActivity) device.top();
        assertEquals(first, home.roomId);
        // A round result of the first room's game: team totals and round scores on the seats.
        for (int i = 0; i < 50 && !home.tvRedScore1.isShown(); i++) {
            device.perform("wait 0.1");
        }
        assertTrue(home.tvRedScore1.isShown());

        device.perform("tap layout_menu");
        device.perform("tap setting_btn");
        // Leaving through the menu, the settings and the leave-room entry triggers a new lookup,
        // which enters the second room.
        device.perform("tap 离开房间");
        device.perform("wait 1");
        assertEquals(second, home.roomId);
        assertEquals("0", home.mRedPointText.getText().toString());
        assertEquals("0", home.mBluePointText.getText().toString());
        assertFalse(home.tvRedScore1.isShown());
        // The second hot_room request lists the first room in history_room as a one-element JSON
        // array.
        assertEquals("[\"" + first + "\"]", device.server().requests("hot_room").get(1).get("history_room").toString());
    }

    @Test
    public void noRoomShowsTheEmptyRoomState() throws Exception {
        login();

        assertNotNull(device.find("btn_single_play"));
        assertNotNull(device.find("btn_team_play"));
        assertNull(device.find("gaming_layout"));
        // Only the lookup at login was made.
        assertEquals(1, device.server().requests("hot_room").size());
    }
}
