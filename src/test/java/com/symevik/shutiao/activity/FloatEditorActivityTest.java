package com.symevik.shutiao.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.symevik.shutiao.R;
import com.symevik.shutiao.model.EditorHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The floating editor that the game screens open for typed answers and chat: Send hands the text
 * to the screen that opened it, also after a rotation has made the editor anew.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatEditorActivityTest {
    @Test
    public void textTypedAfterARotationReachesTheOpener() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> sent = new ArrayList<>();
        FloatEditorActivity.openEditor(opener, sent::add, new EditorHolder(R.layout.floating_editor, R.id.send, R.id.text_edit));
        ActivityController<FloatEditorActivity> editor = Robolectric.buildActivity(FloatEditorActivity.class,
                shadowOf(opener).getNextStartedActivity()).setup();

        editor.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.get().findViewById(R.id.text_edit)).setText("大家好");
        editor.get().findViewById(R.id.send).performClick();
        assertEquals(1, sent.size());
        assertEquals("大家好", sent.get(0));
    }
}
