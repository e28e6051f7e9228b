package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.symevik.shutiao.model.UserInfoCard;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Report from a player's card on the main screen: 更多 -> 举报 opens the report page over the room,
 * Back returns to the room, and a second report sends its reason and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.server().openRobotRoom(false);
        device.perform("tap btn_wechat");
        device.closePrompts();
        // The seats are filled once the room's players have arrived.
        device.until(() -> device.top() instanceof HomeGameActivity && !((HomeGameActivity) device.top()).mPlayerMap.isEmpty()
                && device.find("iv_red_head1") != null);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void aReportFromACardOpensOverTheRoomAndReachesTheServer() throws Exception {
        openReport();
        assertNull(device.find("iv_red_head1"));
        device.perform("back");
        assertNull(device.find("submit_btn"));
        assertNotNull(device.find("iv_red_head1"));

        long player = openReport();
        device.perform("tap report2");
        device.perform("tap submit_btn");
        device.until(() -> device.find("submit_btn") == null);
        assertNotNull(device.find("iv_red_head1"));
        List<JsonObject> reports = device.server().reports(player);
        assertEquals(1, reports.size());
        assertEquals(2, reports.get(0).get("id").getAsInt());
        assertEquals(((HomeGameActivity) device.top()).user.getUser_id(), reports.get(0).get("user_id").getAsLong());
    }

    /** Opens the first red seat's card and its report page; answers the player's id. */
    private long openReport() throws InterruptedException {
        device.perform("tap iv_red_head1");
        device.until(() -> device.find("more_btn") != null);
        UserInfoCard card = (UserInfoCard) ((FragmentActivity) device.top()).getSupportFragmentManager()
                .findFragmentByTag("userinfo_dialog").getArguments().getSerializable("info");
        device.perform("tap more_btn");
        device.perform("tap report");
        device.until(() -> device.find("submit_btn") != null);
        return card.getUser_info().getUser_id();
    }
}
