/*
 * Drives the friend chat as a user would. openChat logs in, has the test server create 小明 and
 * befriend the logged-in user, opens his chat from the message list and returns his id. One test
 * presses the card button and backs out at once, then checks that nothing opens over
 * HomeGameActivity. The other sends an allowed text and a banned one and checks that both go
 * through content_check. Only the allowed text must appear; the banned one gives a toast and an
 * empty input.
 */
package com.symevik.shutiao.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import com.symevik.shutiao.activity.HomeGameActivity;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;
import com.tencent.qcloud.uikit.business.chat.c2c.view.C2CChatPanel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Friend chat (ChatFragment) from a friend in the message list: each text is checked by the
 * server (content_check) and shows in the chat only when it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    /** Logs in, makes a friend 小明 and opens the chat with him; answers his id. */
    private long openChat() throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.closePrompts();
        long friend = device.server().addUser("小明");
        // The friendship is made on the server with the saved user's id after login, so the
        // message list loaded next already includes 小明.
        device.server().befriend(SPUtil.getUser().getUser_id(), friend);
        device.perform("tap icon_message");
        device.until(() -> device.find("小明") != null);
        device.perform("tap 小明");
        device.until(() -> device.find("chat_input") != null);
        return friend;
    }

    @Test
    public void aCardAskedForJustBeforeLeavingTheChatDoesNotOpen() throws Exception {
        openChat();
        // The title bar's card button, then Back before the card's reply comes.
        ((C2CChatPanel) device.find("chat_panel")).getTitleBar().mRightIcon.performClick();
        device.perform("back");
        // The one-second wait gives a late card reply the chance to open something; the chat must
        // stay closed anyway.
        device.perform("wait 1");
        assertNull(device.find("chat_input"));
        assertTrue(device.top() instanceof HomeGameActivity);
    }

    @Test
    public void aCheckedTextShowsInTheChatAndABannedOneIsRefused() throws Exception {
        long friend = openChat();

        device.perform("type chat_input 明天一起答题");
        device.perform("tap chat_send");
        device.until(() -> device.find("明天一起答题") != null);
        // The first content_check request must carry this friend's id.
        assertEquals(String.valueOf(friend), device.server().requests("content_check").get(0).get("friend_id").getAsString());

        device.perform("type chat_input 妈的");
        device.perform("tap chat_send");
        device.until(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("消息含有敏感内容，发送失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A second request shows that the banned text also reached the server check.
        assertEquals(2, device.server().requests("content_check").size());
        assertNull(device.find("妈的"));
        // The input is emptied even though the send was refused.
        assertEquals("", device.text("chat_input"));
    }
}
