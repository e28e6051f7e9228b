// Stand-in for TUIKit's file helper: whether a local file exists.
package com.tencent.qcloud.uikit.common.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    public static boolean fileIsExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
