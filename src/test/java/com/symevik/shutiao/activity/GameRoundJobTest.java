package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.symevik.shutiao.R;
import com.symevik.shutiao.standin.GameServer;
import com.symevik.shutiao.standin.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A round on the main screen: the question by its type, the countdown, an answer typed or tapped,
 * the quick answer of the last question, the result with marks and scores on the seats, the next
 * round; a viewer sees the players' answers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoundJobTest {
    private final Launcher device = new Launcher();
    private HomeGameActivity home;

    @Before
    public void open() throws Exception {
        GameServer.speed = 4;
        device.open(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void close() throws Exception {
        device.close();
        GameServer.speed = 1;
        GameServer.questionTypes = new int[0];
    }

    private void logIn() throws Exception {
        device.perform("tap btn_wechat");
        device.until(() -> device.top() instanceof HomeGameActivity);
        device.closePrompts();
        home = (HomeGameActivity) device.top();
    }

    /** Logs in and, once the hall has settled, starts a solo game. */
    private void playSolo() throws Exception {
        logIn();
        device.perform("wait 1");
        device.perform("tap btn_single_play");
    }

    @Test
    public void teamRoundsAreAnsweredByTextAndByTapAfterTheQuickAnswer() throws Exception {
        // A fill-in for seats 1 and 4, a choice for seats 2 and 5, a true/false quick answer for all.
        GameServer.questionTypes = new int[]{2, 1, 7};
        logIn();
        device.perform("wait 1");
        List<String> dialogs = watchDialogs();
        device.perform("tap btn_team_play");

        device.until(() -> device.find("completion_edittext") != null);
        assertEquals("1/3", device.text("detail_round_text"));
        assertEquals("床前明月光，疑是地上__。", device.text("completion_large_text"));
        device.until(() -> !"10".equals(device.text("tv_countdown")));
        device.perform("type completion_edittext 霜");
        device.perform("tap completion_confirm_btn");
        device.until(() -> device.find("iv_red_result1") != null && device.find("iv_blue_result1") != null);
        assertEquals(R.drawable.multiple_icon_right, device.image("iv_red_result1"));
        assertEquals("10", device.text("tv_red_score1"));
        assertEquals("答案 : 霜 ", device.text("completion_answer_text"));
        // The blue robot's answer beside the board, and its mark.
        boolean blueRight = "霜".equals(device.text("user_answer_text_right"));
        assertEquals(blueRight ? R.drawable.multiple_icon_right : R.drawable.multiple_icon_wrong, device.image("iv_blue_result1"));
        assertEquals(blueRight ? "10" : "0", device.text("blue_point_text"));

        // The next round: the user watches seats 2 and 5 answer.
        device.until(() -> device.find("viewer_choice_answering_layout") != null);
        assertEquals("2/3", device.text("detail_round_text"));
        assertEquals("太平洋", device.text("detail_a_text"));
        device.until(() -> device.find("b_layout") != null && "3/3".equals(device.text("detail_round_text")));
        assertTrue(dialogs.contains("QuickAnswerDialog"));
        device.perform("tap quick_answer");
        device.until(() -> device.find("b_layout").isClickable());
        assertTrue(dialogs.contains("QuickManDialog"));
        device.perform("tap b_layout");
        device.until(() -> device.find("iv_red_result1") != null);
        assertEquals(R.drawable.multiple_icon_right, device.image("iv_red_result1"));
        assertEquals("20", device.text("tv_red_score1"));

        // True/false answers go as 1 (true) or 2 (false).
        assertEquals(Arrays.asList("霜", "1"), answers());
    }

    @Test
    public void aSpokenAnswerTypedInTheEditorMayBeTriedAgainUntilRight() throws Exception {
        GameServer.questionTypes = new int[]{4, 1};
        // The 3-2-1 before answering lasts 3 s of the server's time, so the test sees it.
        GameServer.speed = 1;
        playSolo();
        // Solo rounds are all quick answers: a press during the 3-2-1 is not taken, the countdown
        // runs once answering starts and the button takes a press then.
        device.until(() -> home.mQuickAnswer.hasOnClickListeners() && !home.mQuickAnswer.isClickable());
        device.perform("tap quick_answer");
        device.until(() -> device.find("voice_question_view") != null && !"10".equals(device.text("tv_countdown")));
        device.perform("tap quick_answer");
        // The device's clock keeps to the time that passes, also while the quick answer's notice
        // and the countdown animate.
        long before = SystemClock.uptimeMillis();
        device.perform("wait 0");
        assertEquals(1000, SystemClock.uptimeMillis() - before);
        device.until(() -> device.find("answer_btn") != null);
        answerInTheEditor("五");
        device.until(() -> device.find("iv_voice_correct") != null);
        assertEquals(R.drawable.voice_answer_no, device.image("iv_voice_correct"));
        device.until(() -> device.find("answer_tips_view") != null);
        // A right one ends the round at once.
        answerInTheEditor("四");
        device.until(() -> device.find("iv_result1") != null);
        assertEquals(R.drawable.multiple_icon_right, device.image("iv_result1"));
        assertEquals("10", device.text("tv_score1"));
        assertEquals(Arrays.asList("五", "四"), answers());
        assertEquals(1, device.server().commands(home.user.getUser_id()).stream()
                .filter(c -> "quick_answer".equals(c.get("command").getAsString())).count());
        // The next round's board holds none of this round's answer tips.
        device.until(() -> "2/2".equals(device.text("detail_round_text")));
        device.perform("wait 1");
        assertNull(device.find("answer_tips_view"));
    }

    @Test
    public void aSilentAnswerToAnOpenQuestionIsNotRight() throws Exception {
        GameServer.questionTypes = new int[]{12};
        playSolo();
        device.until(() -> device.find("quick_answer") != null && home.mQuickAnswer.isClickable());
        device.perform("tap quick_answer");
        TextView banner = home.bottom_atmosphere_view.findViewById(R.id.tv_text);
        device.until(() -> banner.length() > 0);
        assertEquals("答错了", banner.getText().toString());
        assertEquals("0", device.text("tv_score1"));
    }

    @Test
    public void votesForTheOneAnsweringAnOpenQuestionShowInItsCount() throws Exception {
        GameServer.questionTypes = new int[]{12};
        playSolo();
        // Nobody presses the quick answer: a robot takes the question, and the others may vote.
        device.until(() -> device.find("btn_toupiao") != null);
        assertEquals("x0", device.text("tv_vote_num"));
        device.perform("tap btn_toupiao");
        device.until(() -> "x1".equals(device.text("tv_vote_num")) && device.find("btn_toupiao") != null);
        device.perform("tap btn_toupiao");
        device.until(() -> "x2".equals(device.text("tv_vote_num")));
    }

    private void answerInTheEditor(String answer) throws Exception {
        device.perform("tap answer_btn");
        assertEquals("FloatEditorActivity", device.top().getClass().getSimpleName());
        device.perform("type text_edit " + answer);
        device.perform("tap send");
        assertEquals(home, device.top());
    }

    @Test
    public void aViewerSeesThePlayersAnswers() throws Exception {
        // A playing room of robots, which the hot-room lookup offers: fill-ins for seats 1 and 4,
        // then 2 and 5.
        GameServer.questionTypes = new int[]{2, 2, 7};
        device.server().openRobotRoom(true);
        logIn();
        device.until(() -> device.find("user_answer_layout_left") != null && device.find("user_answer_layout_right") != null);
        assertEquals("补全诗句", device.text("detail_topic_text"));
        for (String side : new String[]{"left", "right"}) {
            String answer = device.text("user_answer_text_" + side);
            assertTrue(answer, answer.equals("霜") || answer.equals("不知道"));
        }
        assertTrue(home.isViewer);
        assertNull(device.find("completion_edittext"));
        assertNull(device.find("partake_btn"));
    }

    /** The answers that the server has read from the user. */
    private List<String> answers() {
        List<String> answers = new ArrayList<>();
        for (JsonObject c : device.server().commands(home.user.getUser_id())) {
            if ("do_answer".equals(c.get("command").getAsString())) {
                answers.add(c.get("answer").getAsString());
            }
        }
        return answers;
    }

    /** The dialogs shown on the main screen from now on (they close by themselves), by class name. */
    private List<String> watchDialogs() {
        List<String> started = new ArrayList<>();
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager fm, Fragment f) {
                started.add(f.getClass().getSimpleName());
            }
        }, false);
        return started;
    }
}
