package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;

import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's prompts once the hot-room lookup has answered: the profile prompt
 * (PersonalInformationDialog, the school is empty) once a day, and the slide guide
 * (GuideSlideDialog) up to guide_config.today_guide (1 on the stand-in server) times a day, playing
 * its directions (vertical, then horizontal) one a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPromptsJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void bothPromptsShowOnceAndNotAgainThatDay() throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.find("svga_vertical") != null && device.find("tv_cancel") != null);

        device.perform("tap ff_guide_layout");
        assertNull(device.find("svga_vertical"));
        assertNotNull(device.find("svga_horizontal"));
        device.perform("tap ff_guide_layout");
        assertNull(device.find("ff_guide_layout"));
        device.perform("tap tv_cancel");
        assertNull(device.find("tv_cancel"));

        device.perform("restart");
        device.until(() -> device.top() instanceof HomeGameActivity && ((HomeGameActivity) device.top()).webSocket != null);
        assertEquals(2, device.server().requests("hot_room").size());
        assertNull(device.find("ff_guide_layout"));
        assertNull(device.find("tv_cancel"));
    }
}
