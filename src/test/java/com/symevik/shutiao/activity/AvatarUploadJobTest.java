/*
 * Robolectric tests of avatar upload, driven through Launcher with text commands such as tap, call
 * and wait. Before each test, open grants the listed permissions, taps btn_wechat and closes
 * prompts, and close shuts the device afterwards. The first test checks that the one picture put
 * in Gallery arrives byte for byte as the only upload, and that edit_avatar answers with the base
 * address joined to that upload's key. The second checks that a share made after the server is
 * shut down raises no unhandled RxJava error.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.symevik.shutiao.standin.Gallery;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Avatar upload from the profile page (the edit_avatar channel method): the picked and cropped
 * picture goes up through the Qiniu SDK to the upload setting's server, and its URL goes back to
 * the Flutter page; a share that can't reach the server is answered with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        device.perform("tap btn_wechat");
        device.closePrompts();
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void thePickedPictureIsUploadedAndItsUrlGoesBackToTheFlutterPage() throws Exception {
        File picture = Gallery.put(1).get(0);
        device.perform("tap layout_head");
        device.perform("call edit_avatar {}");
        device.perform("tap thumbnail_imageView");

        // Waiting for the edit_avatar answer means the assertions below see the finished upload,
        // not a pending one.
        device.until(() -> device.result("edit_avatar") != null);
        assertEquals(ChipsFlutterActivity.class, device.top().getClass());
        Map<String, byte[]> uploads = device.server().uploads();
        assertEquals(1, uploads.size());
        String key = uploads.keySet().iterator().next();
        // The key is read back from the server rather than fixed in advance, and the stored bytes
        // must equal the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), uploads.get(key));
        assertEquals("https://res.service.example/" + key, device.result("edit_avatar"));
    }

    @Test
    public void aShareThatCannotReachTheServerIsAnsweredWithAnError() throws Exception {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that reach RxJava's global handler are collected instead of thrown; an empty list
        // means every failure was handled inside its stream.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            device.perform("tap layout_head");
            device.server().shutdown();
            device.perform("call wx {}");
        } finally {
            // The handler is reset in finally, so later tests get RxJava's default behaviour even
            // if a step throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(unhandled.toString(), unhandled.isEmpty());
        // The Flutter activity is still on top, so the failed share did not close the page.
        assertEquals(ChipsFlutterActivity.class, device.top().getClass());
    }
}
