/*
 * Taps one of the two social login buttons and checks the single user_login request that the
 * server gets. The WeChat test checks account type 2 and a profile, sent as a JSON string in data,
 * whose name is the device model; the same name shows on the main screen and is kept in the stored
 * user. The QQ test checks account type 1.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.os.Build;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Social login: the UMeng sign-in answers a profile, which user_login sends with the platform's
 * account_type (WeChat 2, QQ 1); the main screen opens with that profile's name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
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
    public void wechatLoginOpensTheMainScreen() throws Exception {
        // Tapped by its visible label; the QQ test taps by view id.
        device.perform("tap 微信登录");
        device.perform("wait 1");

        assertEquals("HomeGameActivity", device.top().getClass().getSimpleName());
        JsonObject login = sentLogin();
        assertEquals(2, login.get("account_type").getAsInt());
        // data holds the profile as a JSON string, so it is parsed a second time.
        JsonObject profile = JsonParser.parseString(login.get("data").getAsString()).getAsJsonObject();
        // The signed-in profile is named after the device model, and the rest of the chain passes
        // that name on.
        assertEquals(Build.MODEL, profile.get("name").getAsString());
        assertEquals(Build.MODEL, ((TextView) device.find("tv_name")).getText().toString());
        assertEquals(Build.MODEL, SPUtil.getUser().getName());
    }

    @Test
    public void qqLoginSendsItsAccountType() throws Exception {
        device.perform("tap btn_qq");
        device.perform("wait 1");

        assertEquals("HomeGameActivity", device.top().getClass().getSimpleName());
        assertEquals(1, sentLogin().get("account_type").getAsInt());
    }

    private JsonObject sentLogin() {
        List<JsonObject> logins = device.server().requests("user_login");
        // Fails if the login was sent more than once or not at all.
        assertEquals(1, logins.size());
        return logins.get(0);
    }
}
