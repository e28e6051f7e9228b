package com.symevik.shutiao.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symevik.shutiao.ShutiaoApplication;
import com.symevik.shutiao.model.User;

/**
 * SharedPreferences access. The logged-in user is kept as JSON under "currentUser" in the default
 * file; other values go to named files with the type of their default.
 */
public class SPUtil {
    private static final String FILE_NAME = "shutiao";
    private static final String KEY_USER = "currentUser";

    private static SharedPreferences sp(String file) {
        return ShutiaoApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * The saved user, or null when nobody is logged in.
     */
    public static User getUser() {
        String json = sp(FILE_NAME).getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public static void setUser(User user) {
        if (user == null) {
            sp(FILE_NAME).edit().remove(KEY_USER).apply();
        } else {
            sp(FILE_NAME).edit().putString(KEY_USER, new Gson().toJson(user)).apply();
        }
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }

    /**
     * Reads key from file with the type of defaultValue (String, Integer, Boolean, Long or Float).
     */
    public static Object getByFileName(String file, String key, Object defaultValue) {
        SharedPreferences sp = sp(file);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Writes value under key in file, stored with its own type.
     */
    public static void putByFileName(String file, String key, Object value) {
        SharedPreferences.Editor editor = sp(file).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
