/*
 * Checks launch and auto-login. In the permission tests the Launcher opens with nothing granted,
 * so SplashActivity asks for ASKED, and answer replays the user's reply for all three before the
 * route is checked. In the auto-login tests the permissions are granted at open; one test saves a
 * user by a real login and restarts, the other saves a user with a token the server refuses, and
 * both then check which screen is on top and what the server received.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Launch: the splash asks for its permissions and routes by the answer and the saved user;
 * auto-login: with a saved user it refreshes the login and opens the main screen, or the login
 * screen when the server refuses the token.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {
    /**
     * The order matters: answer asserts that the splash asked for exactly this list in this order.
     */
    private static final String[] ASKED = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private final Launcher device = new Launcher();

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void grantedWithNoSavedUserOpensTheLoginScreen() throws Exception {
        // Opened with no permissions granted, so the splash has to ask.
        device.open();
        answer(PackageManager.PERMISSION_GRANTED);
        assertEquals("LoginActivity", device.top().getClass().getSimpleName());
        // With no saved user, no login request is made at all.
        assertEquals(0, device.server().requests("user_login").size());
    }

    @Test
    public void refusedPermissionsCloseTheSplash() throws Exception {
        device.open();
        answer(PackageManager.PERMISSION_DENIED);
        // After a refusal no activity is left on top.
        assertNull(device.top());
    }

    /** Answers the splash's permission request as the user would, for all three. */
    private void answer(int result) throws Exception {
        Activity splash = device.top();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(ASKED), Arrays.asList(request.requestedPermissions));
        if (result == PackageManager.PERMISSION_GRANTED) {
            // A grant also updates Robolectric's permission state, so later permission checks
            // agree with the result passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        }
        int[] results = new int[ASKED.length];
        Arrays.fill(results, result);
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        device.perform("screen");
    }

    @Test
    public void restartWithASavedUserLogsInByToken() throws Exception {
        device.open(ASKED);
        device.perform("tap btn_wechat");
        device.perform("wait 1");
        User user = SPUtil.getUser();
        assertNotNull(user);

        device.perform("restart");
        device.perform("wait 1");
        assertEquals("HomeGameActivity", device.top().getClass().getSimpleName());
        List<JsonObject> logins = device.server().requests("user_login");
        // Two requests: the first from the WeChat login, the second from the token login after
        // restart.
        assertEquals(2, logins.size());
        assertEquals(user.getUser_token(), logins.get(1).get("user_token").getAsString());
        // The token login sends the token and no account_type.
        assertFalse(logins.get(1).has("account_type"));
        assertEquals(user.getName(), ((TextView) device.find("tv_name")).getText().toString());
        // Each main screen logged in on the game socket with the token: the first and the restarted one.
        long socketLogins = device.server().commands(user.getUser_id()).stream()
                .filter(c -> "login".equals(c.get("command").getAsString())
                        && user.getUser_token().equals(c.get("user_token").getAsString()))
                .count();
        assertEquals(2, socketLogins);
    }

    @Test
    public void aRefusedTokenOpensTheLoginScreen() throws Exception {
        device.open(ASKED);
        // A saved user whose token the server refuses; nothing logs in before the restart.
        SPUtil.setUser(new Gson().fromJson("{\"user_id\":1,\"user_token\":\"stale\",\"name\":\"x\"}", User.class));

        device.perform("restart");
        device.perform("wait 1");
        assertEquals("LoginActivity", device.top().getClass().getSimpleName());
        // Index 0 is the restart's token login, the only one, since no login was made before it.
        assertEquals("stale", device.server().requests("user_login").get(0).get("user_token").getAsString());
    }
}
