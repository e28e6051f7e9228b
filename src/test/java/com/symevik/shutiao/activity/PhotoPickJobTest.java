/*
 * Checks a profile photo pick from start to finish through the Launcher: two pictures are put in
 * the gallery, the user logs in and opens the avatar editor, and the test checks the picker's
 * list, then taps a thumbnail and checks what the picker hands back. The picker activity is kept
 * before the tap because the top activity changes once the crop is done, and the result code and
 * intent are read from that kept activity.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.symevik.shutiao.standin.Gallery;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Photo pick from the profile page (edit_avatar): PhotoActivity lists the device's pictures after
 * the camera tile, the newest first; a tap crops the picture (CropImageActivity) and hands the
 * cropped file's path back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        // READ_EXTERNAL_STORAGE is granted on top of the three the other job tests use, for the
        // gallery that the picker lists.
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void theTappedPictureIsCroppedAndItsPathHandedBack() throws Exception {
        List<File> pictures = Gallery.put(2);
        device.perform("tap btn_wechat");
        device.closePrompts();
        device.perform("tap layout_head");
        device.perform("call edit_avatar {}");
        Activity photo = device.top();
        assertEquals("PhotoActivity", photo.getClass().getSimpleName());
        // Three items: the camera tile plus the two pictures from Gallery.put(2).
        assertEquals(3, ((RecyclerView) device.find("photo_thumbnail_recyclerView")).getAdapter().getItemCount());

        device.perform("tap thumbnail_imageView");
        device.until(() -> device.top() instanceof ChipsFlutterActivity);
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        File cropped = new File(shadowOf(photo).getResultIntent().getStringExtra("photo"));
        // The path handed back names a new file rather than the source picture, yet it holds
        // exactly the same bytes.
        assertNotEquals(pictures.get(1), cropped);
        assertArrayEquals(Files.readAllBytes(pictures.get(1).toPath()), Files.readAllBytes(cropped.toPath()));
    }
}
