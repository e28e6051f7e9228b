/*
 * Checks features inside a main-screen room by driving the app through the Launcher against the
 * GameServer: gift sends and refusals, room chat and its content check, the mic toggle, the daily
 * summary and hall achievement, the escape punishment, and the atmosphere banners. Each test first
 * shapes the server (a robot room, a friend room, gold or charm) and then logs in by phone through
 * login, which stores the resulting main screen in home. Most assertions read home's fields or the
 * views found by id or text. openDialog adds a short wait after a tap so the next tap lands on the
 * dialog that has just opened.
 */
package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.symevik.shutiao.R;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * In a room of the main screen: gifts, chat and voice, and the server's notices (today's summary,
 * achievements, escape punishment, the atmosphere banners).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasJobTest {
    private final Launcher device = new Launcher();
    /**
     * Null until login or the restart in the escape test sets it; the assertions on the main
     * screen's fields read it.
     */
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        // The speed set for every test; only the banner test changes it.
        GameServer.speed = 20;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        // close resets speed to 1 and questionTypes to an empty array instead of restoring earlier
        // values, so later tests start from these.
        GameServer.speed = 1;
        GameServer.questionTypes = new int[0];
    }

    @Test
    public void aGiftFromAPlayersCardShowsInTheRoomAndCostsItsPrice() throws Exception {
        // The room is opened before login, so the main screen lands in it with its players.
        device.server().openRobotRoom(false);
        long me = login(true);
        device.perform("tap iv_red_head2");
        device.until(() -> device.find("送礼") != null);
        openDialog("送礼");
        device.perform("tap gift3_layout");
        device.perform("tap send_btn");
        device.until(() -> home.tvGiftTextLeft.length() > 0);
        assertTrue(home.tvGiftTextLeft.getText().toString().matches("薯条8000送给.+1个汉堡"));
        assertEquals(50, device.server().gold(me));
    }

    @Test
    public void aGiftWithNoPlayerChosenOrTooLittleGoldIsRefused() throws Exception {
        device.server().openRobotRoom(false);
        long me = login(true);
        // Gold 1 together with gift3 lets the same send fail twice: first on the client because no
        // seat is picked, and then, once bg5 is tapped, at the server for gold.
        device.server().setGold(me, 1);
        openDialog("gift_btn");
        device.perform("tap gift3_layout");
        device.perform("tap send_btn");
        // Read at once with no wait, because the missing target is caught before any request is
        // made.
        assertEquals("请选择对象", toast());
        device.perform("tap bg5");
        device.perform("tap send_btn");
        device.until(() -> "薯条币不足".equals(toast()));
        // A refused send takes no gold and writes no gift line.
        assertEquals(1, device.server().gold(me));
        assertEquals(0, home.tvGiftTextLeft.length());
    }

    @Test
    public void chatGoesToTheRoomGroupAndTheMicTurnsOnAndOff() throws Exception {
        // The friend room's id also names the IM group whose local messages are read below.
        String room = device.server().openFriendRoom(1);
        login(true);
        assertEquals(2, home.currentIndex);
        openDialog("input_mode_btn");
        // The tapped phrase is sent as a chat line just like typed text, so both lines must end up
        // in the group.
        device.perform("tap 交给我");
        openDialog("input_mode_btn");
        openDialog("text_text");
        device.perform("type text_edit 大家好");
        device.perform("tap send");
        device.until(() -> chatShows("大家好"));
        assertTrue(chatShows("交给我"));
        List<String> sent = new ArrayList<>();
        // Only messages whose first element is text are collected; the assertion prints the whole
        // list if either line is missing.
        for (TIMMessage message : TIMManager.getInstance().getConversation(TIMConversationType.Group, room).getLocalMessages()) {
            if (message.getElement(0) instanceof TIMTextElem) {
                sent.add(((TIMTextElem) message.getElement(0)).getText());
            }
        }
        assertTrue(sent.toString(), sent.contains("交给我") && sent.contains("大家好"));

        // The mic starts off, and each tap flips both audioOpen and the button's drawable.
        assertEquals(R.drawable.btn_yuyin_off, device.image("audio_btn"));
        device.perform("tap audio_btn");
        assertTrue(home.audioOpen);
        assertEquals(R.drawable.btn_yuyin_on, device.image("audio_btn"));
        device.perform("tap audio_btn");
        assertFalse(home.audioOpen);
        assertEquals(R.drawable.btn_yuyin_off, device.image("audio_btn"));
    }

    @Test
    public void typedTextThatFailsTheContentCheckIsNotSent() throws Exception {
        device.server().openRobotRoom(false);
        login(true);
        openDialog("input_mode_btn");
        openDialog("text_text");
        device.perform("type text_edit 妈的");
        device.perform("tap send");
        device.until(() -> "消息含有敏感内容，发送失败".equals(toast()));
        // Exactly one content_check request is made, and the refused text never appears in a
        // chat_text view.
        assertEquals(1, device.server().requests("content_check").size());
        assertFalse(chatShows("妈的"));
    }

    @Test
    public void afterAGameTodaysSummaryCanBeSharedAndTheHallShowsTheAchievement() throws Exception {
        // A single question type for the solo game played from the hall.
        GameServer.questionTypes = new int[]{1};
        login(false);
        device.perform("tap btn_single_play");
        device.until(() -> device.find("btn_show") != null);
        openDialog("btn_show");
        device.perform("tap wechat");
        // Tapping the share target closes the share dialog.
        assertNull(device.find("wechat"));
        device.perform("tap iv_close");
        device.perform("tap back_hall");
        device.until(() -> device.find("desc_text") != null);
        assertEquals("完成第一局游戏", text("desc_text"));
    }

    @Test
    public void leavingARunningGameShowsTheEscapePunishmentAndLowersTheCharm() throws Exception {
        // A charm of 65, which the app learns at the next login: one escape takes it under the 60
        // that team play needs.
        device.server().setCharm(login(false), 65);
        device.perform("restart");
        device.until(() -> device.top() instanceof HomeGameActivity && device.find("layout_empty_room") != null
                && device.find("layout_loading") == null);
        home = (HomeGameActivity) device.top();
        device.perform("tap btn_single_play");
        device.until(() -> home.isGaming && device.find("setting_btn") != null);
        openDialog("setting_btn");
        device.perform("tap 离开房间");
        device.until(() -> device.find("punish_num") != null);
        // One escape costs 10 charm, so 65 - 10 = 55, and team play then shows the tip instead of
        // starting a match.
        assertEquals("-10", text("punish_num"));
        device.perform("tap confirm_btn");
        device.perform("tap btn_team_play");
        assertEquals("魅力值达到60才能进入组队房间", text("tips_content"));
        assertNull(device.find("match_tips_tv"));
    }

    @Test
    public void answersAndBigGiftsShowOnTheAtmosphereBanners() throws Exception {
        // Overrides open's 20 for this test only.
        GameServer.speed = 5;
        device.server().openRobotRoom(true);
        login(true);
        device.until(() -> banner(home.bottom_atmosphere_view, R.id.tv_text).length() > 0);
        assertTrue(banner(home.bottom_atmosphere_view, R.id.tv_text).matches("答对了|答错了"));
        openDialog("gift_btn");
        device.perform("tap bg1");
        device.perform("tap gift3_layout");
        device.perform("tap send_btn");
        device.until(() -> banner(home.top_atmosphere_view, R.id.tv_str).length() > 0);
        assertTrue(banner(home.top_atmosphere_view, R.id.tv_str).endsWith("人气爆表"));
    }

    /** A banner's text stays after it has slid away. */
    private static String banner(View banner, int id) {
        return ((TextView) banner.findViewById(id)).getText().toString();
    }

    /** Taps what opens a dialog (or the editor) and lets its first frame come before the next tap. */
    private void openDialog(String tap) throws Exception {
        device.perform("tap " + tap);
        device.perform("wait 0.2");
    }

    private String text(String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        // A toast made with text gives its text directly; a toast with a custom view has no such
        // text, so it is read from the view's TextView; when there is no toast at all, null is
        // returned.
        return text != null || ShadowToast.getLatestToast() == null ? text
                : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    private boolean chatShows(String text) {
        View found = device.find(text);
        // The text alone can match other views, such as the edit box, so only a hit in a chat_text
        // view counts.
        return found != null && found.getId() == R.id.chat_text;
    }

    /** Logs in by phone; the main screen opens in the hot room when there is one, else in the hall. */
    private long login(boolean intoRoom) throws Exception {
        device.perform("tap 手机号登录");
        device.perform("type edit_phone 13800138000");
        device.perform("tap get_msg_btn");
        device.until(() -> device.find("code_edit1") != null);
        // The code the server sent is typed one character into each of the four boxes, code_edit1
        // to code_edit4, so the code must be at least four characters long.
        String code = device.server().smsCode("13800138000");
        for (int i = 0; i < 4; i++) {
            device.perform("type code_edit" + (i + 1) + " " + code.charAt(i));
        }
        // The second tap of the same button submits the code.
        device.perform("tap get_msg_btn");
        // Settled: in the hot room with its players, or in the hall with the socket logged in.
        device.until(() -> device.top() instanceof HomeGameActivity && (intoRoom
                ? !((HomeGameActivity) device.top()).mPlayerMap.isEmpty() : ((HomeGameActivity) device.top()).webSocket != null));
        device.closePrompts();
        // Stored here for the assertions; the user id is returned so callers can set gold or charm
        // on the server.
        home = (HomeGameActivity) device.top();
        return home.user.getUser_id();
    }
}
