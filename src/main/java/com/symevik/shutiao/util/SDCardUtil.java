package com.symevik.shutiao.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app on external storage, each ending with "/". They are created on first use.
 */
public class SDCardUtil {
    private static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Shutiao/";
    /**
     * Downloaded question media (music and video), named after the last part of their URL.
     */
    public static final String MEDIA_DIR = ROOT_DIR + "media/";
    /**
     * Photos taken with the camera.
     */
    public static final String PHOTO_DIR = ROOT_DIR + "photo/";

    static {
        new File(MEDIA_DIR).mkdirs();
        new File(PHOTO_DIR).mkdirs();
    }
}
