package com.symevik.shutiao.util;

import java.util.Map;

/**
 * Collects diagnostic entries (voice room logins). No log endpoint exists on the server, so each
 * entry goes to the device log.
 */
public class LogUploadUtil {
    private static LogUploadUtil instance;

    public static synchronized LogUploadUtil getInstance() {
        if (instance == null) {
            instance = new LogUploadUtil();
        }
        return instance;
    }

    public void uploadLog(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            LogUtil.e("LogUpload", entry.getKey() + ": " + entry.getValue());
        }
    }
}
