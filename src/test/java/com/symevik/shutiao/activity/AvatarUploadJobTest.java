package com.symevik.shutiao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.net.Uri;

import com.symevik.shutiao.standin.Launcher;
import com.theartofdev.edmodo.cropper.CropImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/**
 * Avatar upload from the profile page (the edit_avatar channel method): the picked and cropped
 * picture goes up through the Qiniu SDK to the upload setting's server, and its URL goes back to
 * the Flutter page.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void thePickedPictureIsUploadedAndItsUrlGoesBackToTheFlutterPage() throws Exception {
        device.perform("tap layout_head");
        device.perform("call edit_avatar {}");
        device.until(() -> device.top() instanceof PhotoActivity);
        PhotoActivity photos = (PhotoActivity) device.top();
        File picture = new File(photos.getCacheDir(), "picture.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picture.toPath(), bytes);
        // A tap on the picture's thumbnail hands it to the cropper.
        CropImage.activity(Uri.fromFile(picture)).start(photos);

        device.until(() -> device.result("edit_avatar") != null);
        assertEquals(ChipsFlutterActivity.class, device.top().getClass());
        Map<String, byte[]> uploads = device.server().uploads();
        assertEquals(1, uploads.size());
        String key = uploads.keySet().iterator().next();
        assertArrayEquals(bytes, uploads.get(key));
        assertEquals("https://res.service.example/" + key, device.result("edit_avatar"));
    }
}
