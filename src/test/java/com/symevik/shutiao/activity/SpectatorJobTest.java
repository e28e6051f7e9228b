/*
 * Checks joining a full room by its number as a viewer. The user logs in and reaches the main
 * screen, and a robot room is opened on the server only then, so the main screen does not land in
 * it. The room number is typed into the join dialog and the viewer menu is opened, and the test
 * then checks home's room id, viewer flag, seat, viewer list and the missing seat button.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A full room found by its number is joined as a viewer: the viewer list shows him, and no seat
 * is offered.
 */
@RunWith(RobolectricTestRunner.class)
public class SpectatorJobTest {
    private final Launcher device = new Launcher();
    private double speed;

    @Before
    public void open() throws Exception {
        speed = GameServer.speed;
        GameServer.speed = 10;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = speed;
    }

    @Test
    public void aFullRoomIsWatchedAndTheViewerListShowsTheViewer() throws Exception {
        device.perform("tap btn_wechat");
        // Waits at most 20 times 0.5 s, 10 s in all; if the main screen is still not on top, the
        // cast below throws.
        for (int i = 0; i < 20 && !(device.top() instanceof HomeGameActivity); i++) {
            device.perform("wait 0.5");
        }
        device.perform("wait 1");
        device.closePrompts();
        HomeGameActivity home = (HomeGameActivity) device.top();
        // The room is opened after the main screen is showing, so only the join by number brings
        // the user into it.
        String room = device.server().openRobotRoom(false);

        device.perform("tap other_layout");
        device.perform("type room_edit " + room);
        device.perform("tap confirm_btn");
        device.perform("wait 1");
        // Opening the menu shows rv_viewer, which the assertions read.
        device.perform("tap layout_menu");
        assertEquals(room, home.roomId);
        assertTrue(home.isViewer);
        // Seat 0: a viewer holds no seat.
        assertEquals(0, home.currentIndex);
        assertNotNull(device.find("rv_viewer"));
        assertEquals(1, home.rv_viewer.getAdapter().getItemCount());
        assertEquals(home.user.getUser_id(), home.viewerList.get(0).getUser_id());
        assertNotNull(device.find("ll_view_text"));
        assertNull(device.find("partake_btn"));
    }
}
