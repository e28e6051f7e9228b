/*
 * Runs phone login from the login screen's 手机号登录 entry. askCode types the fixed number, taps send
 * and reads back the code the test server issued for it. typeCode puts the code's digits one per
 * box, code_edit1 to code_edit4. The tests check three cases: the right code sends one user_login
 * and opens HomeGameActivity with the saved name; a ten-digit number sends no sms_code and a wrong
 * code stays on LoginActivity; Delete in the last box clears only that box.
 */
package com.symevik.shutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Phone login: a phone number, the code the server sends to it typed into the four boxes, then
 * user_login saves the user and opens the main screen with his name.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMobileJobTest {
    private static final String PHONE = "13800138000";
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Every test starts on the phone entry, so askCode can type straight into edit_phone.
        device.perform("tap 手机号登录");
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    @Test
    public void theIssuedCodeLogsInAndOpensTheMainScreen() throws Exception {
        String code = askCode();
        typeCode(code);
        device.perform("tap get_msg_btn");
        // The one-second wait lets the login reply arrive before the top screen is checked.
        device.perform("wait 1");

        assertEquals("HomeGameActivity", device.top().getClass().getSimpleName());
        List<JsonObject> logins = device.server().requests("user_login");
        assertEquals(1, logins.size());
        assertEquals(PHONE, logins.get(0).get("mobilephone").getAsString());
        assertEquals(code, logins.get(0).get("sms_code").getAsString());
        // The number, the code and account type 3 must all travel in the single user_login
        // request.
        assertEquals(3, logins.get(0).get("account_type").getAsInt());
        User saved = SPUtil.getUser();
        assertNotNull(saved);
        assertEquals(saved.getName(), ((TextView) device.find("tv_name")).getText().toString());
    }

    @Test
    public void anInvalidNumberAsksNothingAndAWrongCodeStays() throws Exception {
        device.perform("type edit_phone 1380013800");
        device.perform("tap get_msg_btn");
        assertNull(device.find("get_msg_btn"));
        assertEquals(0, device.server().requests("sms_code").size());

        String code = askCode();
        // Adds one to the first digit modulo ten, so the code is always wrong but keeps four
        // digits: 4821 becomes 5821, and 9821 becomes 0821.
        typeCode((char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1));
        device.perform("tap get_msg_btn");
        device.perform("wait 1");

        assertEquals("LoginActivity", device.top().getClass().getSimpleName());
        assertEquals("验证码错误", ((TextView) device.find("button_text")).getText().toString());
        assertNull(SPUtil.getUser());
    }

    @Test
    public void deleteInAFilledBoxClearsThatBoxAlone() throws Exception {
        String code = askCode();
        typeCode(code);
        View box = device.find("code_edit4");
        // A down and an up of KEYCODE_DEL go straight to the fourth box, as a keyboard delivers
        // them.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));

        assertEquals("", device.text("code_edit4"));
        // Box three still holds the code's third digit, so the delete did not spill back into it.
        assertEquals(code.substring(2, 3), device.text("code_edit3"));
    }

    private String askCode() throws Exception {
        device.perform("type edit_phone " + PHONE);
        device.perform("tap get_msg_btn");
        device.perform("wait 1");
        // smsCode gives what the server issued for this number; null means no code was sent, and
        // the next line fails on it.
        String code = device.server().smsCode(PHONE);
        assertNotNull(code);
        return code;
    }

    private void typeCode(String code) throws Exception {
        // The code must have at least four characters, or charAt throws.
        for (int i = 0; i < 4; i++) {
            device.perform("type code_edit" + (i + 1) + " " + code.charAt(i));
        }
    }
}
