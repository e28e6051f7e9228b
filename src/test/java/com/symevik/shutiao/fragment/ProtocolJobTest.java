/*
 * Taps the protocol link on the login screen and checks that a WebView loads the bundled protocol
 * page over it, hiding the login entry. It then checks that Back removes the page and shows the
 * login entry again on LoginActivity.
 */
package com.symevik.shutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.webkit.WebView;

import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Protocol: the link on the login screen opens the user protocol over it; back returns to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolJobTest {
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
    public void theProtocolLinkOpensTheProtocolAndBackReturns() throws Exception {
        device.perform("tap protocol_text");
        WebView page = (WebView) device.find("webView");
        // shadowOf exposes Robolectric's record of the last URL the WebView was asked to load,
        // since no page really renders here.
        assertEquals("file:///android_asset/protocol.html", shadowOf(page).getLastLoadedUrl());
        assertNull(device.find("login_mobile"));

        device.perform("back");
        assertNull(device.find("webView"));
        assertNotNull(device.find("login_mobile"));
        // Back must remove only the protocol and leave the login activity running.
        assertEquals("LoginActivity", device.top().getClass().getSimpleName());
    }
}
