package com.symevik.shutiao.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.symevik.shutiao.activity.HomeGameActivity;
import com.symevik.shutiao.standin.Launcher;
import com.symevik.shutiao.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Friend requests (陌生人消息 in the message list): a request accepted shows 已同意 in its own row,
 * also after the list has scrolled and its rows were reused for other requests.
 */
@RunWith(RobolectricTestRunner.class)
public class StrangerApplicationJobTest {
    private final Launcher device = new Launcher();

    @Before
    public void open() throws Exception {
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
    }

    /** Scrolls the list a row at a time, as a finger does, so rows that leave are reused for those that come. */
    private void scroll(int rows) {
        RecyclerView list = (RecyclerView) device.find("stranger_list");
        for (int i = 0; i < Math.abs(rows); i++) {
            list.scrollBy(0, Integer.signum(rows) * list.getChildAt(0).getHeight());
        }
    }

    @Test
    public void anAcceptedRequestKeepsItsStateInItsOwnRow() throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.closePrompts();
        long me = SPUtil.getUser().getUser_id();
        for (int i = 0; i < 20; i++) {
            device.server().askFriend(device.server().addUser("路人" + i), me);
        }
        device.perform("tap icon_message");
        device.until(() -> device.find("陌生人消息") != null);
        device.perform("tap 陌生人消息");
        device.until(() -> device.find("accept_btn") != null);

        device.perform("tap accept_btn");
        device.until(() -> device.find("已同意") != null);
        scroll(19);
        assertNull(device.find("已同意"));
        scroll(-19);
        assertNotNull(device.find("已同意"));
    }
}
