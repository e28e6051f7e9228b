// Part of the device stand-in (Launcher): the device's gallery, pictures in its Pictures folder that the media store lists.
package com.symevik.shutiao.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The media store's images table: one row (_id, _data) for each picture in the Pictures folder,
 * oldest first, as the device's media scanner indexed them.
 */
public class Gallery extends ContentProvider {
    private static File folder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    /** Puts count more pictures (plain squares, each of another colour) on the device; answers their files. */
    public static List<File> put(int count) throws IOException {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Gallery());
        folder().mkdirs();
        List<File> files = new ArrayList<>();
        for (int n = folder().list().length + 1; files.size() < count; n++) {
            File file = new File(folder(), String.format("IMG_%04d.png", n));
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int colour = java.awt.Color.HSBtoRGB(n * 0.15f, 0.7f, 0.9f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ImageIO.write(image, "png", file);
            files.add(file);
        }
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        File[] files = folder().listFiles();
        if (files != null && uri.getPath().startsWith("/external/images")) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                cursor.addRow(new Object[]{i + 1, files[i].getPath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
