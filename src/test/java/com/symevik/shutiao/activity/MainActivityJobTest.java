/*
 * Logs in, then opens MainActivity by name and checks what it shows and sends. A playing robot
 * room's question scrolls by as a danmaku, and an invitation copied to the clipboard shows its
 * sender's name on the game tab and is replaced by a newer one after leaving and coming back. The
 * personal tab opens the profile editor. The socket sends a login once more when the network comes
 * back. The question types are saved and restored around each test.
 */
package com.symevik.shutiao.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * MainActivity, opened by name after a login: the game tab's broadcast danmaku and a clipboard
 * invitation, the personal tab, and the game socket's login again when the network comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobTest {
    private final Launcher device = new Launcher();
    private int[] questionTypes;

    @Before
    public void open() throws Exception {
        questionTypes = GameServer.questionTypes;
        // Type 2 is the poem fill-in, whose topic the danmaku test waits for.
        GameServer.questionTypes = new int[]{2};
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.questionTypes = questionTypes;
    }

    private void openMain() throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.perform("start MainActivity");
        device.until(() -> device.top() instanceof MainActivity);
    }

    /**
     * Counts the login commands that the server read from this user on the game socket.
     */
    private long logins(long userId) {
        return device.server().commands(userId).stream().filter(c -> c.get("command").getAsString().equals("login")).count();
    }

    @Test
    public void aPlayingRoomsQuestionScrollsByAsADanmaku() throws Exception {
        device.server().openRobotRoom(true);
        openMain();

        device.until(() -> device.find("在回答 补全诗句") != null);
    }

    @Test
    public void theSocketLogsInAgainWhenTheNetworkComesBack() throws Exception {
        openMain();
        long me = SPUtil.getUser().getUser_id();
        device.until(() -> logins(me) > 0);
        // Taken after the first login, so the test counts only logins after it.
        long before = logins(me);

        device.perform("network off");
        device.perform("wait 1");
        // While the network is off, no further login arrives.
        assertEquals(before, logins(me));
        device.perform("network on");
        // Exactly one more login, not one per retry.
        device.until(() -> logins(me) == before + 1);
    }

    private void copyInvitation(String name) {
        ClipboardManager clipboard = (ClipboardManager) device.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // The invitation's second line starts with the sender's name, and the game tab shows that
        // name.
        clipboard.setPrimaryClip(ClipData.newPlainText(null,
                "[复制本消息，打开薯条]\n" + name + "在薯条答题，现在邀请你一起加入。快来快来呀~~~~~\n100123\n------------\n戳链接下载薯条"));
    }

    /** Logs in, copies an invitation from this name and opens MainActivity, whose game tab shows it. */
    private void openMainWithAnInvitationFrom(String name) throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        copyInvitation(name);
        device.perform("start MainActivity");
        device.until(() -> name.equals(device.text("text_invite")));
    }

    @Test
    public void theGameTabShowsAnInvitationOnTheClipboardFromANameWithADash() throws Exception {
        // A dash in the name must stay part of the name shown.
        openMainWithAnInvitationFrom("a-b");
    }

    @Test
    public void anInvitationCopiedWhileAnotherIsShownReplacesIt() throws Exception {
        openMainWithAnInvitationFrom("小明");

        // Leaving for another activity and coming back with back makes the game tab read the
        // clipboard again.
        device.perform("start TestActivity");
        copyInvitation("小红");
        device.perform("back");
        device.until(() -> "小红".equals(device.text("text_invite")));
    }

    @Test
    public void thePersonalTabShowsTheProfile() throws Exception {
        openMain();
        device.perform("tap tab_personal");
        device.until(() -> device.find("edit_info") != null);
    }
}
