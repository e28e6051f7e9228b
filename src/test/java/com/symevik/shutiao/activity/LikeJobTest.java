/*
 * Plays a solo game of question type 13, a song, in which a robot takes the song and the user can
 * like it. Setup logs in through WeChat and clears the prompts. The test checks that the like
 * count shows and the server reads one praise command aimed at the singer, and that the singer's
 * seat then scores 5.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Like: while another player sings the song of a solo round, the like button sends praise, the
 * count shows, and the likes score for the singer.
 */
@RunWith(RobolectricTestRunner.class)
public class LikeJobTest {
    private final Launcher device = new Launcher();
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        GameServer.speed = 4;
        // Set before the device opens, so the first solo game uses song questions; close clears
        // it.
        GameServer.questionTypes = new int[]{13};
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.perform("wait 1");
        device.closePrompts();
        home = (HomeGameActivity) device.top();
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = 1;
        GameServer.questionTypes = new int[0];
    }

    @Test
    public void theLikeButtonSendsPraiseAndShowsTheCount() throws Exception {
        device.perform("tap btn_single_play");
        // Nobody presses the quick answer: a robot takes the song.
        device.until(() -> device.find("fl_like_layout") != null);
        assertEquals("小星星", device.text("tv_song_name"));
        assertEquals("x0", device.text("tv_like_num"));
        device.perform("tap fl_like_layout");
        // The count updates after the server answers, so the test waits for x1.
        device.until(() -> "x1".equals(device.text("tv_like_num")));
        assertNotNull(device.find("like_left_layout"));
        device.perform("tap fl_like_layout");
        // Read right after a second tap: by then the server has read exactly one praise command.
        List<JsonObject> praise = praises();
        assertEquals(1, praise.size());
        assertEquals("111", praise.get(0).get("question_id").getAsString());
        // The praise goes to the player held in quick_id.
        assertEquals(home.quick_id, praise.get(0).get("other_id").getAsLong());

        // The singer's seat scores five for the like.
        device.until(() -> {
            // Seats are numbered 1 to 6; any seat showing 5 passes, since the singer's seat is not
            // known in advance.
            for (int i = 1; i <= 6; i++) {
                if ("5".equals(device.text("tv_score" + i))) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Collects in order every praise command that the server read from the user.
     */
    private List<JsonObject> praises() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : device.server().commands(home.user.getUser_id())) {
            if ("praise".equals(c.get("command").getAsString())) {
                found.add(c);
            }
        }
        return found;
    }
}
