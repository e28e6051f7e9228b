/*
 * Logs in while the test server offers an update, either normal or forced, then reaches the update
 * dialog by two paths: the settings page's check button and MainActivity's prompt on start. In the
 * normal case the update button sends an ACTION_VIEW intent for the saved user's update URL out of
 * the app, and the close icon dismisses the dialog. In the forced case the dialog has no close
 * icon and survives Back.
 */
package com.symevik.shutiao.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.content.Intent;

import com.symevik.shutiao.activity.MainActivity;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Check for update: when the server offers a newer version, the settings page's check and
 * MainActivity's prompt show its version and text; the button opens the download URL, and a
 * forced update can't be closed.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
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
    public void theSettingsCheckShowsANormalUpdateThatOpensItsDownload() throws Exception {
        logIn(false);
        device.perform("tap layout_head");
        device.perform("call setting_page {}");
        device.perform("tap check_update_layout");
        assertEquals("1.3", device.text("tv_version"));
        assertEquals("1. 新题型\n2. 修复已知问题", device.text("tv_update_content"));
        device.perform("tap tv_update_now");
        // device.outside() collects intents that left the app; the first one is the download.
        Intent download = device.outside().get(0);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The expected URL comes from the user saved at login, so the check follows whatever the
        // server sent.
        assertEquals(SPUtil.getUser().getUpdate_config().getUpdate_url(), download.getDataString());
        device.perform("tap iv_close");
        assertNull(device.find("tv_version"));
    }

    @Test
    public void mainActivityPromptsAForcedUpdateThatCannotBeClosed() throws Exception {
        logIn(true);
        device.perform("start MainActivity");
        device.until(() -> device.top() instanceof MainActivity && device.find("tv_version") != null);
        assertEquals("1.3", device.text("tv_version"));
        assertNull(device.find("iv_close"));
        device.perform("back");
        // Back must not dismiss a forced update.
        assertNotNull(device.find("tv_version"));
    }

    private void logIn(boolean forcedUpdate) throws InterruptedException {
        // The offer is set before login because the update config is part of the user the login
        // saves.
        device.server().offerUpdate(forcedUpdate);
        device.perform("tap btn_wechat");
        device.closePrompts();
    }
}
