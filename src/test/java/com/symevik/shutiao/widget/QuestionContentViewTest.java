package com.symevik.shutiao.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.symevik.shutiao.R;
import com.symevik.shutiao.model.GameInfo;
import com.symevik.shutiao.model.ShowQuestionCallback;
import com.symevik.shutiao.model.User;
import com.symevik.shutiao.network.HttpResponse;
import com.symevik.shutiao.util.SPUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * One board shows the view of each question type in turn, as HomeActivity drives it: a
 * start_show_question frame, the 1.2 s delay, then start_do_answer.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionContentViewTest {
    /** A start_show_question value; user 42 (the test's user) is the one to answer. */
    private static String value(int type) {
        return "{\"cur_round\":2,\"total_round\":5,\"do_answer_time\":10,\"do_answer_user_id\":42,"
                + "\"question\":{\"type\":" + type + ",\"category\":\"体育\",\"topic\":\"Q" + type
                + "\",\"option\":\"甲;乙;丙;丁\",\"answer\":\"甲乙\",\"topic_icon\":\"q.png\",\"topic_url\":\"q.mp4\",\"direction\":1}}";
    }

    private static ShowQuestionCallback question(int type) {
        String frame = "{\"code\":200,\"command\":\"start_show_question\",\"value\":" + value(type) + "}";
        HttpResponse<ShowQuestionCallback> response = new Gson().fromJson(frame,
                new TypeToken<HttpResponse<ShowQuestionCallback>>() {
                }.getType());
        return response.getValue();
    }

    private static List<String> shown(QuestionContentView board) {
        List<String> shown = new ArrayList<>();
        View[] views = {board.choice_question_view, board.complete_question_view, board.voice_question_view,
                board.music_question_view, board.video_question_view, board.opening_question_view, board.unsupported_view};
        String[] names = {"choice", "completion", "voice", "music", "video", "open", "unsupported"};
        for (int i = 0; i < views.length; i++) {
            if (views[i].getVisibility() == View.VISIBLE) shown.add(names[i]);
        }
        return shown;
    }

    private static QuestionContentView board() {
        SPUtil.setUser(new Gson().fromJson("{\"user_id\":42,\"name\":\"薯条\"}", User.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionContentView board = new QuestionContentView(activity);
        activity.setContentView(board);
        return board;
    }

    private static void restore(QuestionContentView board, int status, String content) {
        board.refreshGameInfo(new Gson().fromJson("{\"game_status\":" + status + ",\"content\":[" + content + "]}", GameInfo.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    @Test
    public void eachQuestionTypeShowsItsView() {
        QuestionContentView board = board();
        int[] types = {1, 7, 2, 3, 10, 11, 12, 5};
        String[] expected = {"choice", "choice", "completion", "voice", "music", "video", "open", "unsupported"};

        for (int i = 0; i < types.length; i++) {
            board.refreshRoundSingle(question(types[i]), true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
            if (types[i] == 10 || types[i] == 11) {
                // A media question plays first, then do_answer_ready turns it into a choice.
                assertEquals("type " + types[i], Arrays.asList(expected[i]), shown(board));
                board.refreshRoundMediaSingle();
                expected[i] = "choice";
            }
            board.startDoAnswer();
            assertEquals("type " + types[i], Arrays.asList(expected[i]), shown(board));
            assertEquals("Q" + types[i], board.detail_topic_text.getText().toString());
            if (types[i] == 7) {
                // Judge mode keeps only the two middle rows: 甲 and 乙.
                assertEquals(View.GONE, board.findViewById(R.id.a_layout).getVisibility());
                assertEquals("乙", ((TextView) board.findViewById(R.id.detail_c_text)).getText().toString());
            }
        }
    }

    /** A room entered mid-game (room_info's game_info) shows the round as it stands once laid out. */
    @Test
    public void aRestoredRoundKeepsTheAnswerBoxTheResultAndTheOptions() {
        QuestionContentView board = board();
        // Answering a fill-in: the user who answers gets the answer box.
        restore(board, 5, value(2));
        assertEquals(View.VISIBLE, board.findViewById(R.id.completion_edit_layout).getVisibility());
        // A choice's result: B, the right answer, stays marked.
        restore(board, 6, value(1) + ",{\"answer\":\"2\",\"show_result_time\":3}");
        assertEquals(View.VISIBLE, board.findViewById(R.id.b_icon).getVisibility());
        // A true/false question shows its options, as startDoAnswer does.
        restore(board, 4, value(7));
        assertEquals(Arrays.asList("choice"), shown(board));
    }
}
