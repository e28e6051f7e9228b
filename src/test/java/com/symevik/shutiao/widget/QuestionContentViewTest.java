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
    private static ShowQuestionCallback question(int type) {
        String frame = "{\"code\":200,\"command\":\"start_show_question\",\"value\":{\"cur_round\":2,\"total_round\":5,"
                + "\"do_answer_time\":10,\"question\":{\"type\":" + type + ",\"category\":\"体育\",\"topic\":\"Q" + type
                + "\",\"option\":\"甲;乙;丙;丁\",\"answer\":\"甲乙\",\"topic_icon\":\"q.png\",\"topic_url\":\"q.mp4\",\"direction\":1}}}";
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

    @Test
    public void eachQuestionTypeShowsItsView() {
        SPUtil.setUser(new Gson().fromJson("{\"user_id\":42,\"name\":\"薯条\"}", User.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuestionContentView board = new QuestionContentView(activity);
        activity.setContentView(board);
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
}
